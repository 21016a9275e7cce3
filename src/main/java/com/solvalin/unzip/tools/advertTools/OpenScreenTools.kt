/*
 * Shows a full-screen splash ad from one of two ad networks, chosen by an integer type, and
 * reports closes and failures through one listener. showAdvertising stores the context, activity
 * and listener in object-wide fields, then hands off to showGDT or showCSJ. The network callbacks
 * read those fields later, so a second call made before the first ad finishes replaces the
 * listener that the first ad reports to. Both paths empty the container when the ad closes.
 */
package com.solvalin.unzip.tools.advertTools

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.solvalin.unzip.tools.NUMBER_CSJ
import com.solvalin.unzip.tools.NUMBER_GDT

/**
 * 开屏广告封装
 */
object OpenScreenTools {
    private lateinit var splashAD: SplashAD
    private lateinit var mContext: Context
    private lateinit var mActivity: Activity

    /**
     * One callback for both networks: a close arrives with a fixed text and a code, and a failure
     * with the SDK's own message and code, so callers can tell them apart only by these values.
     */
    interface OpenScreenListener {
        fun onListener(errorMsg: String = "", errorCode: Int? = 0)
    }

    /**
     * Overwritten on every showAdvertising call, and reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOpenScreenListener: OpenScreenListener

    /**
     * 获取开屏广告
     * 0为广点通，1为穿山甲
     *  @param adContainer 广告容器
     */
    fun showAdvertising(
        mContext: Context,
        mActivity: Activity,
        adContainer: ViewGroup,
        listener: OpenScreenListener,
        mType: Int? = AdvertTools.advertTypes
    ) {
        this.mContext = mContext
        this.mActivity = mActivity
        this.mOpenScreenListener = listener
        // A null mType, or any value other than the two constants, matches no branch, so nothing
        // loads and the listener is never invoked.
        when (mType) {
            NUMBER_GDT -> showGDT(adContainer)
            NUMBER_CSJ -> showCSJ(adContainer)
        }
    }

    //三秒最长未加载超时
    private const val AD_TIME_OUT = 3000

    private const val minSplashTimeWhenNoAD = 3000
    private var mTTAdNative: TTAdNative? = null
    /**
     * Holds the last rendered CSJ ad, and it stays set after that ad closes.
     */
    var mSplashAd: CSJSplashAd? = null

    /**
     * 穿山甲开屏广告
     *  @param container 广告容器
     */
    private fun showCSJ(container: ViewGroup) {
        // A new TTAdNative is created on every call and bound to the stored context.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext)
        val screenWidthDp = UIUtils.getScreenWidthDp(mContext)
        val screenWidthInPx = UIUtils.getScreenWidthInPx(mContext)
        val screenHeight = UIUtils.getScreenHeight(mContext)
        val screenHeightDp = UIUtils.px2dip(mContext, screenHeight.toFloat())
        // The express view size is passed in the dp values and the image size in the raw pixel
        // values, so the height is converted for the first call only.
        val adSlot = AdSlot.Builder().setCodeId("YOUR_CSJ_SPLASH_CODE_ID")
            .setExpressViewAcceptedSize(screenWidthDp, screenHeightDp)
            .setImageAcceptedSize(screenWidthInPx, screenHeight)
            .build()

        // Of the load callbacks only render success, render failure and load failure act, so the
        // ad is shown only after rendering.
        mTTAdNative!!.loadSplashAd(adSlot,
            object : TTAdNative.CSJSplashAdListener {
                override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                    mSplashAd = ad
                    //展示开屏广告
                    mSplashAd!!.showSplashView(container)

                    //设置 SplashAd 的交互监听器
                    mSplashAd!!.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                        override fun onSplashAdShow(p0: CSJSplashAd?) {
                        }

                        override fun onSplashAdClick(p0: CSJSplashAd?) {

                        }

                        // The container is emptied before the caller hears of the close, and the
                        // close type p1 is passed on as the error code.
                        override fun onSplashAdClose(p0: CSJSplashAd?, p1: Int) {
                            //销毁开屏广告
                            container.removeAllViews()
                            //回调关闭事件
                            mOpenScreenListener.onListener("关闭", p1)

                        }
                    })
                }

                // A render failure forwards the SDK's message and code unchanged and leaves the
                // container as it is.
                override fun onSplashRenderFail(ad: CSJSplashAd, csjAdError: CSJAdError) {
                    //渲染失败回调
                    mOpenScreenListener.onListener(
                        errorMsg = csjAdError.msg,
                        errorCode = csjAdError.code
                    )
                }

                override fun onSplashLoadSuccess(p0: CSJSplashAd?) {

                }

                override fun onSplashLoadFail(error: CSJAdError) {
                    //加载失败回调
                   mOpenScreenListener.onListener(
                        errorMsg = error.msg,
                        errorCode = error.code
                    )
                }
            }, AD_TIME_OUT)
    }


    /**
     * 广点通开屏广告
     *  @param container 广告容器
     */

    private fun showGDT(container: ViewGroup) {
        // Built with the activity rather than the context, with the same 3000 ms timeout as the
        // CSJ path.
        splashAD =
            SplashAD(mActivity, "YOUR_GDT_SPLASH_POS_ID", object : SplashADListener {
                override fun onADDismissed() {
                    // Dismissal reports the fixed code 999 before the container is cleared, which
                    // is the reverse of the CSJ close order.
                    mOpenScreenListener.onListener("展示完", 999)
                    container.removeAllViews()
                }

                // When mAdError is null, the null-safe chain ends in toString() and gives the text
                // "null" with a null errorCode.
                override fun onNoAD(mAdError: AdError?) {
                    //无广告回调
                    mOpenScreenListener.onListener(
                        errorMsg = mAdError?.errorMsg.toString(),
                        errorCode = mAdError?.errorCode
                    )
                }

                override fun onADPresent() {

                }

                override fun onADClicked() {

                }

                override fun onADTick(millisUntilExpire: Long) {

                }

                override fun onADExposure() {

                }

                override fun onADLoaded(expireTimestamp: Long) {

                }
            }, AD_TIME_OUT)
        // Building SplashAD does not display it. This call fetches the ad and puts it into container.
        splashAD.fetchFullScreenAndShowIn(container)
    }

}
