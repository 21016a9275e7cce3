/*
 * Holds a format name with a mutable selection flag and makes it Parcelable, so reading and
 * writing must keep one field order.
 */
package com.solvalin.unzip.bean

import android.os.Parcel
import android.os.Parcelable

data class TextFormat(val formatName: String, var bSelect: Boolean) : Parcelable {
    /**
     * Reads the name, then the flag. A null name throws, and any nonzero int counts as selected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formatName)
        parcel.writeInt(if (bSelect) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TextFormat?> {
        override fun createFromParcel(parcel: Parcel): TextFormat {
            return TextFormat(parcel)
        }

        override fun newArray(size: Int): Array<TextFormat?> {
            return arrayOfNulls(size)
        }
    }
}
