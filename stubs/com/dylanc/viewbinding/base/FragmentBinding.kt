// Stand-in for ViewBindingKTX's FragmentBinding and FragmentBindingDelegate
// (com.dylanc.viewbinding.base, not served here), written from this app's BaseBindingFragment:
// inflates the binding that the fragment's generic type argument names as the fragment's view.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

interface FragmentBinding<VB : ViewBinding> {
    val binding: VB
    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View
}

class FragmentBindingDelegate<VB : ViewBinding> : FragmentBinding<VB> {
    private lateinit var _binding: VB

    override val binding: VB get() = _binding

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
        return _binding.root
    }
}
