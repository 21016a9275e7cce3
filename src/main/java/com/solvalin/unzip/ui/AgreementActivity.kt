package com.solvalin.unzip.ui

import android.content.Context
import android.content.Intent
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.databinding.ActivityAgreementBinding
import com.solvalin.unzip.tools.StatusBarUtils

/** Shows the privacy policy, or the user or payment agreement, under its title. */
class AgreementActivity : BaseActivityKt<ActivityAgreementBinding>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context, title: String) {
            // The same key as LoginActivity's own intents.
            context.startActivity(
                Intent(context, AgreementActivity::class.java).putExtra("INTENT_KER", title)
            )
        }
    }

    override fun onInitData() {
        StatusBarUtils.setStatusBar(this, false, false)
    }

    override fun onInitView() {
        val title = intent.getStringExtra("INTENT_KER")
        binding.viewTitle.apply {
            btnReturn.setOnClickListener { finish() }
            tvTitle.text = title
        }
        // "隐私政策" is the privacy policy; the user and payment agreements are the terms.
        val text = getString(if (title == "隐私政策") R.string.text_privacy else R.string.text_agreement)
        binding.webView.loadDataWithBaseURL(null, text, "text/plain", "utf-8", null)
    }

    override fun onInitClick() {
    }
}
