/*
 * Bundles an id, package and function names, a version number, three further ints and a long
 * responseTimestamp, and moves them through a Parcel, where reading must mirror the write order
 * and types exactly.
 */
package com.solvalin.unzip.bean

import android.os.Parcel
import android.os.Parcelable

data class TimesBean(
    val id: Int,
    val packageName: String,
    val functionName: String,
    val versionNumber: Int,
    val times: Int,
    val responseTimestamp: Long,
    val videoTimes: Int,
    val giftTimes: Int
) : Parcelable {
    /**
     * A change in order here, or an Int read where a Long was written, would shift every later
     * field. A null string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(packageName)
        parcel.writeString(functionName)
        parcel.writeInt(versionNumber)
        parcel.writeInt(times)
        parcel.writeLong(responseTimestamp)
        parcel.writeInt(videoTimes)
        parcel.writeInt(giftTimes)
    }

    /**
     * newArray only allocates null slots of the requested size, while createFromParcel builds each
     * element.
     */
    companion object CREATOR : Parcelable.Creator<TimesBean> {
        override fun createFromParcel(parcel: Parcel): TimesBean {
            return TimesBean(parcel)
        }

        override fun newArray(size: Int): Array<TimesBean?> {
            return arrayOfNulls(size)
        }
    }
}
