// Stand-in for ViewBindingKTX's ViewBindingUtil (com.dylanc.viewbinding.base, not served here),
// written from this app's callers: calls the static inflate of the binding class that the owner's
// generic superclass names as its ViewBinding type argument.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, layoutInflater: LayoutInflater): VB =
        inflate(genericOwner, arrayOf(LayoutInflater::class.java), layoutInflater)

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, parent: ViewGroup): VB =
        inflateWithGeneric(genericOwner, LayoutInflater.from(parent.context), parent, false)

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(
        genericOwner: Any, layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): VB = inflate(
        genericOwner,
        arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType!!),
        layoutInflater, parent, attachToParent
    )

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> inflate(owner: Any, types: Array<Class<*>>, vararg args: Any?): VB =
        try {
            bindingClass(owner).getMethod("inflate", *types).invoke(null, *args) as VB
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }

    private fun bindingClass(owner: Any): Class<*> {
        var c: Class<*>? = owner.javaClass
        while (c != null) {
            (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
            }
            c = c.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument on ${owner.javaClass}")
    }
}
