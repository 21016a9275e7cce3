/*
 * Carries a login result (a nested WxBean, two ids, two Boolean flags and a Long) and flattens it
 * into an Android Parcel field by field. Nullable non-String fields are written as a 0/1 presence
 * int followed by the value. createFromParcel reads them back in exactly the same order, so the
 * writer and the reader must change together.
 */
package com.solvalin.unzip.bean

import android.os.Parcel
import android.os.Parcelable

data class LoginBean(
    val wx: WxBean?,
    val openId: String?,
    val needWxLogin: Boolean?,
    val v_t: Long?,
    val isVIP: Boolean?,
    val memberId: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A lone 0 means null; 1 means WxBean's own parcel data follows, which WxBean.CREATOR
        // reads back.
        if (wx == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wx.writeToParcel(parcel, flags)
        }
        parcel.writeString(openId)
        if (needWxLogin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Boolean stored as an int, so needWxLogin = false is written as 1 then 0 and read
            // back as false.
            parcel.writeInt(if (needWxLogin)1 else 0)
        }
        if (v_t == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(v_t)
        }
        if (isVIP == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVIP)1 else 0)
        }
        parcel.writeString(memberId)
    }

    companion object CREATOR : Parcelable.Creator<LoginBean> {
        override fun createFromParcel(parcel: Parcel): LoginBean {
            return LoginBean(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    WxBean.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                if (parcel.readInt()==0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoginBean?> {
            return arrayOfNulls(size)
        }
    }
}
