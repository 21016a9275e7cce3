/*
 * Language entry made of a title, a tag and a mutable select flag, parcelled as two strings
 * followed by an int.
 */
package com.solvalin.unzip.bean

import android.os.Parcel
import android.os.Parcelable

data class LanguageInfo(val title: String, val tag: String, var select: Boolean) :
    Parcelable {

    class Creator : Parcelable.Creator<LanguageInfo> {
        /**
         * Reads in the same order writeToParcel writes. The !! throws if either string was written
         * as null.
         */
        override fun createFromParcel(parcel: Parcel): LanguageInfo =
            LanguageInfo(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        override fun newArray(size: Int): Array<LanguageInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(tag)
            writeInt(if (select) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageInfo> = Creator()
    }
}
