/*
 * A plain pair that is not parcelable, and v_t defaults to 0 when it is omitted.
 */
package com.solvalin.unzip.bean

data class PayRulsetBean(
    val v_t: Long = 0,//购买时商品时间
    val m_id: String//商品id
)
