/*
 * Starts the analytics and login SDKs on every call, and the two ad SDKs only when the stored
 * "showAdvert" flag is true; a missing flag counts as false.
 */
package com.solvalin.unzip.tools

import android.content.Context
import com.qq.e.comm.managers.GDTAdSdk
import com.solvalin.unzip.base.BaseApplication
import com.solvalin.unzip.tools.advertTools.TTAdManagerHolder

object InitSDKTools {

    fun initSDK(mContext: Context){
        UMengTools.preInit(mContext)
        if(SpUtils.getBoolean("showAdvert",false) == true){
            TTAdManagerHolder.init(mContext)
            GDTAdSdk.initWithoutStart(mContext,"YOUR_GDT_APP_ID")
        }
        BaseApplication.initQQ()
    }
}
