/*
 * Generic BaseQuickAdapter whose view holders wrap a ViewBinding of the subclass's VB type. That
 * binding is inflated into the RecyclerView parent, so subclasses get typed row views without
 * writing a holder.
 */
package com.solvalin.unzip.base

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dylanc.viewbinding.base.ViewBindingUtil

/**
 * 基于 [androidx.viewbinding.ViewBinding] 的 [BaseQuickAdapter]。<br></br>
 * 若需要自定义 ViewHolder ，请继承此类。
 */
abstract class BaseBindingQuickAdapter<T, VB : ViewBinding>(@LayoutRes layoutResId: Int = -1) :
    BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingHolder {
        // The row layout comes from the subclass's VB type argument, resolved by reflection, and
        // is inflated against parent.
        return BaseBindingHolder(ViewBindingUtil.inflateWithGeneric(this, parent))
    }

    /**
     * The holder is built from the binding's root view.
     */
    class BaseBindingHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

}
