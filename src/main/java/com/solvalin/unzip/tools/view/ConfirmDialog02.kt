/*
 * Works the same way as the other confirm dialog, but the listener is optional: when none is
 * given, both buttons simply dismiss. showDiaLog also has default texts, and the callbacks take an
 * optional argument.
 */
package com.solvalin.unzip.tools.view

import android.content.Context
import android.view.ViewGroup
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingDialog
import com.solvalin.unzip.databinding.DialogConfirmBinding

class ConfirmDialog02(
        context: Context?,
        private val mOnDiaLogClickListener: OnDiaLogClickListener? = null
) : BaseBindingDialog<DialogConfirmBinding>(context!!, R.style.DialogTheme) {
    init {
        setCancelable(true)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.viewConfirm.setOnClickListener {
            mOnDiaLogClickListener?.onConfirm()
            this.dismiss()
        }
        binding.viewClose.setOnClickListener {
            mOnDiaLogClickListener?.onClose()
            this.dismiss()

        }

    }

    /**
     * Calling showDiaLog() with no arguments shows the default title and button label above an
     * empty message.
     */
    fun showDiaLog(
            mTitle: String = "温馨提示",
            mHint: String = "",
            mButton: String = "确定",
    ) {
        binding.tvMsg.text = mHint
        binding.tvTitle.text = mTitle
        binding.viewConfirm.text = mButton
        show()
    }

    interface OnDiaLogClickListener {
        /**
         * The dialog calls both methods with no argument, so implementations receive null.
         */
        fun onConfirm(kConfirm: Any? = null) //确认
        fun onClose(konClose: Any? = null) //关闭
    }
}
