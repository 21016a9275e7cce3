/*
 * Cancelable prompt that lets the user close it, call back through onWatchTv, open PayVipActivity,
 * or, when allowed, tap viewGood to review the app. Every button ends by dismissing the dialog.
 */
package com.solvalin.unzip.tools.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingDialog
import com.solvalin.unzip.databinding.DialogDiscussBinding
import com.solvalin.unzip.tools.AdvertUtils
import com.solvalin.unzip.tools.AppUtils
import com.solvalin.unzip.tools.SpUtils
import com.solvalin.unzip.tools.UMengTools
import com.solvalin.unzip.ui.PayVipActivity

/**
 * 弹窗
 */
class ShowVipDialog(context: Context, mTag: String, private val mOnDiaLogClickListener: OnDiaLogClickListener) : BaseBindingDialog<DialogDiscussBinding>(context, R.style.DialogTheme) {

    interface OnDiaLogClickListener {
        fun onWatchTv()
    }

    init {
        setCancelable(true)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.viewGood.setOnClickListener {
            AppUtils.reviewApp(context)
            // Recording HasDiscuss on tap hides viewGood the next time this dialog is built,
            // through the check below. The flag is stored when the button is tapped, not after a
            // review is completed.
            SpUtils.put("HasDiscuss", true)
            UMengTools.singleMobClick(context, "EVENT_GOOD_REPUTATION")
            AdvertUtils.putTimes_TQ(mTag)
            dismiss()
        }
        // viewGood shows only when showDiscuss is true and HasDiscuss is not. Both default to
        // false, so with nothing stored the button stays hidden.
        if (SpUtils.getBoolean("showDiscuss", false) == true) {
            if (SpUtils.getBoolean("HasDiscuss", false) == true) {
                binding.viewGood.visibility = View.GONE
            } else {
                binding.viewGood.visibility = View.VISIBLE
            }
        } else {
            binding.viewGood.visibility = View.GONE
        }
        binding.viewClose.setOnClickListener { dismiss() }
        binding.viewWatch.setOnClickListener {
            mOnDiaLogClickListener.onWatchTv()
            dismiss()
        }
        binding.viewVip.setOnClickListener {
            PayVipActivity.startActivity(context)
            dismiss()
        }
    }

    fun showDiaLog() {
        show()
    }
}
