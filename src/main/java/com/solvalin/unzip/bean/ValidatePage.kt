/*
 * Plain data holder that pairs a BindAddress with an untyped list and seven integer fields; it has
 * no behaviour of its own.
 */
package com.solvalin.unzip.bean

data class ValidatePage(
    val bind_address: BindAddress,
    val bind_mobile_page: List<Any>,
    val invite_mobile: Int,
    val invite_page: Int,
    val is_bind_mobile: Int,
    val is_invite: Int,
    val is_level_compel: Int,
    val is_login: Int,
    val need_video: Int
)
