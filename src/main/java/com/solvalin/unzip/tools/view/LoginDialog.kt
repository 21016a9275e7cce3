/*
 * Shows a full-width sheet anchored to the bottom with a close button and a btnWxLogin button.
 * Each button reports to the listener and then dismisses the dialog.
 */
package com.solvalin.unzip.tools.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingDialog
import com.solvalin.unzip.databinding.DialogLoginBinding

class LoginDialog(
        context: Context?,
        private val mOnDiaLogClickListener: OnDiaLogClickListener,
) : BaseBindingDialog<DialogLoginBinding>(context!!, R.style.dialog_bottom_full) {
    init {
        // The back key cannot close it, so the user has to press one of the two buttons.
        setCancelable(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        binding.btnClose.setOnClickListener {
            mOnDiaLogClickListener?.onClose()
            this.dismiss()
        }
        binding.btnWxLogin.setOnClickListener {
            mOnDiaLogClickListener?.onLogin()
            this.dismiss()
        }
    }

    interface OnDiaLogClickListener {
        /**
         * The dialog calls these with no argument, so implementations receive null.
         */
        fun onLogin(kConfirm: Any? = null)
        fun onClose(konClose: Any? = null)
    }
}
