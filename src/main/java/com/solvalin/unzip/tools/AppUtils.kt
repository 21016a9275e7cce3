/*
 * Opens the app's store page and reads app and device facts: label, channel metadata, version name
 * and code, brand, model, OS release and locales. Each lookup catches its own failure and returns
 * a fallback value ("", 0 or the default channel string) instead of throwing.
 */
package com.solvalin.unzip.tools

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import java.util.Locale

/**
 * @Description: 获取app信息
 */
object AppUtils {
    fun reviewApp(context: Context) {
        launchAppDetailPage(context)
    }

    private fun launchAppPageHuaWei(context: Context) {
        val intent = Intent("com.huawei.appmarket.intent.action.AppDetail")
        intent.setPackage("com.huawei.appmarket")
        intent.putExtra("APP_PACKAGENAME", context.packageName)
        context.startActivity(intent)
    }

    private fun launchAppDetailPage(context: Context) {
        try {
            val uri = Uri.parse("market://details?id=" + context.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK lets startActivity work when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context,"您的手机没有安装Android应用市场" , Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    /**
     * 获取应用名称
     */
    fun getAppName(context: Context): String {
        // Any Throwable, not just lookup errors, gives an empty label.
        return try {
            context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        } catch (throwable: Throwable) {
            ""
        }
    }

    /**
     * 获取渠道名称
     */
    fun getChannelName(mContext: Context): String? {
        // This literal stays as the result when metadata is absent or the lookup throws.
        var msg: String? = "UMENG_CHANNEL"
        try {
            val packageManager = mContext.packageManager
            val applicationInfo = packageManager.getApplicationInfo(
                mContext.packageName,
                PackageManager.GET_META_DATA
            )
            if (applicationInfo != null) {
                if (applicationInfo.metaData != null) {
                    // If metadata exists but has no UMENG_CHANNEL key, null.toString() makes the
                    // result the string "null".
                    msg = applicationInfo.metaData["UMENG_CHANNEL"].toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return msg
    }

    /**
     * 获取应用版本名
     */
    fun getVersionName(context: Context): String {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return ""
        }

    }

    /**
     * Returns 0 when the package cannot be found.
     */
    fun getVersionCode(context: Context): Int {
        val packageManager = context.packageManager
        var packInfo: PackageInfo? = null
        var versionCode = 0
        try {
            packInfo = packageManager.getPackageInfo(context.packageName, 0)
            versionCode = packInfo!!.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionCode
    }

    /**
     * 获取手机厂商名称
     */
    fun getDeviceBrand(): String {
        return Build.BRAND
    }

    /**
     * 获取手机系统版本号
     */
    fun getSystemVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * 获取手机型号
     */
    fun getSystemModel(): String {
        return Build.MODEL
    }

    /**
     * 获取手机系统语言
     */
    fun getSystemLanguage(): String {
        // Returns only the language code of the default locale, for example "en" for en_US.
        return Locale.getDefault().language
    }

    /**
     * 获取支持语言
     */
    fun getSystemLanguageList(): Array<Locale> {
        return Locale.getAvailableLocales()
    }

    /**
     * 返回固定的 imei 占位值
     */
    fun getIMEI(ctx: Context): String {
        return "FIXEDIMEI"
    }
}
