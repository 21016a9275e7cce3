/*
 * Declares the backend endpoints as Retrofit methods, each returning LiveData of a
 * Resource-wrapped ApiResponse through the call adapter set up in ApiNet. Most POSTs take a
 * prebuilt OkHttp FormBody as @Body. wx_login and getPackage instead list their fields one by one.
 */
package com.solvalin.unzip.net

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
import com.solvalin.unzip.bean.QueryPassBean
import com.solvalin.unzip.bean.TimesBean
import com.solvalin.unzip.bean.VipBean

import okhttp3.FormBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    @FormUrlEncoded
    @POST("/unzip/wx_login")
    fun wx_login(@Field("verName") verName: String,
                 @Field("verCode") verCode: Int,
                 @Field("b") b: String,
                 @Field("m") m: String,
                 @Field("sv") sv: String,
                 @Field("imei") imei: String,
                 @Field("code") code: String): LiveData<Resource<ApiResponse<LoginBean>>>

    /**
     * A RequestBody such as FormBody skips the Gson converter and is sent exactly as ApiManager
     * built it, with its form content type.
     */
    @POST("/unzip/qq_login")
    fun qq_login(@Body body: FormBody): LiveData<Resource<ApiResponse<LoginBean>>>

    @POST("/unzip/wechat_pay")
    fun Wechat_pay(@Body t_user: FormBody): LiveData<Resource<ApiResponse<OrderInofBean>>>

    @POST("/unzip/ali_pay")
    fun Ali_Pay(@Body t_user: FormBody): LiveData<Resource<ApiResponse<OrderAliBean>>>

    @POST("/unzip/queryOrder")
    fun QueryOrder(@Body t_user: FormBody): LiveData<Resource<ApiResponse<PayRulsetBean>>>

    /**
     * The od field carries the open id and u_t carries the caller's integer. Retrofit encodes
     * every field.
     */
    @FormUrlEncoded
    @POST("/unzip/initV2")
    fun getPackage(@Field("verName") verName: String,
                   @Field("verCode") verCode: Int,
                   @Field("b") b: String,
                   @Field("m") m: String,
                   @Field("sv") sv: String,
                   @Field("imei") imei: String,
                   @Field("memberId") memberId: String,
                   @Field("od") od: String,
                   @Field("u_t") u_t: Int): LiveData<Resource<ApiResponse<PackageBean>>>


    @GET
    fun getPrice2(@Url url: String): LiveData<Resource<ApiResponse<List<Price>>>>

    /**
     * Lives under /audioclip rather than /unzip, on the same host.
     */
    @POST("/audioclip/initV2")
    fun getConfigMsg(@Body body: FormBody): LiveData<Resource<ApiResponse<ConfigMsg>>>

    /**
     * A GET whose three query parameters are appended to the URL.
     */
    @GET("/service/api/functionSwitch")
    fun getAppInfo(@Query("packageName") packageName: String,
                   @Query("functionName") functionName: String,
                   @Query("versionNumber") versionNumber: String): LiveData<Resource<ApiResponse<AppInfo>>>

    @GET("/service/api/iosFunctionSwitch")
    fun getTimes(@Query("packageName") packageName: String): LiveData<Resource<ApiResponse<TimesBean>>>

    /**
     * The reply's data is parsed as a bare String.
     */
    @POST("/fileMd5/add")
    fun addFileMd5(@Body body: FormBody): LiveData<Resource<ApiResponse<String>>>

    @POST("/fileMd5/query")
    fun queryFileMd5(@Body body: FormBody): LiveData<Resource<ApiResponse<QueryPassBean>>>


    @POST("/unzip/getVipMember")
    fun getVipMember(@Body body: FormBody): LiveData<Resource<ApiResponse<VipBean>>>

}
