/*
 * Loads and shows one rewarded video ad from GDT or CSJ, and tells an IncentiveListener whether
 * the reward was earned. showAdvertising stores the context, activity and listener in this
 * singleton's fields, then picks a path by mType. The GDT path shows the ad as soon as it loads,
 * records a reward flag and reports it when the ad closes. The CSJ path hands the loaded ad to
 * AdLoadListener, which shows it, and AdLifeListener reports the reward state on close. Because
 * the fields are shared, a new call redirects the callbacks of any ad still running to the new
 * listener.
 */
package com.solvalin.unzip.tools.advertTools

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.solvalin.unzip.tools.NUMBER_CSJ
import com.solvalin.unzip.tools.NUMBER_GDT
import java.lang.ref.WeakReference

object IncentiveTools {
    private lateinit var mContext: Context

    //穿山甲激励广告
    private var mTTAdNative: TTAdNative? = null
    private lateinit var mActivity: Activity

    //广点通激励广告
    private var mRewardVideoAD: RewardVideoAD? = null
    private var mGDTFinish = false

    //外部监听器
    interface IncentiveListener {
        fun onListener(isSuccess: Boolean, errorMsg: String? = "", errorCode: Int? = 0)
    }

    /**
     * This is lateinit, so reading it before the first showAdvertising call throws; every SDK
     * callback depends on that call having run.
     */
    private lateinit var mIncentiveListener: IncentiveListener

    //相当于构造函数
    fun showAdvertising(
        mContext: Context,
        mActivity: Activity,
        mIncentiveListener: IncentiveListener,
        mType: Int? = AdvertTools.advertTypes
    ) {
        this.mContext = mContext
        this.mActivity = mActivity
        this.mIncentiveListener = mIncentiveListener

        // A null or unknown mType matches neither branch, so nothing loads and the listener is
        // never called.
        when (mType) {
            NUMBER_GDT -> showGDT()
            NUMBER_CSJ -> showCSJ()
        }
    }

    private fun showCSJ() {
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext)
        //创建广告请求参数AdSlot,具体参数含义参考文档
        val adSlot = AdSlot.Builder()
            .setCodeId("CSJ_REWARD_CODE_ID")
            .setAdLoadType(TTAdLoadType.LOAD)
            .setRewardAmount(123) //奖励的点数
            .setRewardName("金币") //奖励的名称
            .build()
        //请求广告
        val adLoadListener =
            AdLoadListener(
                mActivity
            )
        // Each load creates a new AdLoadListener with no ad held, so the one-ad rule in handleAd
        // applies per request; the field keeps a reference to it.
        mAdLoadListener = adLoadListener
        mTTAdNative?.loadRewardVideoAd(adSlot, adLoadListener)
    }

    /**
     * 广点通 激励广告
     */
    private fun showGDT() {
        // The flag is reset per request so a reward from an earlier ad is not reported for this
        // one.
        mGDTFinish = false
        mRewardVideoAD = RewardVideoAD(
            mContext,
            "GDT_REWARD_POS_ID",
            object : RewardVideoADListener {
                override fun onADLoad() {
                    // The ad is shown as soon as it loads; the GDT path has no separate show step.
                    mRewardVideoAD!!.showAD()
                }

                override fun onVideoComplete() {}
                override fun onADShow() {}
                override fun onVideoCached() {}

                override fun onReward(map: Map<String, Any>?) {
                    mGDTFinish = true
                }

                override fun onADExpose() {}
                override fun onADClose() {
                    // Reports true only if onReward fired before the close; closing before any
                    // reward yields false.
                    mIncentiveListener.onListener(mGDTFinish)
                }

                override fun onError(mAdError: AdError?) {
                    mIncentiveListener.onListener(
                        false,
                        mAdError?.errorMsg,
                        mAdError?.errorCode
                    )
                }

                override fun onADClick() {}
            }, false
        )
        mRewardVideoAD?.loadAD()
    }

    private var mAdLoadListener: AdLoadListener? = null

    private class AdLoadListener(private val mActivity: Activity) :
        TTAdNative.RewardVideoAdListener {
        private var mAd: TTRewardVideoAd? = null

        override fun onError(code: Int, message: String) {
            mIncentiveListener.onListener(false, message, code)
        }

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
            // Both the load callback and the cached callback route here, and handleAd shows the ad
            // only on its first arrival.
            handleAd(ad)
        }

        override fun onRewardVideoCached() {}
        override fun onRewardVideoCached(ad: TTRewardVideoAd) {
            handleAd(ad)
        }

        fun handleAd(ad: TTRewardVideoAd) {
            // An ad stays held once shown, so the same ad arriving again (loaded, then cached) is
            // not shown twice. A different ad is refused with code 9999 and the held ad is kept.
            if (mAd != null) {
                if (mAd !== ad) mIncentiveListener.onListener(false, "未加载到广告", 9999)
                return
            }
            mAd = ad
            // The interaction listener is set before the ad is shown, so close and reward events
            // reach AdLifeListener.
            mAd!!.setRewardAdInteractionListener(AdLifeListener(mActivity))
            showAd()
        }

        fun showAd() {
            if (mAd == null) {
                mIncentiveListener.onListener(false, "广告未加载", 9999)
                return
            } else {
                mAd!!.showRewardVideoAd(mActivity)
            }
        }

        /**
         * Tracks whether a valid reward arrived and reports that value when the ad closes; a video
         * error is reported separately, with code 4343.
         */
        private class AdLifeListener internal constructor(context: Context) :
            TTRewardVideoAd.RewardAdInteractionListener {
            private var isReward = false
            private val mContextRef: WeakReference<Context> = WeakReference(context)
            override fun onAdShow() {}
            override fun onAdVideoBarClick() {}
            override fun onAdClose() {
                mIncentiveListener.onListener(isReward)
            }

            override fun onVideoComplete() {}
            override fun onVideoError() {
                mIncentiveListener.onListener(false, "展示出错", 4343)
            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String,
                errorCode: Int,
                errorMsg: String
            ) {
            }

            override fun onRewardArrived(
                isRewardValid: Boolean,
                rewardType: Int,
                extraInfo: Bundle
            ) {
                // The last reported validity wins; if no reward arrives, the close reports false.
                isReward = isRewardValid
            }

            override fun onSkippedVideo() {}
        }
    }
}
