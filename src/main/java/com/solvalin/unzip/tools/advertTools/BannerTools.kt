/*
 * Shows one banner ad in a caller-supplied FrameLayout, from one of two SDKs chosen by
 * AdvertTools.advertTypes, whose getter returns NUMBER_GDT. showAdvertising stores the activity
 * and a fresh listener, then dispatches. showGDT builds a UnifiedBannerView and adds it to the
 * container at once. showCSJ requests an express banner, binds interaction, dislike and (for
 * download ads) download listeners, and attaches the ad view only after it renders. The activity,
 * listener and current ads are fields shared by all these callbacks, so showAdvertising must run
 * before any callback can report.
 */
package com.solvalin.unzip.tools.advertTools

import android.app.Activity
import android.graphics.Point
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import com.solvalin.unzip.tools.AdvertUtils
import com.solvalin.unzip.tools.NUMBER_CSJ
import com.solvalin.unzip.tools.NUMBER_GDT

class BannerTools {

    //穿山甲广告 banner
    private var mTTAd: TTNativeExpressAd? = null
    private var mTTAdNative: TTAdNative? = null
    private var mActivity: Activity? = null

    //广点通广告 banner
    var mBannerView: UnifiedBannerView? = null

    // 内部监听器
    private var mBannerListener: BannerListener? = null

    interface BannerListener {
        fun onListener(isSuccess: Boolean, errorMsg: String? = "", errorCode: Int? = 0)
    }

    /**
     * Destroys the held CSJ ad and clears the listener and activity; SDK callbacks arriving after
     * this find a null listener and report nothing.
     */
    fun release() {
        mTTAd?.destroy()
        mBannerListener = null
        mActivity = null
    }

    fun showAdvertising(mActivity: Activity, adContainer: FrameLayout) {
        // Nothing is requested unless AdvertUtils.isShowVipDialog() returns true, and in that case
        // the container is left untouched.
        if (!AdvertUtils.isShowVipDialog()) {
            return
        }
        this.mActivity = mActivity
        // Each call replaces the listener with a new one whose body is empty, and every SDK
        // callback below reports through this field.
        mBannerListener = object : BannerListener {
            override fun onListener(isSuccess: Boolean, errorMsg: String?, errorCode: Int?) {
            }
        }
        // Any type other than NUMBER_GDT or NUMBER_CSJ matches neither branch and shows nothing.
        when (AdvertTools.advertTypes) {
            NUMBER_GDT -> {
                showGDT(adContainer)
            }

            NUMBER_CSJ -> {
                showCSJ(adContainer)
            }
        }
    }

    /**
     * 穿山甲广告
     */
    private fun showCSJ(adContainer: FrameLayout) {
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity)

        // 将广告展示位置的view清空
        adContainer.removeAllViews()

        val mWindow = Point()
        // If mActivity is null the point stays at 0,0 and the requested size becomes zero.
        mActivity?.windowManager?.defaultDisplay?.getSize(mWindow)

        // The request uses the full screen width, with a quarter of it as the height, each
        // converted with UIUtils.px2dip. For example, a 1080 px wide screen asks for 1080 by 270
        // px before conversion.
        val width = UIUtils.px2dip(adContainer.context, mWindow.x.toFloat())
        val height = UIUtils.px2dip(adContainer.context, mWindow.x / 4f)
        //创建广告请求参数AdSlot,具体参数含义参考文档
        val adSlot = AdSlot.Builder()
            //广告位id
            .setCodeId("CSJ_BANNER_CODE_ID")
            .setSupportDeepLink(true) //请求广告数量为1
            .setAdCount(1) //期望模板广告view的size,单位dp
            .setExpressViewAcceptedSize(width, height)
            .build()
        //请求广告
        mTTAdNative?.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            //请求失败回调
            override fun onError(code: Int, message: String) {
                // On load failure the container is emptied so no stale banner remains.
                mBannerListener?.onListener(false, message, code)
                adContainer.removeAllViews()
            }

