/*
 * Runs the launch screen: a first launch shows the SecrecyDialog and waits for the user's choice,
 * while later launches go to showAd, which either shows an opening ad or waits 1.5 s before
 * opening MainActivity. The FRIST_COME_APP flag in SpUtils picks the path and is set to false on
 * each route into MainActivity. Meanwhile getDiscuss fetches two server settings and writes them
 * into SpUtils.
 */
package com.solvalin.unzip.ui

import android.os.Bundle
import android.os.Handler
import android.util.Log
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.AppInfo
import com.solvalin.unzip.bean.TimesBean
import com.solvalin.unzip.databinding.ActivitySplashBinding
import com.solvalin.unzip.net.ApiManager
import com.solvalin.unzip.net.ApiObserver
import com.solvalin.unzip.net.ApiResponse
import com.solvalin.unzip.tools.AdvertUtils
import com.solvalin.unzip.tools.InitSDKTools
import com.solvalin.unzip.tools.SpUtils
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.advertTools.OpenScreenTools
import com.solvalin.unzip.tools.view.SecrecyDialog

class SplashActivity :
    BaseActivityKt<ActivitySplashBinding>(),
    SecrecyDialog.OnDiaLogClickListener,
    OpenScreenTools.OpenScreenListener {

    /**
     * Lazy, so the dialog is only built on a first launch, when onInitData shows it.
     */
    private val mSecrecyDialog: SecrecyDialog by lazy {
        SecrecyDialog(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onInitData() {
        StatusBarUtils.setStatusBar(this, false, false)
        //第一次进入app
        if (SpUtils.getBoolean("FRIST_COME_APP", true) == true) {
            mSecrecyDialog.show()
        } else {
            showAd()
        }
    }

    override fun onInitView() {
        getDiscuss()
    }

    override fun onInitClick() {}

    /**
     * Reached only after the user agrees: the SDK is initialised here, the launch time stored and
     * the first-launch flag cleared, so the next launch takes the showAd path.
     */
    private fun delayHome(delayTimes: Long) {
        binding.root.postDelayed({
            InitSDKTools.initSDK(this)
            SpUtils.put("Current_Time_Millis", System.currentTimeMillis())
            SpUtils.put("FRIST_COME_APP", false)
            MainActivity.startActivity(this)
            finish()
        }, delayTimes)
    }

    override fun onAgree() {
        delayHome(1000)
    }

    /**
     * Declining closes the splash without starting MainActivity, and FRIST_COME_APP stays true, so
     * the dialog appears again on the next launch.
     */
    override fun onUnAgree() {
        finish()
    }

    //展示开屏广告
    private fun showAd() {
        if (AdvertUtils.isShowVipDialog()) {
            OpenScreenTools.showAdvertising(this, this, binding.splashContainer, this)
        } else {
            // 跳转到您的应用主页面。
            Handler().postDelayed(Runnable {
                MainActivity.startActivity(this)
                SpUtils.put("FRIST_COME_APP", false)
                finish()
            }, 1500)
        }
    }

    private fun getDiscuss() {
        ApiManager.getDiscuss().observe(this@SplashActivity, object : ApiObserver<AppInfo>() {
            override fun onFailure(code: Int, msg: String?) {
                // On failure all three switches are stored as false, so none keeps a value from an
                // earlier successful fetch.
                SpUtils.put("showDiscuss", false)
                SpUtils.put("showAdvert", false)
                SpUtils.put("showVip", false)
            }

            override fun onSuccess(response: ApiResponse<AppInfo>) {
                SpUtils.put("showDiscuss", response!!.data!!.aBoolean)
                SpUtils.put("showAdvert", response.data!!.aBooleanAd)
                SpUtils.put("showVip", response.data!!.aBooleanVip)
            }
        })
        ApiManager.getTimes().observe(this@SplashActivity, object : ApiObserver<TimesBean>() {
            override fun onFailure(code: Int, msg: String?) {
                // Failure stores a fallback of 2 for both limits.
                SpUtils.put("MAX_TIMES", 2)
                SpUtils.put("VIDEO_TIME", 2)
            }

            override fun onSuccess(response: ApiResponse<TimesBean>) {
                val timesBean = response!!.data
                SpUtils.put("MAX_TIMES", timesBean!!.times)
                SpUtils.put("VIDEO_TIME", timesBean.videoTimes)
                val time = SpUtils.getLong("NOW_TIME")
                // NOW_TIME is replaced only when the check gives anything other than true; for
                // example, a stored timestamp from yesterday and today's server time store today's
                // value, while two times on the same day leave it alone.
                if (AdvertUtils.isSameDays(time!!, timesBean.responseTimestamp) != true) {
                    SpUtils.put("NOW_TIME", timesBean.responseTimestamp)
                }
            }
        })
    }

    /**
     * 开屏广告监听*
     */
    override fun onListener(errorMsg: String, errorCode: Int?) {
        // Whatever message and code the ad tools report, the splash logs them and moves on to
        // MainActivity, clearing the first-launch flag as the other routes do.
        Log.e("MainActivity", errorMsg + "********" + errorCode)
        MainActivity.startActivity(this)
        SpUtils.put("FRIST_COME_APP", false)
        finish()
    }
}
