/*
 * Persists app settings in MMKV's default store. Scalar, byte-array, string-set and Parcelable
 * values go through typed put and get helpers on the shared mmkv field, while lists go through
 * setArray and getArray. A list is stored as a count under name + "size" plus one JSON string per
 * element under name + index. Both list calls must therefore use the same name and an element type
 * Gson can rebuild from its class. The list functions fetch the default instance themselves rather
 * than using the field.
 */
package com.solvalin.unzip.tools

import android.content.Context
import android.os.Parcelable
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.util.Collections

object SpUtils {
    /**
     * Shared by the put and get helpers; the getters reach it through ?., so they yield null if it
     * is null.
     */
    var mmkv: MMKV? = MMKV.defaultMMKV()
    fun <T> setArray(mContext: Context?, list: ArrayList<T>?, name: String): Boolean? {
        val mmkv = MMKV.defaultMMKV()
        // A null or empty list records size 0, so a later getArray with this name returns an empty
        // list.
        if (list == null || list.size == 0) {
            mmkv.putInt(name + "size", 0)
            for (i in 0 until mmkv.getInt(name + "size", 0)) {
                if (mmkv.getString(name + i, null) != null) {
                    mmkv.remove(name + i)
                }
            }
        } else {
            // Lists longer than 20 lose their first element, and the caller's list is changed in
            // place. The size is stored after that, so it counts the entries written below.
            if (list.size > 20) {
                list.removeAt(0)
            }
            mmkv.putInt(name + "size", list.size)
            // Example: name "recent" with two items writes recentsize = 2, then recent0 and
            // recent1 as JSON text.
            for (i in list.indices) {
                mmkv.remove(name + i)
                mmkv.remove(Gson().toJson(list[i]))
                mmkv.putString(name + i, Gson().toJson(list[i]))
            }
        }
        return mmkv.commit()
    }

    /**
     * Reified T lets Gson decode by T::class.java; indexes with no string, or whose JSON fails to
     * parse, are skipped, so the result can be shorter than the stored size.
     */
    inline fun <reified T> getArray(name: String): ArrayList<T> {
        val mmkv = MMKV.defaultMMKV()
        val list = ArrayList<T>()
        val size = mmkv.getInt(name + "size", 0)
        for (i in 0 until size) {
            if (mmkv.getString(name + i, null) != null) {
                try {
                    list.add(Gson().fromJson(mmkv.getString(name + i, null), T::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return list
    }

    /**
     * Picks the MMKV encode overload by the value's runtime type; any other type, or null, writes
     * nothing and returns false.
     */
    fun put(key: String, value: Any?): Boolean {
        return when (value) {
            is String -> {
                mmkv?.encode(key, value)!!
            }

            is Float -> {
                mmkv?.encode(key, value)!!
            }

            is Boolean -> {
                mmkv?.encode(key, value)!!
            }

            is Int -> {
                mmkv?.encode(key, value)!!
            }

            is Long -> {
                mmkv?.encode(key, value)!!
            }

            is Double -> {
                mmkv?.encode(key, value)!!
            }

            is ByteArray -> {
                mmkv?.encode(key, value)!!
            }

            else -> {
                false
            }
        }
    }

    fun <T : Parcelable?> put(key: String, t: T): Boolean {
        if (t == null) return false
        return mmkv?.encode(key, t)!!
    }

    fun put(key: String, sets: Set<String?>?): Boolean {
        if (sets == null) return false
        return mmkv?.encode(key, sets)!!
    }

    /**
     * Missing keys read as 0, 0.0, 0L or 0f in these getters; null comes back only when mmkv is
     * null.
     */
    fun getInt(key: String): Int? {
        return mmkv?.decodeInt(key, 0)
    }

    fun getDouble(key: String): Double? {
        return mmkv?.decodeDouble(key, 0.0)
    }

    fun getLong(key: String): Long? {
        return mmkv?.decodeLong(key, 0L)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean? {
        return mmkv?.decodeBool(key, defaultValue)
    }

    fun getFloat(key: String): Float? {
        return mmkv?.decodeFloat(key, 0f)
    }

    fun getByteArray(key: String): ByteArray? {
        return mmkv?.decodeBytes(key)
    }

    /**
     * Without a default, a missing key reads as an empty string.
     */
    fun getString(key: String): String? {
        return mmkv?.decodeString(key, "")
    }

    fun getString(key: String, defaultValue: String): String? {
        return mmkv?.decodeString(key, defaultValue)
    }

    inline fun <reified T : Parcelable> getParcelable(key: String): T? {
        return mmkv?.decodeParcelable(key, T::class.java)
    }

    fun getStringSet(key: String): Set<String?>? {
        // A missing key reads as an empty set.
        return mmkv?.decodeStringSet(key, Collections.emptySet())
    }

    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }

    fun clearAll() {
        mmkv?.clearAll()
    }
}
