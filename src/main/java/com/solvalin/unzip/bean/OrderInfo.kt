/*
 * Groups seven non-null strings; `package` needs backticks because it is a Kotlin keyword.
 */
package com.solvalin.unzip.bean

data class OrderInfo(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
