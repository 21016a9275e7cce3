// Stand-in for ViewBindingKTX's ActivityBinding and ActivityBindingDelegate
// (com.dylanc.viewbinding.base, not served here), written from this app's BaseActivityKt: inflates
// the binding that the activity's generic type argument names and sets it as the content view.
package com.dylanc.viewbinding.base

import android.app.Activity
import androidx.viewbinding.ViewBinding

interface ActivityBinding<VB : ViewBinding> {
    val binding: VB
    fun Activity.setContentViewWithBinding()
}

class ActivityBindingDelegate<VB : ViewBinding> : ActivityBinding<VB> {
    private lateinit var _binding: VB

    override val binding: VB get() = _binding

    override fun Activity.setContentViewWithBinding() {
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(_binding.root)
    }
}
