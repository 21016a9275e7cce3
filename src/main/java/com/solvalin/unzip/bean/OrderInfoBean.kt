/*
 * Holds the fields of a payment order and converts them to and from an Android Parcel.
 * writeToParcel writes the seven strings in constructor order, and CREATOR reads them back in that
 * same order. Both lists must change together, or values land in the wrong fields.
 */
package com.solvalin.unzip.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OrderInfoBean(
    var sign: String?,
    val timestamp: String,
    val noncestr: String,
    val partnerid: String,
    val prepayid: String?,
    val packageX: String?,
    val appid:String?
):Parcelable{
    companion object CREATOR : Parcelable.Creator<OrderInfoBean> {
        override fun createFromParcel(parcel: Parcel): OrderInfoBean {
            // The !! on timestamp, noncestr and partnerid throws NullPointerException if a null
            // string was written for one of them. The other four fields accept null.
            return OrderInfoBean(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A nullable string such as sign is written as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sign)
        parcel.writeString(timestamp)
        parcel.writeString(noncestr)
        parcel.writeString(partnerid)
        parcel.writeString(prepayid)
        parcel.writeString(packageX)
        parcel.writeString(appid)
    }
}
