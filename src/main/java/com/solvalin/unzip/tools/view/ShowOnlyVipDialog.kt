/*
 * Cancelable dialog offering a single path to membership: viewVip opens PayVipActivity and then
 * closes the dialog, while viewClose only closes it. Callers open the dialog through showDiaLog,
 * which simply calls show.
 */
package com.solvalin.unzip.tools.view

import android.content.Context
import android.view.ViewGroup
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingDialog
import com.solvalin.unzip.databinding.DialogOnlyBinding
import com.solvalin.unzip.ui.PayVipActivity

/**
 * 弹窗
 */
class ShowOnlyVipDialog(context: Context) : BaseBindingDialog<DialogOnlyBinding>(context, R.style.DialogTheme) {

    interface OnDiaLogClickListener {
        fun onWatchTv()
    }

    init {
        setCancelable(true)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.viewClose.setOnClickListener { dismiss() }
        binding.viewVip.setOnClickListener {
            PayVipActivity.startActivity(context)
            dismiss()
        }
    }

    fun showDiaLog() {
        show()
    }
}
