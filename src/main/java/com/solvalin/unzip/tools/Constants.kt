/*
 * Gathers the app's shared constants in one singleton: string keys for saved settings, intent
 * extras and refresh or login messages, integer type codes, image format names, and storage
 * directory paths. Most string constants hold their own name as their value, so readers and
 * writers must share the same constant. The path fields are computed once, when the object is
 * first used, from the external storage root.
 */
package com.solvalin.unzip.tools

import android.os.Environment

object Constants {
    const val showAdvert = "showAdvert" //显示广告
    const val showVip = "showVip" //显示vip
    const val showDiscuss = "showDiscuss" //开启讨论群入口
    /**
     * Unlike the keys around it, this constant holds a timestamp in text form, so any code that
     * parses it must match its layout exactly.
     */
    const val TAG_ADVERT_SHOWTIME: String = "2022-04-12 18:00:00" //广告显示规则
    /**
     * Like secretKey below, this holds only the name under which a value is stored or passed, not
     * the value itself.
     */
    const val accessKey = "accessKey"
    const val secretKey = "secretKey"

    const val Current_Time_Millis = "Current_Time_Millis" //当前时间
    const val WX_CODE = "WX_CODE" //微信code
    const val WX_CODE_02 = "WX_CODE_02" //微信code
    const val LoginSuccess = "LoginSuccess" //登录成功
    const val LoginOut = "LoginOut"  //退出登录
    const val PaySuccess = "PaySuccess" //支付成功
    const val HasDiscuss = "HasDiscuss" //加入讨论群

    const val TAG_PERMISSION = "TAG_PERMISSION" //检查权限

    const val NUMBER_USES = "NUMBER_USES"

    const val Login_type = "Login_type" //登录方式
    const val BaseResp_Success = "BaseResp_Success" //微信授权成功
    const val USER_LOGIN_WECHAT = "USER_LOGIN_WECHAT"
    const val USER_LOGIN_QQ = "USER_LOGIN_QQ"
    const val USER_LOGIN_PHONE = "USER_LOGIN_PHONE"

    const val REVIEW_APP = "REVIEW_APP" // 强制用户评论
    const val GOOD_REVIEW = "GOOD_REVIEW" // 引导用户好评
    const val FRIST_COME_APP = "FRIST_COME_APP" // 判断是首次进入app
    const val MAX_TIMES = "MAX_TIMES" // 强制用户评论启动的最大次数
    const val NOW_TIME = "NOW_TIME" // 用于记录强制评论显示时机

    /**
     * The value here differs from the constant's name, so a lookup by the literal name will not
     * find it.
     */
    const val INTENT_KEY = "type"
    const val INTENT_TITLE = "title"

    const val TIMES_VIDEO_ZIP = "TIMES_VIDEO_ZIP"
    const val TIMES_IMAGE_ZIP = "TIMES_IMAGE_ZIP"
    const val TIMES_IMAGE_FORMAT = "TIMES_IMAGE_FORMAT"
    const val TIMES_VIDEO_FORMAT = "TIMES_VIDEO_FORMAT"
    const val TIMES_AUDIO_ADD = "TIMES_AUDIO_ADD"

    const val VIDEO_TIME = "VIDEO_TIME"

    /**
     * These four values are lowercase, unlike most keys, and any matching by exact string must use
     * them as written.
     */
    const val LOOK_IMAGE = "look_image"
    const val LOOK_ZIP_FILE = "look_zip_file"
    const val LOOK_UNZIP_FILE = "look_unzip_file"
    const val LOOK_VIDEO = "look_video"

    /**
     * These three codes are distinct integers, so a selected type can be told apart with a when or
     * an equality check.
     */
    const val TYPE_SIZE = 1
    const val TYPE_PIXEL = 2
    const val TYPE_SCALE = 3

    /**
     * 登录方式
     */
    const val USER_LOGIN_WAY = "USER_LOGIN_WAY"

