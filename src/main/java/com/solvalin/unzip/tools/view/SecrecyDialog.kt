/*
 * Shows a privacy consent dialog that cannot be cancelled, so it closes only through its agree or
 * disagree views. Each of those views first reports the choice to the listener and then dismisses
 * the dialog. Two text views carry tappable links: tvContent is assembled with the Spans builder,
 * while tvYs is built by hand from character offsets. Every link opens AgreementActivity with a
 * title string that selects either the privacy policy page or the user agreement page.
 */
package com.solvalin.unzip.tools.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingDialog
import com.solvalin.unzip.databinding.DialogSecrecyBinding
import com.solvalin.unzip.tools.AppUtils
import com.solvalin.unzip.ui.AgreementActivity
import com.zrq.spanbuilder.Spans

/**
 * context is forced non-null with !!, so passing null throws during construction, before any view
 * is set up.
 */
class SecrecyDialog(context: Context?, private val mOnDiaLogClickListener: OnDiaLogClickListener) :
    BaseBindingDialog<DialogSecrecyBinding>(context!!, R.style.DialogTheme) {

    interface OnDiaLogClickListener {
        fun onUnAgree()
        fun onAgree()
    }

    init {
        // With cancelling disabled, the back key and outside touches do nothing, so the user must
        // tap agree or disagree.
        setCancelable(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        binding.viewAgree.setOnClickListener {
            mOnDiaLogClickListener.onAgree()
            dismiss()
        }
        binding.viewUnAgree.setOnClickListener {
            mOnDiaLogClickListener.onUnAgree()
            dismiss()
        }
        val spans = Spans.builder()
            .text(
                "欢迎使用“" + AppUtils.getAppName(context!!)
                        + "”软件，我们非常重视用户的个人信息和隐私保护。在你使用本产品服务之前，请仔细阅读本产品的"
            )
            .text("“隐私政策”")
            .click(
                binding.tvContent,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AgreementActivity.startActivity(context!!, "隐私政策")
                    }
                }).underLine()
            .color(this.context.getColor(R.color.color_3B86F2))
            .text("与")
            .text("“用户协议”")
            .click(
                binding.tvContent,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AgreementActivity.startActivity(context!!, "用户协议")
                    }
                }).underLine()
            .color(this.context.getColor(R.color.color_3B86F2))
            .text("，您详细了解并点击下方同意之后，方可以享受本产品.的服务，我们将尽全力保护大家的个人信息安全。")
            .build()
        binding.tvContent.text = spans
        val builder = SpannableStringBuilder()
        builder.append("您可以查看完整版的《用户协议》和《隐私政策》")
        // Offsets count characters of the 22-character string above: 《用户协议》 sits at indexes 9 to
        // 14, so the end-exclusive range 9..15 covers it, and 16..22 covers 《隐私政策》. Any change to
        // the text means recomputing these numbers, including those of the color spans below.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.startActivity(context!!, "用户协议")
            }
        }, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.startActivity(context!!, "隐私政策")
            }
        }, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvYs.text = builder
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#f33535")),
            9,
            15,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#f33535")),
            16,
            22,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod routes touches on tvYs to its ClickableSpans; without it, the links
        // would not react to taps.
        binding.tvYs.movementMethod = LinkMovementMethod.getInstance()
        // setText keeps its own copy of a spanned value, so the red color spans added after the
        // earlier assignment appear only through this second assignment.
        binding.tvYs.text = builder
    }

}
