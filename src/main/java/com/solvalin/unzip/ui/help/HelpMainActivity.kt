/*
 * Shows the "常见问题" hub that lists the help topics. Each bound row opens one topic screen through
 * PageNavigator, with the target activity given as the type argument. onInitView sets up the
 * status bar and toolbar the same way the topic screens do, and the companion's startActivity
 * opens the hub itself.
 */
package com.solvalin.unzip.ui.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.databinding.ActivityHelpMainBinding
import com.solvalin.unzip.tools.PageNavigator
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.view.HintDialog

class HelpMainActivity : BaseActivityKt<ActivityHelpMainBinding>() {

    private val mHintDialog by lazy { HintDialog(this) }

    /**
     * 初始化
     */
    override fun onInitView() {

        // 设置状态栏
        StatusBarUtils.setStatusBar(this, normal = false, immersion = false)
        // ToolBar初始化和标题
        initToolBar(binding.toolbar, "常见问题")
    }

    /**
     * Row numbers do not follow activity numbers: viewHelp opens HelpActivity, viewHelp1 opens
     * Help1Activity, viewHelp2 opens Help3Activity, viewHelp3 opens Help4Activity, and viewHelp4
     * opens Help2Activity. Check this mapping before renaming or adding rows.
     */
    override fun onInitClick() {
        binding.viewHelp.setOnClickListener {
            PageNavigator.startActivity<HelpActivity>(this)
        }
        binding.viewHelp1.setOnClickListener {
            PageNavigator.startActivity<Help1Activity>(this)
        }
        binding.viewHelp2.setOnClickListener {
            PageNavigator.startActivity<Help3Activity>(this)
        }

        binding.viewHelp3.setOnClickListener {
            PageNavigator.startActivity<Help4Activity>(this)
        }
        binding.viewHelp4.setOnClickListener {
            PageNavigator.startActivity<Help2Activity>(this)
        }
    }

    /**
     * 加载数据
     */
    override fun onInitData() {

    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, HelpMainActivity::class.java).putExtras(Bundle()))
        }
    }
}
