/*
 * Shows the About screen: a toolbar, an optional banner ad, and three entries. The entries open
 * the system app-details settings page, the privacy policy or the user agreement. The companion
 * starter launches it from any Context with an empty extras bundle.
 */
package com.solvalin.unzip.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.databinding.ActivityAboutBinding
import com.solvalin.unzip.tools.SpUtils
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.advertTools.BannerTools
import com.solvalin.unzip.tools.view.HintDialog

class AboutActivity : BaseActivityKt<ActivityAboutBinding>() {

    private val mHintDialog by lazy { HintDialog(this) }


    override fun onInitData() {
        // The banner is loaded only when the stored "showAdvert" flag is true; a false flag or a
        // missing key leaves the ad container untouched.
        if (SpUtils.getBoolean("showAdvert", false) == true) {
            val bannerTools = BannerTools()
            bannerTools.showAdvertising(this, binding.viewAd)
        }
    }

    override fun onInitView() {
        StatusBarUtils.setStatusBar(this, fitSystemWindow = false, dark = false)
        initToolBar(binding.toolbar, "关于我们")
    }

    override fun onInitClick() {
        binding.viewQx.setOnClickListener {
            //需要跳转进控制权限列表
            val mIntent = Intent()
            // The "package" URI is built from this app's own package name, so the system settings
            // page opens on this app's details, where its permissions can be changed.
            mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            mIntent.setData(uri)
            startActivity(mIntent)
        }
        binding.viewYs.setOnClickListener {
            // Both agreement entries open the same activity and differ only in the text passed in.
            AgreementActivity.startActivity(this, "隐私政策")
        }

        binding.viewYh.setOnClickListener {
            AgreementActivity.startActivity(this, "用户协议")
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            val mBundle = Bundle()
            val intent = Intent(context, AboutActivity::class.java).apply {
                putExtras(mBundle)
            }
            context.startActivity(intent)
        }
    }
}
