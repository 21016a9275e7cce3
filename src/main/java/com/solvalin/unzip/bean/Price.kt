/*
 * Describes one price entry with amounts, discount text and a mutable select flag, and converts it
 * to and from an Android Parcel. writeToParcel and createFromParcel share a fixed order that mixes
 * int, double and string slots. Reordering either side shifts every later read.
 */
package com.solvalin.unzip.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Price(
    val amount: Int,
    val appDesc: String,
    val appleProductId: String,
    val discount: Double,
    val discountDesc: String,
    val discountPriceDesc: String,
    val id: Int,
    val sortNumber: Int,
    var select: Boolean,
    val name: String,
    val originalPrice: Double,
    val originalPriceDesc: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(appDesc)
        parcel.writeString(appleProductId)
        parcel.writeDouble(discount)
        parcel.writeString(discountDesc)
        parcel.writeString(discountPriceDesc)
        parcel.writeInt(id)
        parcel.writeInt(sortNumber)
        // select is stored as an int, where true becomes 1 and false becomes 0. The reader treats
        // any nonzero value as true.
        parcel.writeInt(if (select) 1 else 0)
        parcel.writeString(name)
        parcel.writeDouble(originalPrice)
        parcel.writeString(originalPriceDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            // Every string field is non-null, so each readString()!! throws NullPointerException
            // if the parcel holds null in that slot.
            return Price(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }

}
