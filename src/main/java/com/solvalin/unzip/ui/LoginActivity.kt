/*
 * Signs the user in through QQ or WeChat, and only once the agreement checkbox has set isAgree.
 * For WeChat, the button sends an authorization request through the app-wide WeChat API. A code
 * string that later arrives on the "WX_CODE" LiveDataBus channel is then exchanged with the
 * backend by ApiManager.wxLogin. For QQ, doLogin either starts a Tencent login or reuses a valid
 * session. Either way it reaches getQQInfo, which fetches the profile, and then loginWithQq, which
 * calls the backend. Both success paths wait one second, then store the user bean, login way and
 * VIP state in SpUtils, post "LoginSuccess" and finish the activity.
 */
package com.solvalin.unzip.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.base.BaseApplication
import com.solvalin.unzip.bean.LoginBean
import com.solvalin.unzip.bean.QQLogin
import com.solvalin.unzip.databinding.ActivityLoginBinding
import com.solvalin.unzip.net.ApiManager
import com.solvalin.unzip.net.ApiObserver
import com.solvalin.unzip.net.ApiResponse
import com.solvalin.unzip.tools.JsonUtils
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.SpUtils
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.view.HintDialog
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

class LoginActivity : BaseActivityKt<ActivityLoginBinding>() {

    /**
     * Mirrors the agreement checkbox and starts false. Both login buttons show a hint dialog
     * instead of logging in while it stays false.
     */
    private var isAgree = false
    private var openid: String? = null
    private var accessToken: String? = null
    /**
     * Replaced in onInitData by the stored login way, which decides whether the QQ marker, the
     * WeChat marker or neither is shown.
     */
    private var lastLoginWay: String = "No"

