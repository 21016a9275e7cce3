/*
 * Immutable holder of two integers, a Price list and a flag.
 */
package com.solvalin.unzip.bean

data class Config(
    val f_t: Int,
    val price: List<Price>,
    val price_switch: Boolean,
    val u_t: Int
)
