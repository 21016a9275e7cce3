/*
 * Asks for a new name in a cancelable dialog. Confirm passes non-empty input to the listener and
 * dismisses. Empty input keeps the dialog open and shows a hint instead.
 */
package com.solvalin.unzip.tools.view

import android.content.Context
import android.view.ViewGroup
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingDialog
import com.solvalin.unzip.databinding.DialogRenameBinding

class ReNameDialog(context: Context, private val mOnDiaLogClickListener: OnDiaLogClickListener) :
        BaseBindingDialog<DialogRenameBinding>(context, R.style.DialogTheme) {
    init {
        setCancelable(true)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.viewConfirm.setOnClickListener {
            // For example, an empty field puts the rename_null string into the hint and the dialog
            // stays open, while "a" calls onConfirmReName("a"). Whitespace-only text counts as
            // non-empty.
            if (binding.inputText.text.isNullOrEmpty()) {
                binding.inputText.hint = context.resources.getString(R.string.rename_null)
            } else {
                mOnDiaLogClickListener.onConfirmReName(binding.inputText.text.toString())
                this.dismiss()
            }
        }
        // Close dismisses without notifying the listener.
        binding.viewClose.setOnClickListener {
            this.dismiss()
        }

    }

    fun showDiaLog(
            mTitle: String
    ) {
        // The input field is not cleared here, so a reused instance keeps the earlier entry.
        binding.tvTitle.text = mTitle
        show()
    }

    interface OnDiaLogClickListener {
        fun onConfirmReName(reName: String) //确认
    }
}
