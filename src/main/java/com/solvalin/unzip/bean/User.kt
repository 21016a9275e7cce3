/*
 * Carries a single boolean flag between Android components as a Parcelable; writeToParcel turns it
 * into an int and the nested Creator turns that int back into a User.
 */
package com.solvalin.unzip.bean

import android.os.Parcel
import android.os.Parcelable

data class User(
    val needWxLogin: Boolean //是否需要微信登录
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (needWxLogin) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes.
            return User(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
