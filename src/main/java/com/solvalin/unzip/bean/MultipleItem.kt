/*
 * Wraps an optional FileInfo with an item type, FOLD (1) or FILE (2), and a selection flag. It
 * parcels the type, then the nested FileInfo, then the flag as one byte.
 */
package com.solvalin.unzip.bean

import android.os.Parcel
import android.os.Parcelable

class MultipleItem (var itemType: Int, val data: FileInfo?) : Parcelable{
    //判断是否选中

    var isSelect = false
        /**
         * Outside code cannot change the flag; here only the parcel constructor assigns it.
         */
        private set

    /**
     * Restores the type and FileInfo through the primary constructor first, then the flag byte,
     * matching the write order.
     */
    protected constructor(`in`: Parcel) : this(`in`.readInt(), `in`.readParcelable<FileInfo>(FileInfo::class.java.classLoader)) {
        isSelect = `in`.readByte().toInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(itemType)
        dest.writeParcelable(data, flags)
        dest.writeByte((if (isSelect) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val FOLD = 1
        const val FILE = 2
        /**
         * Exposes CREATOR as a static field, which is where Android's Parcelable lookup expects to
         * find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MultipleItem> = object : Parcelable.Creator<MultipleItem> {
            override public fun createFromParcel(`in`: Parcel): MultipleItem {
                return MultipleItem(`in`)
            }

            override public fun newArray(size: Int): Array<MultipleItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
