/*
 * Carries the appid and noncestr strings as an immutable data class.
 */
package com.solvalin.unzip.bean

data class TestBean(
    val appid: String,
    val noncestr: String
)
