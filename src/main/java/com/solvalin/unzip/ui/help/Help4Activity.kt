/*
 * Shows the "文件无法分享" help page. It is bound through ActivityHelp5Binding rather than a Help4-named
 * binding, so layout changes for this screen belong in that layout. onInitView sets the status bar
 * and toolbar, and the companion's startActivity opens it.
 */
package com.solvalin.unzip.ui.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.databinding.ActivityHelp5Binding
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.view.HintDialog

class Help4Activity : BaseActivityKt<ActivityHelp5Binding>() {

    private val mHintDialog by lazy { HintDialog(this) }

    /**
     * 初始化
     */
    override fun onInitView() {

        // 设置状态栏
        StatusBarUtils.setStatusBar(this, normal = false, immersion = false)
        // ToolBar初始化和标题
        initToolBar(binding.toolbar, "文件无法分享")
    }

    /**
     * Left empty, since the page has no buttons or rows to wire up here.
     */
    override fun onInitClick() {
    }

    /**
     * 加载数据
     */
    override fun onInitData() {

    }

    /**
     * Provides a static launcher so callers need no Intent setup of their own.
     */
    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, Help4Activity::class.java).putExtras(Bundle()))
        }
    }
}
