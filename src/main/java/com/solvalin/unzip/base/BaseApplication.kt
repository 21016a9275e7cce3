/*
 * Application subclass that publishes itself as `instance`, initializes MMKV, then conditionally
 * starts other SDKs. It also registers an IWXAPI client and turns on RxFFmpeg debug output; MMKV
 * is set up before SpUtils is queried.
 */
package com.solvalin.unzip.base

import android.app.Application
import com.solvalin.unzip.tools.InitSDKTools
import com.solvalin.unzip.tools.SpUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import io.microshow.rxffmpeg.RxFFmpegInvoke

class BaseApplication : Application() {

    var mWxApi: IWXAPI? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        val isFirst = SpUtils.getBoolean("FRIST_COME_APP", true)
        // InitSDKTools runs only when the stored FRIST_COME_APP value is not true; with nothing
        // stored the default of true makes this skip.
        if (isFirst != true) {
            InitSDKTools.initSDK(this)
        }
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        mWxApi?.registerApp("YOUR_WECHAT_APP_ID")
        RxFFmpegInvoke.getInstance().setDebug(true)
    }

    companion object {
        @get:Synchronized
        var instance: BaseApplication? = null
            private set

        var mTencent: Tencent? = null

        /**
         * 授权登陆
         */
        fun initQQ() {
            // Creates the Tencent instance once; it passes `instance`, so this must be called
            // after onCreate has set it.
            if (mTencent == null) {
                //是否动态申请权限
                Tencent.setIsPermissionGranted(true)
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", instance)
            }
        }
    }

}