            //请求成功回调
            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                if (ads.isEmpty()) {
                    mBannerListener?.onListener(false, "没有广告", 9999)
                    return
                }
                // 销毁上一个
                if (mTTAd != null) {
                    // The previous ad is destroyed before it is replaced, so only one express ad
                    // is held at a time.
                    mTTAd!!.destroy()
                }
                mTTAd = ads[0]
                // Listeners are bound before render() so the render result reaches onRenderSuccess
                // or onRenderFail, which decide whether the view is attached.
                bindAdListener(mTTAd!!, adContainer)
                if (mTTAd != null) {
                    mTTAd!!.render()
                } else {
                    mBannerListener?.onListener(false, "没有广告", 9999)
                }
            }
        })
    }

    private fun bindAdListener(mTTAd: TTNativeExpressAd, adContainer: FrameLayout) {
        mTTAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {}
            override fun onAdShow(view: View, type: Int) {}

            override fun onRenderFail(view: View, msg: String, code: Int) {
                mBannerListener?.onListener(false, msg, code)
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                mBannerListener?.onListener(true)
                // The view is added only after a successful render, replacing whatever the
                // container held.
                adContainer.removeAllViews()
                adContainer.addView(view)
            }
        })

        bindDislike(mTTAd, false, adContainer)

        // 4 为下载类广告
        if (mTTAd.interactionType != 4) {
            return
        }
        mTTAd.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {}
            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
            }

            override fun onDownloadPaused(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
            }

            override fun onDownloadFailed(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {}
            override fun onInstalled(fileName: String, appName: String) {}
        })
    }

    private fun bindDislike(
        mTTAd: TTNativeExpressAd,
        customStyle: Boolean,
        mBannerContainer: FrameLayout
    ) {
        mTTAd.setDislikeCallback(mActivity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                // Picking a dislike reason only empties the container; mTTAd stays held until the
                // next load or release.
                mBannerContainer.removeAllViews()
            }

            override fun onCancel() {}
            override fun onShow() {}
        })
    }

    /**
     * 广点通广告
     */
    private fun showGDT(adContainer: FrameLayout) {
        // A previous GDT banner is removed and destroyed first; otherwise repeated calls would
        // stack banner views in the container.
        if (mBannerView != null) {
            adContainer.removeView(mBannerView)
            mBannerView?.destroy()
        }

        // 创建广告
        mBannerView = UnifiedBannerView(mActivity, "GDT_BANNER_POS_ID", object : UnifiedBannerADListener {
            // 成功
            override fun onADReceive() {
            }

            // 错误
            override fun onNoAD(mAdError: AdError?) {
                mBannerListener?.onListener(false, mAdError?.errorMsg, mAdError?.errorCode)
            }

            override fun onADExposure() {
            }

            override fun onADClosed() {
                // Closing the banner is reported as success.
                mBannerListener?.onListener(true)
            }

            override fun onADClicked() {
            }

            override fun onADLeftApplication() {

            }
        })
        // 设置广告轮播时间，单位为s
        mBannerView!!.setRefresh(30)


        // Unlike the CSJ path, the view is placed in the container before the ad loads, sized by
        // getUnifiedBannerLayoutParams.
        adContainer.addView(mBannerView, getUnifiedBannerLayoutParams())
        mBannerView!!.loadAD()
    }

    /**
     * 获取广点通 布局参数
     * @return
     */
    private fun getUnifiedBannerLayoutParams(): FrameLayout.LayoutParams {
        val mWindow = Point()
        mActivity?.windowManager?.defaultDisplay?.getSize(mWindow)
        // The layout uses the full screen width, with the height set to width divided by 6.4 and
        // rounded. For example, a 1080 px wide screen gives 1080 by 169 (168.75 rounded).
        return FrameLayout.LayoutParams(mWindow.x, Math.round(mWindow.x / 6.4f))
    }

}
