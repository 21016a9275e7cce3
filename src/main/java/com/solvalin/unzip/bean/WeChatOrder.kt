/*
 * Plain data holder that pairs an OrderInfo with an order number string.
 */
package com.solvalin.unzip.bean

data class WeChatOrder(
    val order_info: OrderInfo,
    val order_no: String
)
