// Stand-in for ViewBindingKTX's View.getBinding (com.dylanc.viewbinding, not served here), written
// from this app's adapters: binds the generated binding class VB to an item view.
package com.dylanc.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding

@Suppress("UNCHECKED_CAST")
inline fun <reified VB : ViewBinding> View.getBinding(): VB =
    VB::class.java.getMethod("bind", View::class.java).invoke(null, this) as VB
