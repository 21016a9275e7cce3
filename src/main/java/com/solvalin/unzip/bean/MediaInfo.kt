/*
 * Describes one media item (id, path, timestamps, size, duration, name) plus two mutable flags. It
 * parcels them as fixed-order primitives with no null markers.
 */
package com.solvalin.unzip.bean

import android.os.Parcel
import android.os.Parcelable

data class MediaInfo(
    val id: Long,
    val path: String,
    val lastModified: Long,
    val size: Long,
    val duration: Long,
    val displayName: String,
    var play: Boolean,
    var select: Boolean
):Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(path)
        parcel.writeLong(lastModified)
        parcel.writeLong(size)
        parcel.writeLong(duration)
        parcel.writeString(displayName)
        // play and select are written as 1 for true and 0 for false, and read back by comparing
        // with 0.
        parcel.writeInt(if (play)1 else 0)
        parcel.writeInt(if (select)1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MediaInfo> {
        override fun createFromParcel(parcel: Parcel): MediaInfo {
            return MediaInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt()!=0,
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<MediaInfo?> = arrayOfNulls(size)

    }
}
