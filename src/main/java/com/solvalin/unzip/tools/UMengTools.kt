/*
 * Wraps the Umeng analytics SDK. preInit and umInit register the app with the same key and a
 * channel read from the manifest's UMENG_CHANNEL metadata. The two click helpers report custom
 * events through MobclickAgent. The SDK expects preInit to run before umInit, but nothing here
 * enforces that order.
 */
package com.solvalin.unzip.tools

import android.content.Context
import android.content.pm.PackageManager
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.util.HashMap

object UMengTools {
    fun preInit(mContext: Context) {
        /**
         * 友盟统计预初始化
         */
        //友盟APPKEY
        UMConfigure.preInit(
            mContext,
            "YOUR_UMENG_APP_KEY",
            getChannelName(mContext)
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setProcessEvent(true)
    }
    fun umInit(mContext: Context) {
        // Registers as a phone device; the last argument, the push secret, is left empty.
        UMConfigure.init(
            mContext,
            "YOUR_UMENG_APP_KEY",
            getChannelName(mContext),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
    }

    fun singleMobClick(mContext: Context, mKeyId: String) {
        // Uses the event id as its own label.
        MobclickAgent.onEvent(mContext, mKeyId, mKeyId)
    }

    fun mapMobClick(mContext: Context, mKeyId: String, mFormat: String) {
        val map = HashMap<String, Any>()
        map["TYPE"] = mFormat
        MobclickAgent.onEventObject(mContext, mKeyId, map)
    }

    /**
     * 读取应用渠道号
     */
    private fun getChannelName(mContext: Context): String {
        // Falls back to the literal "UMENG_CHANNEL" when there is no metadata or the lookup
        // throws; metadata without that key yields the text "null".
        var channelName = "UMENG_CHANNEL"
        try {
            val info = mContext.packageManager
                .getApplicationInfo(mContext.packageName, PackageManager.GET_META_DATA)
            if (info.metaData != null) {
                channelName = info.metaData.get("UMENG_CHANNEL").toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return channelName
    }
}
