/*
 * Shows a cancelable, single-button notice dialog. showDiaLog sets the message and shows it, and
 * the button only dismisses it without any callback.
 */
package com.solvalin.unzip.tools.view

import android.content.Context
import android.view.ViewGroup
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingDialog
import com.solvalin.unzip.databinding.DialogHintBinding

class HintDialog(context: Context) :
        BaseBindingDialog<DialogHintBinding>(context, R.style.DialogTheme) {
    init {
        setCancelable(true)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.viewConfirm.setOnClickListener {
            this.dismiss()
        }

    }

    fun showDiaLog(
            mHint: String
    ) {
        // The message is replaced on every call, so one instance can be reused.
        binding.viewMsg.text = mHint
        show()
    }
}
