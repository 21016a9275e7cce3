/*
 * Shares one fixed title, summary and store link to QQ friends, QZone, or WeChat chat and
 * timeline. Every function first records a click event through UMengTools under its own key, then
 * builds either a Bundle for the QQ SDK or a WXMediaMessage for the WeChat SDK. QQ calls go
 * through BaseApplication.mTencent with either the built-in logging listener or a listener
 * supplied by the caller. WeChat calls go through BaseApplication.instance.mWxApi. Both singletons
 * must be initialized before any call, and the QQ functions require the context to be an Activity.
 */
package com.solvalin.unzip.tools

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseApplication
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

object ShareTools {

    private const val link = "https://a.app.qq.com/o/simple.jsp?pkgname=com.solvalin.unzip"

    fun shareToQQFriend(context: Context) {
        UMengTools.singleMobClick(context, "shareToQQFriend")
        // These bundle keys and values are read by the QQ SDK's share call; all four QQ functions
        // build identical bundles, so any change must be repeated in each one.
        val shareParams = Bundle().apply {
            putInt("req_type", 1)
            putString("title", "免费解压缩工具")
            putString("summary", "支持解压与压缩，支持压缩包密码查询解压！")
            putString("targetUrl", link)
            putString("appName", AppUtils.getAppName(context))
        }
        // Throws ClassCastException if the context is not an Activity, and throws
        // NullPointerException if mTencent has not been set.
        BaseApplication.mTencent!!.shareToQQ(context as Activity, shareParams, qqShareListener)
    }

    /**
     * Same as the overload above, except that cancel, warning, completion and error results go to
     * the caller's listener instead of the logging one.
     */
    fun shareToQQFriend(context: Context, listener: IUiListener) {
        UMengTools.singleMobClick(context, "shareToQQFriend")
        val shareParams = Bundle().apply {
            putInt("req_type", 1)
            putString("title", "免费解压缩工具")
            putString("summary", "支持解压与压缩，支持压缩包密码查询解压！")
            putString("targetUrl", link)
            putString("appName", AppUtils.getAppName(context))
        }
        BaseApplication.mTencent!!.shareToQQ(context as Activity, shareParams, listener)
    }

    /**
     * The QZone variants pass the same bundle contents to shareToQzone instead of shareToQQ.
     */
    fun shareToQZone(context: Context) {
        UMengTools.singleMobClick(context, "shareToQZone")
        val shareParams = Bundle().apply {
            putInt("req_type", 1)
            putString("title", "免费解压缩工具")
            putString("summary", "支持解压与压缩，支持压缩包密码查询解压！")
            putString("targetUrl", link)
            putString("appName", AppUtils.getAppName(context))
        }
        BaseApplication.mTencent!!.shareToQzone(context as Activity, shareParams, qqShareListener)
    }

    fun shareToQZone(context: Context, listener: IUiListener) {
        UMengTools.singleMobClick(context, "shareToQZone")
        val shareParams = Bundle().apply {
            putInt("req_type", 1)
            putString("title", "免费解压缩工具")
            putString("summary", "支持解压与压缩，支持压缩包密码查询解压！")
            putString("targetUrl", link)
            putString("appName", AppUtils.getAppName(context))
        }
        BaseApplication.mTencent!!.shareToQzone(context as Activity, shareParams, listener)
    }

    fun shareToWeChatFriend(context: Context) {
        UMengTools.singleMobClick(context, "shareToWeChatFriend")

        val webpage = WXWebpageObject().apply {
            webpageUrl = link
        }

        // decodeResource returns null when the resource cannot be decoded, and that case raises
        // IllegalStateException. Otherwise the icon is scaled to exactly 200 by 200 whatever its
        // original aspect ratio.
        val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.app_200)?.let {
            Bitmap.createScaledBitmap(it, 200, 200, true)
        } ?: throw IllegalStateException("Failed to create scaled bitmap")

        val msg = WXMediaMessage(webpage).apply {
            title = "免费解压缩工具"
            description = "支持解压与压缩，支持压缩包密码查询解压！"
            // Util.bmpToByteArray turns the scaled bitmap into the thumbnail bytes that the
            // message carries.
            thumbData = Util.bmpToByteArray(bitmap, true)
        }

        val request = SendMessageToWX.Req().apply {
            // The transaction id is the current time in milliseconds, so two requests built in the
            // same millisecond share an id.
            transaction = System.currentTimeMillis().toString()
            this.message = msg
            // WXSceneSession sends the link to a chat, whereas the timeline variant below differs
            // only in using WXSceneTimeline.
            scene = SendMessageToWX.Req.WXSceneSession
        }

        // The !! operators throw if either the application instance or its WeChat API object is
        // null.
        BaseApplication.instance!!.mWxApi!!.sendReq(request)
    }

    fun shareToWeChatTimeline(context: Context) {
        UMengTools.singleMobClick(context, "shareToWeChatTimeline")

        val webpage = WXWebpageObject().apply {
            webpageUrl = link
        }

        val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.app_200)?.let {
            Bitmap.createScaledBitmap(it, 200, 200, true)
        } ?: throw IllegalStateException("Failed to create scaled bitmap")

        val msg = WXMediaMessage(webpage).apply {
            title = "免费解压缩工具"
            description = "支持解压与压缩，支持压缩包密码查询解压！"
            thumbData = Util.bmpToByteArray(bitmap, true)
        }

        val request = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            this.message = msg
            scene = SendMessageToWX.Req.WXSceneTimeline
        }

        BaseApplication.instance!!.mWxApi!!.sendReq(request)
    }

    /**
     * Used only by the one-argument QQ and QZone functions; it logs each outcome and passes
     * nothing back to the caller.
     */
    private val qqShareListener = object : IUiListener {
        override fun onCancel() {
            // 取消 QQ 分享
            Log.d("====onCancel", "onCancel")
        }

        override fun onWarning(code: Int) {
            // 警告
            Log.d("===onWarning", code.toString())
        }

        override fun onComplete(response: Any) {
            // 分享成功
            Log.i("====", "分享成功")
        }

        override fun onError(uiError: UiError) {
            // 分享错误
            Log.d("===onError", "-----" + uiError.errorDetail + "-----" +
                    uiError.errorCode.toString() + uiError.errorMessage
            )
        }
    }

    /**
     * Same as the two fixed WeChat functions, but the caller picks the scene, for example
     * SendMessageToWX.Req.WXSceneTimeline. The click is still recorded under the
     * shareToWeChatFriend key whatever scene is passed.
     */
    fun shareToWeChatFriend(context: Context, scene: Int) {
        UMengTools.singleMobClick(context, "shareToWeChatFriend")

        val webpage = WXWebpageObject().apply {
            webpageUrl = link
        }

        val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.app_200)?.let {
            Bitmap.createScaledBitmap(it, 200, 200, true)
        } ?: throw IllegalStateException("Failed to create scaled bitmap")

        val msg = WXMediaMessage(webpage).apply {
            title = "免费解压缩工具"
            description = "支持解压与压缩，支持压缩包密码查询解压！"
            thumbData = Util.bmpToByteArray(bitmap, true)
        }

        val request = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            this.message = msg
            this.scene = scene
        }

        BaseApplication.instance!!.mWxApi!!.sendReq(request)
    }
}
