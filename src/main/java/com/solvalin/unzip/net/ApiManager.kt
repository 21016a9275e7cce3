/*
 * Turns app-level requests into calls on the Retrofit service from ApiNet. Each method collects
 * its arguments into a form body or form fields, and most also add the app version and device
 * details from AppUtils. It returns the LiveData that the service call yields. No state is kept
 * here, and every call goes through ApiNet.get(). Results arrive as Resource-wrapped ApiResponse
 * values, which a BaseObserver subclass such as ApiObserver can observe to split success from
 * failure.
 */
package com.solvalin.unzip.net

import android.content.Context

import androidx.lifecycle.LiveData

import com.github.leonardoxh.livedatacalladapter.Resource
import com.solvalin.unzip.bean.AppInfo
import com.solvalin.unzip.bean.ConfigMsg
import com.solvalin.unzip.bean.LoginBean
import com.solvalin.unzip.bean.OrderAliBean
import com.solvalin.unzip.bean.OrderInofBean
import com.solvalin.unzip.bean.PackageBean
import com.solvalin.unzip.bean.PayRulsetBean
import com.solvalin.unzip.bean.Price
import com.solvalin.unzip.bean.QQLogin
import com.solvalin.unzip.bean.QueryPassBean
import com.solvalin.unzip.bean.TimesBean
import com.solvalin.unzip.bean.VipBean
import com.solvalin.unzip.tools.AppUtils

import okhttp3.FormBody

object ApiManager {

    /**
     * Sends six device fields plus memberId and priceId. verCode becomes a string by concatenating
     * it with an empty string, because FormBody only takes strings. The target path is under
     * /audioclip, not /unzip.
     */
    fun getConfigMsg(mContext: Context, memberId: String, priceId: String): LiveData<Resource<ApiResponse<ConfigMsg>>> {
        val body = FormBody.Builder()
                .add("verName", AppUtils.getVersionName(mContext))
                .add("verCode", "" + AppUtils.getVersionCode(mContext))
                .add("b", AppUtils.getDeviceBrand())
                .add("m", AppUtils.getSystemModel())
                .add("sv", AppUtils.getSystemVersion())
                .add("imei", AppUtils.getIMEI(mContext))
                .add("memberId", memberId)
                .add("priceId", priceId)
                .build()
        return ApiNet.get().getConfigMsg(body)
    }

    /**
     * Queries the function-switch endpoint with a fixed package name, function name and version
     * number, so the request does not vary with the installed build.
     */
    fun getDiscuss(): LiveData<Resource<ApiResponse<AppInfo>>> {
        return ApiNet.get().getAppInfo("com.solvalin.unzip", "yingyongbao", "10")
    }

    fun wxLogin(mContext: Context, code: String): LiveData<Resource<ApiResponse<LoginBean>>> {
        return ApiNet.get().wx_login(AppUtils.getVersionName(mContext),
                AppUtils.getVersionCode(mContext),
                AppUtils.getDeviceBrand(),
                AppUtils.getSystemModel(),
                AppUtils.getSystemVersion(),
                AppUtils.getIMEI(mContext),
                code)
    }

    /**
     * Sends no device fields, only the openid, the access token and three profile values copied
     * from mQQLogin.
     */
    fun qqLogin(openid: String, mQQLogin: QQLogin
                ,access_token:String): LiveData<Resource<ApiResponse<LoginBean>>> {
        val body = FormBody.Builder()
                .add("openid", openid)
                .add("figureurl_qq_1", mQQLogin.figureurl_qq_1)
                .add("accessToken", access_token)
                .add("nickname", mQQLogin.nickname)
                .add("gender", mQQLogin.gender)
                .build()
        return ApiNet.get().qq_login(body)
    }

