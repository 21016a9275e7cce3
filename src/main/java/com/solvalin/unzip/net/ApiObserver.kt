package com.solvalin.unzip.net

abstract class ApiObserver<T> : BaseObserver<ApiResponse<T>>() {

    companion object {
        private const val TAG = "Request"
    }

    /**
     * Success passes the whole response on; failure passes only the server's code and msg.
     */
    override fun callback(response: ApiResponse<T>) {

        if (response.isSuccess) {
            onSuccess(response)
        } else {
            onFailure(response.code, response.msg)
        }
    }

    /**
     * A request that brought no answer to read (a timeout, no connection, an HTTP error status)
     * fails with code -1 and the error's message.
     */
    override fun onError(throwable: Throwable) {
        onFailure(-1, throwable.message)
    }

    abstract fun onSuccess(response: ApiResponse<T>)

    abstract fun onFailure(code: Int, msg: String?)
}
