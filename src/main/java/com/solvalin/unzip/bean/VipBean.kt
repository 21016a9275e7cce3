/*
 * Makes a membership record of four fields parcelable so Android components can pass it along.
 * writeToParcel writes the fields as int, string, string and long, and the nested Creator must
 * read them back in that same order.
 */
package com.solvalin.unzip.bean

import android.os.Parcel
import android.os.Parcelable

data class VipBean(
    val isVIP:Boolean,
    val memberId: String,
    val mobile: String,
    val v_t: Long
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean travels as an int, 1 or 0.
        parcel.writeInt(if (isVIP) 1 else 0)
        parcel.writeString(memberId)
        parcel.writeString(mobile)
        parcel.writeLong(v_t)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VipBean> {
        override fun createFromParcel(parcel: Parcel): VipBean {
            // Each read must match the write order. The !! on both strings throws if the parcel
            // holds a null string where one was expected, instead of building a VipBean with
            // nulls.
            return VipBean(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<VipBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipBean> = Creator()
    }
}
