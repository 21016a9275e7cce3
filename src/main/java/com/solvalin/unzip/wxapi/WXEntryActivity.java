/*
 * Receives WeChat login and share results. onCreate passes the launching intent to the shared
 * WeChat API, which calls back onResp. A successful login posts the auth code to LiveDataBus under
 * "WX_CODE". Each handled outcome then closes the activity, except a denied or cancelled share.
 */
package com.solvalin.unzip.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.solvalin.unzip.base.BaseApplication;
import com.solvalin.unzip.tools.LiveDataBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * @Package:        com.solvalin.unzip.wxapi
 * @Description:     微信登陆回调处理
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * These are compared against resp.getType() to tell login from share responses.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.Companion.getInstance().getMWxApi().handleIntent(getIntent(), this);
    }


    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i("====", "errCode:" + resp.errCode);
        // ERR_AUTH_DENIED has no break and falls through into ERR_USER_CANCEL, so both are handled
        // alike. Other error codes leave the activity open.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //用户拒绝授权
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消
                if (RETURN_MSG_TYPE_SHARE != resp.getType()) {
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                Log.i("====", "getType:" + resp.getType());
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //用户同意
                        String code = ((SendAuth.Resp) resp).code;
                        // Sticky posting lets an observer that subscribes after this activity
                        // finishes still receive the code.
                        LiveDataBus.INSTANCE.with("WX_CODE").postStickyData(code);
                        finish();
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
