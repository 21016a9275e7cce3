/*
 * Holds two nullable order strings and parcels them in declaration order. writeString and
 * readString carry null through, so either field can round-trip as null.
 */
package com.solvalin.unzip.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description Alipay的订单信息
 */
data class OrderAliBean(
    val order_info: String?,
    val order_no: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(order_info)
        parcel.writeString(order_no)
    }

    companion object CREATOR : Parcelable.Creator<OrderAliBean> {
        /**
         * Reads must stay in the order order_info, then order_no, to match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): OrderAliBean {
            return OrderAliBean(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderAliBean?> {
            return arrayOfNulls(size)
        }
    }
}
