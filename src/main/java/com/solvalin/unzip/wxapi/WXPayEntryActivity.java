/*
 * Receives WeChat payment results through the shared WeChat API, in onCreate and again in
 * onNewIntent. onResp reports the outcome on LiveDataBus under "BaseResp_Success" and then closes
 * the activity.
 */
package com.solvalin.unzip.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solvalin.unzip.base.BaseApplication;
import com.solvalin.unzip.tools.LiveDataBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.Objects;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private String order_no_Wechat;
    private String mMemberId;

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Objects.requireNonNull(BaseApplication.Companion.getInstance()).getMWxApi().handleIntent(getIntent(), this);

    }

    /**
     * setIntent keeps getIntent in step with the newest launch before that intent is handled.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Objects.requireNonNull(BaseApplication.Companion.getInstance()).getMWxApi().handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored and the activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 posts "1" and any other code posts "2". The value is sticky, so a later
            // observer still receives it.
            if (resp.errCode == 0) {
                LiveDataBus.INSTANCE.with("BaseResp_Success").postStickyData("1");
                finish();
            } else {
                LiveDataBus.INSTANCE.with("BaseResp_Success").postStickyData("2");
                finish();

            }
        }
    }
}
