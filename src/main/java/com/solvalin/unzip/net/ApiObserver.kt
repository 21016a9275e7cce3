package com.solvalin.unzip.net

abstract class ApiObserver<R> : BaseObserver<ApiResponse<R>>() {

    companion object {
        private const val TAG = "Request"
    }

    /**
     * Success passes the whole response on; failure passes only the server's code and msg.
     */
    override fun callback(response: ApiResponse<R>) {

        if (response.isSuccess) {
            onSuccess(response)
        } else {
            onFailure(response.code, response.msg)
        }
    }

    abstract fun onSuccess(response: ApiResponse<R>)

    abstract fun onFailure(code: Int, msg: String?)
}
