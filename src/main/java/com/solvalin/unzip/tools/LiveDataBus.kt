package com.solvalin.unzip.tools

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * App-wide event channels by key. A channel keeps its last value: observe() hears only values set
 * after it registers, observeSticky(owner, true) also hears the last one. `with(key)` is the
 * untyped channel; `with<T>(key)` the same channel seen as T.
 */
object LiveDataBus {

    private val channels = HashMap<String, StickyLiveData<*>>()

    fun with(key: String): StickyLiveData<Any?> = with<Any?>(key)

    @JvmName("withType")
    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): StickyLiveData<T> =
        synchronized(channels) { channels.getOrPut(key) { StickyLiveData<T>() } } as StickyLiveData<T>

    class StickyLiveData<T> : MutableLiveData<T>() {

        /** Counts the values set, so an observer can tell those set before it registered. */
        private var version = 0

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        /** Main thread only. */
        fun setStickyData(value: T) = setValue(value)

        /** Any thread; delivered on the main thread. */
        fun postStickyData(value: T) = postValue(value)

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) =
            register(owner, false, observer)

        /** An observer of a narrower type gets the channel's values as that type. */
        @Suppress("UNCHECKED_CAST")
        fun observeSticky(owner: LifecycleOwner, sticky: Boolean, observer: Observer<out T>) =
            register(owner, sticky, observer as Observer<in T>)

        private fun register(owner: LifecycleOwner, sticky: Boolean, observer: Observer<in T>) {
            val since = if (sticky) version - 1 else version
            super.observe(owner, VersionObserver(since, observer))
        }

        private inner class VersionObserver(private var seen: Int, private val observer: Observer<in T>) :
            Observer<T> {
            override fun onChanged(value: T) {
                if (version <= seen) return
                seen = version
                observer.onChanged(value)
            }
        }
    }
}
