/*
 * Parses JSON with Gson into a reified type, or a list of that type, and returns null instead of
 * throwing when parsing fails.
 */
package com.solvalin.unzip.tools

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

open class JsonUtils {
    inline fun <reified T> fromJson(json: String) =
        try {
            // The anonymous TypeToken subclass keeps T's full generic type, which Gson needs in
            // order to build nested generics.
            Gson().fromJson(json, object : TypeToken<T>() {}.type) as T
        } catch (e: Exception) {
            println("try exception,${e.message}")
            null
        }

    inline fun <reified T> fromJson2List(json: String) =
        try {
            Gson().fromJson(json, object : TypeToken<List<T>>() {}.type) as List<T>?
        } catch (e: Exception) {
            println("try exception,${e.message}")
            null
        }
}
