/*
 * Wraps an optional OrderInfoBean and an order number, and parcels them by placing the inner
 * bean's own layout after a presence flag. createFromParcel must read exactly what writeToParcel
 * wrote: the int flag, then the seven strings only if the flag is nonzero, then order_no.
 */
package com.solvalin.unzip.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OrderInofBean(
    val order_info: OrderInfoBean?,
    val order_no: String?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether order_info is present
        if (order_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the bean inline puts no class name in the parcel, so the reader has to call
            // OrderInfoBean.CREATOR directly.
            order_info.writeToParcel(parcel, flags)
        }
        parcel.writeString(order_no)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderInofBean> {
        override fun createFromParcel(parcel: Parcel): OrderInofBean {
            // Arguments are evaluated left to right, so the flag and the bean are read before
            // order_no. For example, a parcel holding 0 then "A1" gives order_info null and
            // order_no "A1".
            return OrderInofBean(
                if (parcel.readInt() == 0) null else OrderInfoBean.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderInofBean?> {
            return arrayOfNulls(size)
        }
    }


}
