/*
 * Shows the account settings screen, whose two rows both log the user out after a confirmation.
 * Each click first reads USER_STATES from SpUtils and stops with a toast when it holds
 * USER_STATES_NOTLOGIN; otherwise a ConfirmDialog02 opens, and only its confirm callback changes
 * any state. The two handlers run the same steps and differ only in the text they show.
 */
package com.solvalin.unzip.ui

import android.content.Context
import android.content.Intent
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.databinding.ActivityPersonListBinding
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.SpUtils
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.ToastUtils
import com.solvalin.unzip.tools.view.ConfirmDialog02

class PersonListActivity : BaseActivityKt<ActivityPersonListBinding>() {

    companion object {

        /**
         * JvmStatic lets Java callers open this screen as
         * PersonListActivity.startActivity(context) without going through the companion.
         */
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PersonListActivity::class.java))
        }

    }

    override fun onInitData() {
        StatusBarUtils.setStatusBar(this, false, false)
    }

    override fun onInitView() {
        binding.viewTitle.apply {
            btnReturn.setOnClickListener { finish() }
            tvTitle.text = "账号设置"
        }
    }

    override fun onInitClick() {
        binding.viewZx.setOnClickListener {
            // A missing key falls back to USER_STATES_NOTLOGIN, so a user who never logged in is
            // treated as logged out.
            val states = SpUtils.getString("USER_STATES", "USER_STATES_NOTLOGIN")!!
            if (states == "USER_STATES_NOTLOGIN") {
                ToastUtils.showLongToast(this, "您未登录！")
                return@setOnClickListener
            } else {
                ConfirmDialog02(this, object :
                    ConfirmDialog02.OnDiaLogClickListener {
                    override fun onConfirm(kConfirm: Any?) {
                        // The stored user is removed and the state reset before the LoginOut event
                        // is posted, so anything reacting to the event and reading SpUtils already
                        // finds the logged-out values.
                        SpUtils.removeKey("USER_BEAN")
                        SpUtils.put("USER_STATES", "USER_STATES_NOTLOGIN")
                        LiveDataBus.with("LoginOut").postStickyData("1")
                        ToastUtils.showLongToastCenterCenter(
                            this@PersonListActivity,
                            "已注销登录账号~"
                        )
                        finish()
                    }

                    // Closing the dialog leaves the stored login untouched.
                    override fun onClose(konClose: Any?) {
                    }

                }).showDiaLog("提示", "你是否确认注销?", "确定")
            }
        }
        // Same flow as the row above; only the toast and dialog wording differ.
        binding.viewTc.setOnClickListener {
            val states = SpUtils.getString("USER_STATES", "USER_STATES_NOTLOGIN")!!
            if (states == "USER_STATES_NOTLOGIN") {
                ToastUtils.showLongToast(this, "您未登录！")
                return@setOnClickListener
            } else {
                ConfirmDialog02(this, object :
                    ConfirmDialog02.OnDiaLogClickListener {
                    override fun onConfirm(kConfirm: Any?) {
                        SpUtils.removeKey("USER_BEAN")
                        SpUtils.put("USER_STATES", "USER_STATES_NOTLOGIN")
                        LiveDataBus.with("LoginOut").postStickyData("1")
                        ToastUtils.showLongToastCenterCenter(
                            this@PersonListActivity,
                            "已退出登录~"
                        )
                        finish()
                    }

                    override fun onClose(konClose: Any?) {
                    }

                }).showDiaLog("提示", "你是否确认退出登录?", "确定")
            }
        }
    }

}
