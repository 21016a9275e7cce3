package com.solvalin.unzip.net

import androidx.lifecycle.Observer

import com.github.leonardoxh.livedatacalladapter.Resource

abstract class BaseObserver<R> : Observer<Resource<R>?> {

    /**
     * A null Resource is ignored; a present resource is used before any error, and errors go to
     * onError instead of callback.
     */
    override fun onChanged(t: Resource<R>?) {
        t?.run {
            if (resource != null) {
                callback(resource)
            } else if (error != null) {
                onError(error)
            }
        }

    }

    abstract fun callback(response: R)

    protected open fun onError(throwable: Throwable) {}
}
