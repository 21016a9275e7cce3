/*
 * Bottom sheet of share targets that forwards the tapped target to the listener and then dismisses
 * itself. When type is 1, viewQq and viewQqFriend are hidden, leaving only the two Wx entries; any
 * other value shows all four.
 */
package com.solvalin.unzip.tools.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingDialog
import com.solvalin.unzip.databinding.DialogShareBinding

/**
 * 分享
 */
class ShareDialog(context: Context?, type: Int, private val mOnDiaLogClickListener: OnDiaLogClickListener) : BaseBindingDialog<DialogShareBinding>(context!!, R.style.dialog_bottom_full) {

    interface OnDiaLogClickListener {
        fun onWxShare(kConfirm: Any? = null)
        fun onWxFriendShare(kConfirm: Any? = null)
        fun onQqShare(kConfirm: Any? = null)
        fun onQqFriendShare(kConfirm: Any? = null)
    }

    init {
        setCancelable(true)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialog_Animation)
        // Clearing the decor view's padding lets the MATCH_PARENT width reach the screen edges
        // instead of keeping the window background's inset.
        window?.decorView?.setPadding(0, 0, 0, 0)
        if (type == 1) {
            binding.viewQq.visibility = View.GONE
            binding.viewQqFriend.visibility = View.GONE
        }
        binding.viewWx.setOnClickListener {
            // The callbacks are invoked without an argument, so kConfirm takes its null default in
            // every case.
            mOnDiaLogClickListener.onWxShare()
            dismiss()
        }
        binding.viewWxFriend.setOnClickListener {
            mOnDiaLogClickListener.onWxFriendShare()
            dismiss()
        }
        binding.viewQq.setOnClickListener {
            mOnDiaLogClickListener.onQqShare()
            dismiss()
        }
        binding.viewQqFriend.setOnClickListener {
            mOnDiaLogClickListener.onQqFriendShare()
            dismiss()
        }
    }
}
