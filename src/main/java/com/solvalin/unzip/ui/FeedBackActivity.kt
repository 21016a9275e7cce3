/*
 * Feedback screen where the user types text and taps submit. Blank input only shows a hint dialog.
 * Otherwise a loading dialog appears, and after a one-second pause in a lifecycle-bound coroutine
 * it is hidden and a completion message is shown. The companion starter opens the screen with an
 * empty extras bundle.
 */
package com.solvalin.unzip.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.databinding.ActivityFeedBackBinding
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.view.HintDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedBackActivity : BaseActivityKt<ActivityFeedBackBinding>() {
    private val mHintDialog by lazy { HintDialog(this) }

    override fun onInitData() {

    }

    override fun onInitView() {
        StatusBarUtils.setStatusBar(this, fitSystemWindow = false, dark = false)
        initToolBar(binding.toolbar, getString(R.string.person_yijian))
    }

    override fun onInitClick() {
        binding.viewSubmit.setOnClickListener {
            // isNullOrBlank treats empty and whitespace-only input alike, so input of only spaces
            // gets the same rejection message.
            if (binding.viewFeed.text.isNullOrBlank()) {
                mHintDialog.showDiaLog(getString(R.string.feed_null))
            } else {
                showLoadingDialog(getString(R.string.feed_ing))
                // lifecycleScope cancels this coroutine if the activity is destroyed during the
                // delay, so hiding the loader and showing the result never run on a finished
                // activity.
                lifecycleScope.launch {
                    delay(1000)
                    hideLoadingDialog()
                    mHintDialog.showDiaLog(getString(R.string.feed_end))
                }
            }
        }
    }


    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            val mBundle = Bundle()
            val intent = Intent(context, FeedBackActivity::class.java).apply {
                putExtras(mBundle)
            }
            context.startActivity(intent)
        }
    }
}
