/*
 * Shows a fixed help screen titled "分卷压缩使用说明". onInitView sets up the status bar and toolbar, and
 * the click and data hooks are left empty. The companion's startActivity is the static entry point
 * that other screens use to open it.
 */
package com.solvalin.unzip.ui.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.databinding.ActivityHelp1Binding
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.view.HintDialog

class Help1Activity : BaseActivityKt<ActivityHelp1Binding>() {

    private val mHintDialog by lazy { HintDialog(this) }

    /**
     * 初始化
     */
    override fun onInitView() {

        // 设置状态栏
        StatusBarUtils.setStatusBar(this, normal = false, immersion = false)
        // ToolBar初始化和标题
        initToolBar(binding.toolbar, "分卷压缩使用说明")
    }

    override fun onInitClick() {
    }

    /**
     * 加载数据
     */
    override fun onInitData() {

    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            // Attaches an empty Bundle, so no extras reach this screen, and the screen reads none.
            context.startActivity(Intent(context, Help1Activity::class.java).putExtras(Bundle()))
        }
    }
}