    /**
     * Lazy, so the dialog is built on first use, after the activity exists, and is then reused for
     * every hint.
     */
    private val mHintDialog by lazy { HintDialog(this) }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false, false)
    }

    override fun onInitData() {
        // The WeChat code observer is registered here, so codes are handled only while this
        // activity's lifecycle is active.
        observeWeChatCode()
        // Kotlin's toString on a null value gives the text "null", which matches neither branch,
        // so both markers are hidden.
        lastLoginWay = SpUtils.getString("USER_LOGIN_WAY").toString()
        if (lastLoginWay == "USER_LOGIN_QQ") {
            binding.viewQQLast.visibility = View.VISIBLE
            binding.viewWXLast.visibility = View.GONE
        } else if (lastLoginWay == "USER_LOGIN_WECHAT") {
            binding.viewQQLast.visibility = View.GONE
            binding.viewWXLast.visibility = View.VISIBLE
        } else {
            binding.viewQQLast.visibility = View.GONE
            binding.viewWXLast.visibility = View.GONE
        }
    }

    override fun onInitView() {
        initToolBar(binding.toolbar, "登录")
        initText()
    }

    private fun initText() {
        val policyKey = "我已阅读并同意《用户协议》和《隐私政策》"
        val ssb = SpannableString(policyKey)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(this@LoginActivity, AgreementActivity::class.java)
                intent.putExtras(bundleOf("INTENT_KER" to "用户协议"))
                this@LoginActivity.startActivity(intent)
            }
        }
        val clickablePrivacy = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(this@LoginActivity, AgreementActivity::class.java)
                intent.putExtras(bundleOf("INTENT_KER" to "隐私政策"))
                this@LoginActivity.startActivity(intent)
            }
        }
        // Black is applied to the whole text first, and the two clickable spans are laid over
        // parts of it.
        ssb.setSpan(ForegroundColorSpan(Color.BLACK), 0, ssb.length, 0)
        // Offsets count characters of policyKey: 7..13 covers the first bracketed title, indices 7
        // to 12, and 14..20 covers the second, indices 14 to 19, ending at length 20. Editing the
        // text requires moving these offsets.
        ssb.setSpan(clickableSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(clickablePrivacy, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.viewPolicy.text = ssb
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.viewPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onInitClick() {
        binding.viewLoginQQ.setOnClickListener {
            if (isAgree) {
                doLogin()
            } else {
                mHintDialog.showDiaLog("请先阅读并同意《用户协议》和《隐私政策》")
            }
        }

        binding.viewLogin.setOnClickListener {
            if (isAgree) {
                val isWXAppInstalled =
                    BaseApplication.instance?.mWxApi?.isWXAppInstalled!!
                if (!isWXAppInstalled) {
                    mHintDialog.showDiaLog("您还未安装微信客户端777！")
                    return@setOnClickListener
                }
                var req = SendAuth.Req()
                // The response is not returned to this listener. The activity waits for a code
                // string on the WX_CODE channel, handled in observeWeChatCode.
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_demo_test"
                BaseApplication.instance?.mWxApi?.sendReq(req)
            } else {
                mHintDialog.showDiaLog("请先阅读并同意《用户协议》和《隐私政策》")
            }
        }
        // Ticking only updates the flag. Nothing is persisted, so the box starts unticked each
        // time the screen opens.
        binding.viewCheck.setOnCheckedChangeListener { _, isChecked ->
            isAgree = isChecked
        }
    }

    private fun observeWeChatCode() {
        // Every code emitted on the channel starts one backend login, with the code passed
        // unchanged to wxLogin.
        LiveDataBus.with<String>("WX_CODE")
            .observeSticky(this, false) { it ->
                showLoadingDialog("正在登陆中...")
                ApiManager.wxLogin(this, it)
                    .observe(this, object : ApiObserver<LoginBean>() {
                        override fun onFailure(code: Int, msg: String?) {
                            hideLoadingDialog()
                            mHintDialog.showDiaLog("登陆失败！")
                        }

                        override fun onSuccess(response: ApiResponse<LoginBean>) {
                            // Replaces the first loading message while the delayed block below
                            // waits to run.
                            showLoadingDialog("正在验证中...")
                            SpUtils.getString(
                                "USER_LOGIN_WAY",
                                "USER_LOGIN_WECHAT"
                            )
                            Log.d("微信登录：", "openId:" + response?.data?.openId)
                            // After 1000 ms the result is persisted, the loading dialog is hidden
                            // and the activity finishes. The runnable is posted through the login
                            // button's view.
                            binding.viewLogin.postDelayed({
                                // The cast succeeds only when the bean is Parcelable. A null bean
                                // is stored as null.
                                SpUtils.put("USER_BEAN", response?.data as Parcelable?)
                                SpUtils.put("USER_LOGIN_WAY", "USER_LOGIN_WECHAT")
                                // The == true check treats a null isVIP as not VIP. Only VIP users
                                // also get v_t saved as text under TAG_VIP_TIME.
                                if (response!!.data!!.isVIP == true) {
                                    SpUtils.put("USER_STATES", "USER_STATES_VIP")
                                    SpUtils.put(
                                        "TAG_VIP_TIME",
                                        "${response.data!!.v_t}"
                                    )
                                } else {
                                    SpUtils.put("USER_STATES", "USER_STATES_LOGIN")
                                }
                                hideLoadingDialog()
                                // Announces success on the LoginSuccess channel before this screen
                                // closes.
                                LiveDataBus.with("LoginSuccess").postStickyData("LoginSuccess")
                                finish()
                            }, 1000)
                        }
                    })
            }
    }

    /**
     * Both branches end in getQQInfo. The first gets there through qqLoginListener.onComplete once
     * the SDK delivers the login result.
     */
    private fun doLogin() {
        // When the session is already valid, its openid and token sign in without a new QQ login.
        if (!BaseApplication.mTencent!!.isSessionValid) {
            // Sets the SDK's permission-granted flag before the login call is made.
            Tencent.setIsPermissionGranted(true)
            BaseApplication.mTencent!!.login(this, "all", qqLoginListener)
        } else {
            getQQInfo(BaseApplication.mTencent!!.openId, BaseApplication.mTencent!!.qqToken.accessToken)
        }
    }

    /**
     * The same listener instance is passed to login and to onActivityResultData, so results from
     * either route reach onComplete.
     */
    private val qqLoginListener: IUiListener = object : IUiListener {
        override fun onCancel() {
            Log.d("onCancel", "onCancel")
        }

        override fun onWarning(p0: Int) {
            Log.d("onWarning", p0.toString())
        }

        override fun onComplete(response: Any) {
            val jsonUtils = JsonUtils()
            val responseStr = response.toString()
            // If the response fails to parse, the value becomes null. The let block is then
            // skipped and the flow silently stops.
            val mQQLogin: QQLogin? = try {
                val gson = Gson()
                val listType = object : TypeToken<QQLogin>() {}.type
                gson.fromJson<QQLogin>(responseStr, listType)
            } catch (e: Exception) {
                println("try exception," + e.message)
                null
            }
            mQQLogin?.let {
                // The SDK takes the expiry as a string, so expires_in is turned into text. Storing
                // the token and openid lets isSessionValid pass on a later doLogin.
                BaseApplication.mTencent!!.setAccessToken(mQQLogin.access_token, "${mQQLogin.expires_in}")
                BaseApplication.mTencent!!.openId = mQQLogin.openid
                openid = mQQLogin.openid
                getQQInfo(mQQLogin.openid, mQQLogin.access_token)
            }
        }

        override fun onError(e: UiError) {
            Log.d("onError", "-----" + e.errorDetail + "-----" + e.errorCode + e.errorMessage)
        }
    }

    private fun getQQInfo(openid: String, access_token: String) {
        // The profile request uses the SDK's current qqToken. The openid and access_token
        // parameters only pass through to loginWithQq.
        val mUserInfo = UserInfo(this, BaseApplication.mTencent!!.qqToken)
        mUserInfo.getUserInfo(object : IUiListener {
            override fun onComplete(response: Any?) {
                val jsonUtils = JsonUtils()
                val responseStr = response.toString()
                val mQQLogin: QQLogin? = try {
                    val gson = Gson()
                    val listType = object : TypeToken<QQLogin>() {}.type
                    gson.fromJson<QQLogin>(responseStr, listType)
                } catch (e: Exception) {
                    println("try exception," + e.message)
                    null
                }
                // Only a profile that parses continues to the backend. Cancel and error callbacks
                // do nothing, so the loading state is never shown for them.
                if (mQQLogin != null) {
                    Log.d("onComplete1", mQQLogin.nickname)
                    loginWithQq(mQQLogin, openid, access_token)
                }
            }

            override fun onCancel() {

            }

            override fun onWarning(p0: Int) {
                Log.d("onWarning1", p0.toString())
            }

            override fun onError(uiError: UiError?) {

            }
        })
    }

    private fun loginWithQq(mQQLogin: QQLogin, openid: String, accessToken: String) {
        showLoadingDialog("正在登陆中...")
        // The backend receives the openid, the parsed profile and the access token.
        ApiManager.qqLogin(openid, mQQLogin, accessToken)
            .observe(this, object : ApiObserver<LoginBean>() {
                override fun onFailure(code: Int, msg: String?) {
                    hideLoadingDialog()
                    mHintDialog.showDiaLog("登陆失败！")
                }

                override fun onSuccess(response: ApiResponse<LoginBean>) {
                    showLoadingDialog("正在验证中...")
                    binding.viewLogin.postDelayed({
                        SpUtils.put("USER_BEAN", response?.data as Parcelable?)
                        // Records QQ as the login way. onInitData reads this value to show the QQ
                        // marker next time.
                        SpUtils.put("USER_LOGIN_WAY", "USER_LOGIN_QQ")
                        // Same persistence rule as the WeChat path: a null or false isVIP stores
                        // USER_STATES_LOGIN and skips TAG_VIP_TIME.
                        if (response!!.data!!.isVIP == true) {
                            SpUtils.put("USER_STATES", "USER_STATES_VIP")
                            SpUtils.put(
                                "TAG_VIP_TIME",
                                "${response.data!!.v_t}"
                            )
                        } else {
                            SpUtils.put("USER_STATES", "USER_STATES_LOGIN")
                        }
                        hideLoadingDialog()
                        LiveDataBus.with("LoginSuccess").postStickyData("LoginSuccess")
                        finish()
                    }, 1000)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the QQ login result back to the SDK, which then calls qqLoginListener. Without
        // this, onComplete never fires after the QQ login screen returns.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener)
    }

}
