/*
 * Shows a cancelable, full-width confirm dialog whose title, message and button label are filled
 * in by showDiaLog just before it appears. Confirm and close each call the required listener and
 * then dismiss.
 */
package com.solvalin.unzip.tools.view

import android.content.Context
import android.view.ViewGroup
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingDialog
import com.solvalin.unzip.databinding.DialogConfirmBinding

class ConfirmDialog(context: Context, private val mOnDiaLogClickListener: OnDiaLogClickListener) :
    BaseBindingDialog<DialogConfirmBinding>(context, R.style.DialogTheme) {
    init {
        setCancelable(true)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.viewConfirm.setOnClickListener {
            mOnDiaLogClickListener.OnConfirm()
            this.dismiss()
        }
        binding.viewClose.setOnClickListener {
            mOnDiaLogClickListener.OnClose()
            this.dismiss()
        }
    }

    fun showDiaLog(
        mTitle: String,
        mHint: String,
        mButton: String
    ) {
        // All three texts are set on every call, so a reused instance shows the latest arguments.
        binding.tvMsg.text = mHint
        binding.tvTitle.text = mTitle
        binding.viewConfirm.text = mButton
        show()
    }

    /**
     * The dialog calls OnConfirm and OnClose only from its two buttons.
     */
    interface OnDiaLogClickListener {
        fun OnConfirm() //确认
        fun OnClose() //关闭
    }
}
