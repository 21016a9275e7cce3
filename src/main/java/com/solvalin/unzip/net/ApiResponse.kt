package com.solvalin.unzip.net

/** The server's answer to every call: code 200 is success, msg says why not, data is the body. */
data class ApiResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T?
) {
    val isSuccess: Boolean
        get() = code == 200
}
