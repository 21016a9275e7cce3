/*
 * Pairs the fileMd5 string and an id with a password as an immutable value.
 */
package com.solvalin.unzip.bean

data class QueryPassBean(
    val fileMd5: String,
    val id: Int,
    val password: String
)
