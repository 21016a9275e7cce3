/*
 * Unwraps each Resource that LiveData emits. A present resource goes to callback, otherwise a
 * present error goes to onError, and a null Resource is ignored.
 */
package com.solvalin.unzip.net

import androidx.lifecycle.Observer

import com.github.leonardoxh.livedatacalladapter.Resource

abstract class BaseObserver<T> : Observer<Resource<T>?> {

    override fun onChanged(t: Resource<T>?) {
        t?.run {
            if (resource != null) {
                callback(resource)
            } else if (error != null) {
                onError(error)
            }
        }

    }

    abstract fun callback(response: T)

    protected open fun onError(throwable: Throwable) {}
}