    /**
     * 返回/保存用户数据
     */
    const val USER_BEAN = "USER_BEAN"

    /**
     * 返回/保存用户状态
     */
    const val USER_STATES = "USER_STATES"

    /**
     * 返回/保存用户状态 >>> 未登录
     */
    const val USER_STATES_NOTLOGIN = "USER_STATES_NOTLOGIN"

    /**
     * 返回/保存用户状态 >>> 登录
     */
    const val USER_STATES_LOGIN = "USER_STATES_LOGIN"

    /**
     * 返回/保存用户状态 >>> 用户vip
     */
    const val USER_STATES_VIP = "USER_STATES_VIP"

    // 相互传递的类型
    const val REFRESH_VIDEO_LIST = "REFRESH_VIDEO_LIST"
    const val REFRESH_IMAGE_LIST = "REFRESH_IMAGE_LIST"
    const val REFRESH_ZIP_FILE_LIST = "REFRESH_ZIP_FILE_LIST"
    const val REFRESH_UNZIP_FILE_LIST = "REFRESH_UNZIP_FILE_LIST"

    const val INTENT_TEXT = "INTENT_TEXT"
    const val INTENT_IMAGE_ZIP = "INTENT_IMAGE_ZIP"
    const val INTENT_IMAGE_ROTATE = "INTENT_IMAGE_ROTATE"
    const val INTENT_IMAGE_FORMAT = "INTENT_IMAGE_FORMAT"
    const val INTENT_IMAGE_CUT = "INTENT_IMAGE_CUT"

    const val INTENT_VIDEO_PATH = "INTENT_VIDEO_PATH"
    const val INTENT_AUDIO_PATH = "INTENT_AUDIO_PATH"
    const val INTENT_VIDEO_ZIP = "INTENT_VIDEO_ZIP"
    const val INTENT_VIDEO_ROTATE = "INTENT_VIDEO_ROTATE"
    const val INTENT_VIDEO_FORMAT = "INTENT_VIDEO_FORMAT"
    const val INTENT_VIDEO_CUT = "INTENT_VIDEO_CUT"
    const val INTENT_VIDEO_ADD_AUDIO = "INTENT_VIDEO_ADD_AUDIO"
    const val INTENT_AUDIO = "INTENT_AUDIO"
    const val INTENT_AUDIO_ADD = "INTENT_AUDIO_ADD"

    const val INTENT_LIST = "INTENT_LIST"
    const val INTENT_KER = "INTENT_KER"

    /**
     * FORMAT_WEBP is uppercase while jpg and png are lowercase, so a case-sensitive comparison
     * must use the exact value.
     */
    const val FORMAT_JPG = "jpg"
    const val FORMAT_PNG = "png"
    const val FORMAT_WEBP = "WEBP"
    
    const val INTENT_FILE_ZIP = "INTENT_FILE_ZIP"
    const val INTENT_FILE_UNZIP = "INTENT_FILE_UNZIP"
    
    const val INTENT_VIDEO_MERGE = "INTENT_VIDEO_MERGE"
    const val INTENT_VIDEO_ZIP_BATCH = "INTENT_VIDEO_ZIP_BATCH"

    /**
     * 项目根目录
     */
    var PATH_APP = Environment.getExternalStorageDirectory().toString()

    /**
     * 视频输出目录
     */
    var PATH_VIDEO = "$PATH_APP/DCIM/saveVideoPath"

    /**
     * 编辑的视频缓存目录
     */
    var PATH_VIDEO_02 = "$PATH_APP/DCIM/saveVideoPath02"

    /**
     * 音频输出目录
     */
    var PATH_AUDIO = "$PATH_APP/Music/saveVideoPath"

    /**
     * 临时的视频缓存目录
     */
    var PATH_TEMPORARY = "$PATH_APP/saveVideoPathTemporary"

    /**
     * 存储一些需要的数据
     */
    var PATH_APPDATA = Environment.getExternalStorageDirectory().toString() + "/system008_"
}
