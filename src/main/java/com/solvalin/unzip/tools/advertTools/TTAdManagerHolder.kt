/*
 * Sets up the ad SDK and hands out its shared manager for creating ad loaders. init configures the
 * SDK with the config built here, then starts it. The sInit flag guards only the configure step,
 * so start runs on every init call, and its callbacks ignore both success and failure.
 */
package com.solvalin.unzip.tools.advertTools

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController

object TTAdManagerHolder {
    private const val TAG ="TTAdManagerHolder"
    /**
     * Plain field with no synchronization, and it is set only after TTAdSdk.init returns.
     */
    private var sInit = false
    fun get(): TTAdManager {
        return TTAdSdk.getAdManager()
    }
    fun init(context: Context) {
        doInit(context)
    }

    private fun doInit(context: Context) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context))
            sInit = true
        }
        TTAdSdk.start(object : TTAdSdk.Callback{
            override fun success() {
            }
            override fun fail(code: Int, msg: String?) {
            }
        })

    }

    /**
     * Turns debug mode and notifications on and turns multi-process support off. The custom
     * controller returns null for the IMEI and OAID and false for alist, Android ID and
     * phone-state use.
     */
    private fun buildConfig(context: Context): TTAdConfig {
        return TTAdConfig.Builder()
                .appId("YOUR_CSJ_APP_ID")
                .allowShowNotify(true)
                .debug(true)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .customController(object :TTCustomController(){

                    override fun getDevImei(): String? {
                        return null
                    }

                    override fun alist(): Boolean {
                        return false
                    }

                    override fun isCanUseAndroidId(): Boolean {
                        return false

                    }

                    override fun isCanUsePhoneState(): Boolean {
                       return false
                    }
                    override fun getDevOaid(): String? {
                        return null
                    }
                })
                .build()
    }

}