    /**
     * Uses the same eight form keys as getConfigMsg and Ali_Pay; only the endpoint and the parsed
     * type differ.
     */
    fun Wechat_pay(mContext: Context,
                   memberId: String,
                   priceId: String): LiveData<Resource<ApiResponse<OrderInofBean>>> {
        val body = FormBody.Builder()
                .add("verName", AppUtils.getVersionName(mContext))
                .add("verCode", "" + AppUtils.getVersionCode(mContext))
                .add("b", AppUtils.getDeviceBrand())
                .add("m", AppUtils.getSystemModel())
                .add("sv", AppUtils.getSystemVersion())
                .add("imei", AppUtils.getIMEI(mContext))
                .add("memberId", memberId)
                .add("priceId", priceId)
                .build()
        return ApiNet.get().Wechat_pay(body)
    }

    fun Ali_Pay(mContext: Context,
                memberId: String,
                priceId: String): LiveData<Resource<ApiResponse<OrderAliBean>>> {
        val body = FormBody.Builder()
                .add("verName", AppUtils.getVersionName(mContext))
                .add("verCode", "" + AppUtils.getVersionCode(mContext))
                .add("b", AppUtils.getDeviceBrand())
                .add("m", AppUtils.getSystemModel())
                .add("sv", AppUtils.getSystemVersion())
                .add("imei", AppUtils.getIMEI(mContext))
                .add("memberId", memberId)
                .add("priceId", priceId)
                .build()
        return ApiNet.get().Ali_Pay(body)
    }

    /**
     * Sends orderNo where the payment calls send priceId; the other seven keys match them.
     */
    fun QueryOrder(mContext: Context,
                   memberId: String,
                   orderNo: String): LiveData<Resource<ApiResponse<PayRulsetBean>>> {
        val body = FormBody.Builder()
                .add("verName", AppUtils.getVersionName(mContext))
                .add("verCode", "" + AppUtils.getVersionCode(mContext))
                .add("b", AppUtils.getDeviceBrand())
                .add("m", AppUtils.getSystemModel())
                .add("sv", AppUtils.getSystemVersion())
                .add("imei", AppUtils.getIMEI(mContext))
                .add("memberId", memberId)
                .add("orderNo", orderNo)
                .build()
        return ApiNet.get().QueryOrder(body)
    }

    /**
     * openId is sent under the form key od, and u_t is always 0 from this method.
     */
    fun getPackage(mContext: Context,
                   memberId: String,
                   openId: String): LiveData<Resource<ApiResponse<PackageBean>>> {
        return ApiNet.get().getPackage(AppUtils.getVersionName(mContext),
                AppUtils.getVersionCode(mContext),
                AppUtils.getDeviceBrand(),
                AppUtils.getSystemModel(),
                AppUtils.getSystemVersion(),
                AppUtils.getIMEI(mContext),
                memberId,
                openId, 0)
    }

    fun getPrice2(): LiveData<Resource<ApiResponse<List<Price>>>> {
        // Bypasses the service's base path. The full address is the unzip.api.base system property
        // (or its default) plus /unzip/initV3, passed as a @Url.
        return ApiNet.get().getPrice2(System.getProperty("unzip.api.base", "https://www.app-backend.example") + "/unzip/initV3")
    }

    /**
     * Posts a file hash with a password as a two-field form; the reply's data is a plain String.
     */
    fun addFileMd5(fileMd5: String, password: String): LiveData<Resource<ApiResponse<String>>> {
        val body = FormBody.Builder()
                .add("fileMd5", fileMd5)
                .add("password", password)
                .build()
        return ApiNet.get().addFileMd5(body)
    }

    fun queryFileMd5(fileMd5: String): LiveData<Resource<ApiResponse<QueryPassBean>>> {
        val body = FormBody.Builder()
                .add("fileMd5", fileMd5)
                .build()
        return ApiNet.get().queryFileMd5(body)
    }

    /**
     * Sends only memberId, with no device or version fields.
     */
    fun getVipMember(memberId: String): LiveData<Resource<ApiResponse<VipBean>>> {
        val body = FormBody.Builder()
                .add("memberId", memberId)
                .build()
        return ApiNet.get().getVipMember(body)
    }

    fun getTimes():LiveData<Resource<ApiResponse<TimesBean>>>{
        // Uses the same fixed package name as getDiscuss, sent to the iosFunctionSwitch endpoint.
        return ApiNet.get().getTimes("com.solvalin.unzip")
    }
}
