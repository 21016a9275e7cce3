/*
 * Builds a non-cancelable, full-width, centered popup that offers up to three actions: a rating
 * entry, an advertisement entry and a VIP purchase entry. The rating and advertisement entries are
 * shown or hidden once, during construction, from stored boolean flags and the caller's type
 * string. Each action click notifies OnDiaLogClickListener or opens another screen, and then
 * dismisses the dialog. setGravity repositions the window and then shows it.
 */
package com.solvalin.unzip.tools.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingDialog
import com.solvalin.unzip.databinding.DialogCommentBinding
import com.solvalin.unzip.tools.AppUtils
import com.solvalin.unzip.tools.SpUtils
import com.solvalin.unzip.tools.UMengTools
import com.solvalin.unzip.ui.PayVipActivity

class CommentDialog(
        context: Context?,
        type: String,
        private val mOnDiaLogClickListener: OnDiaLogClickListener
) : BaseBindingDialog<DialogCommentBinding>(context!!, R.style.DialogTheme) {
    init {
        setCancelable(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        //先判断开关
        if (SpUtils.getBoolean("showDiscuss", false) == true) {
            //通过创建ZIP
            if (type == "INTENT_IMAGE_FORMAT") {
                //是否已引导好评
                if (!SpUtils.getBoolean("HasDiscuss", false)!!) {
                    // The rating entry is shown only when showDiscuss is true, type is
                    // "INTENT_IMAGE_FORMAT" and HasDiscuss is still false; for example, type
                    // "INTENT_VIDEO_ZIP_BATCH" hides it whatever the flags say.
                    binding.tvComment.visibility = View.VISIBLE
                } else {
                    binding.tvComment.visibility = View.GONE
                }
            } else {
                binding.tvComment.visibility = View.GONE
            }
        } else {
            binding.tvComment.visibility = View.GONE
        }

        // Close only dismisses and sends no listener callback.
        binding.ivClose.setOnClickListener { dismiss() }
        //先判断开关
        if (SpUtils.getBoolean("showAdvert", false) == true && type != "INTENT_VIDEO_ZIP_BATCH") {
            // For example, with showAdvert true the entry appears for "INTENT_IMAGE_FORMAT" but
            // stays hidden for "INTENT_VIDEO_ZIP_BATCH".
            binding.tvAdvertisement.visibility = View.VISIBLE
        } else {
            binding.tvAdvertisement.visibility = View.GONE
        }
        binding.tvComment.setOnClickListener {
            //鼓励评分
            UMengTools.singleMobClick(context!!, "EVENT_GOOD_REPUTATION")
            mOnDiaLogClickListener.comment()
            // Storing true here makes later instances hide the rating entry.
            SpUtils.put("HasDiscuss", true)
            AppUtils.reviewApp(context)
            this.dismiss()
        }
        binding.tvAdvertisement.setOnClickListener {
            // The listener always receives the fixed position 1.
            mOnDiaLogClickListener.OnAdvertisement(1)
            this.dismiss()
        }
        binding.tvVip.setOnClickListener {
            PayVipActivity.startActivity(context!!)
            this.dismiss()
        }
    }



    // 设置位置
    fun setGravity(gravity: Int) {
        // This replaces the center gravity set in init, so call it instead of show() when another
        // position is wanted.
        window?.setGravity(gravity)
        show()
    }

    interface OnDiaLogClickListener {
        fun comment()
        fun OnAdvertisement(posi: Int)
    }
}
