/*
 * Immutable holder of an untyped list plus two integer fields.
 */
package com.solvalin.unzip.bean

data class BindAddress(
    val bind_address_page: List<Any>,
    val bind_address_type: Int,
    val is_bind_address: Int
)
