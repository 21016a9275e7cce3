/*
 * Abstract dialog that inflates the ViewBinding named by its generic type argument. It sets that
 * binding as its content view during construction, so `binding` is ready before any subclass
 * constructor body runs.
 */
package com.solvalin.unzip.base

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil

abstract class BaseBindingDialog<VB : ViewBinding>(context: Context, themeResId: Int = 0) :
    AppCompatDialog(context, themeResId) {

    var binding: VB

    init {
        // 用反射，调用对应的 Binding 类的 inflate() 方法，完成 ViewBinding 的初始化
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.getRoot())
    }
}
