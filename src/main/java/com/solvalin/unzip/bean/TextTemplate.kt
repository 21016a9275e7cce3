/*
 * Carries a title, content text and a mutable open flag, and can be written to and rebuilt from a
 * Parcel in matching field order.
 */
package com.solvalin.unzip.bean

import android.os.Parcel
import android.os.Parcelable

data class TextTemplate(val ad_title: String, val ad_content: String, var textViewOpen: Boolean) :
    Parcelable {
    /**
     * Reads the title, then the content, then the flag. A null string throws, and any nonzero int
     * means open.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ad_title)
        parcel.writeString(ad_content)
        // Stores the flag as 1 or 0, the reverse of the read.
        parcel.writeInt(if (textViewOpen) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TextTemplate?> {
        override fun createFromParcel(parcel: Parcel): TextTemplate {
            return TextTemplate(parcel)
        }

        override fun newArray(size: Int): Array<TextTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
