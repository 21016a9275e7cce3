/*
 * Makes a user profile of ten nullable fields parcelable. writeToParcel writes them in declaration
 * order, and the nested Creator reads them back in exactly that order. Strings and the string list
 * keep null directly. Sex is an Int?, so it is sent as a marker int followed by the value only
 * when it is present. Any change to the field order or to that marker has to be made on both
 * sides.
 */
package com.solvalin.unzip.bean

import android.os.Parcel
import android.os.Parcelable

data class WxBean(
    private var openid: String?,//openid ——普通用户的标识
    val nickname: String?,//nickname ——普通用户昵称
    val sex: Int?,//sex ——普通用户性别
    val language: String?,//language ——普通用户个人资料填写的语言
    val city: String?,//city ——普通用户所在城市
    val province: String?,//province ——普通用户所在省份
    val country: String?,//country ——普通用户所在国家
    val headimgurl: String?,//headimgurl ——普通用户头像 URL
    val unionid: String?,//unionid ——用户统一标识
    val privilege: List<String>?//privilege ——用户特权信息（json 数组）
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(openid)
        parcel.writeString(nickname)
        // null 只写 0；否则先写 1 再写值
        if (sex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sex)
        }
        parcel.writeString(language)
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(country)
        parcel.writeString(headimgurl)
        parcel.writeString(unionid)
        // A null list is written as a null marker, so createStringArrayList returns null for it
        // rather than an empty list.
        parcel.writeStringList(privilege)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WxBean> {
        override fun createFromParcel(parcel: Parcel): WxBean {
            // The third read is the sex marker. With 0 the result is null and nothing more is
            // read; otherwise the following int is the value. For example, sex 2 is written as 1
            // then 2 and read back as 2.
            return WxBean(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<WxBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WxBean> = Creator()
    }
}
