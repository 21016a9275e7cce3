/* Stand-in for the QQ SDK (com.tencent.tauth / com.tencent.connect, not served here), written from this app's LoginActivity and ShareTools: there is no QQ app here. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login completes at once, through its listener, with one stand-in QQ identity (as QQ would after
 * the user agrees); share reports an error to the listener at once.
 */
public class Tencent {
    static final UiError NO_QQ = new UiError(-6, "QQ is not installed", "no QQ app on this host (stand-in)");
    /** The stand-in identity that login answers. */
    public static final String OPEN_ID = "qq-stand-in-openid", ACCESS_TOKEN = "qq-stand-in-token";

    private final QQToken token = new QQToken();

    public static void setIsPermissionGranted(boolean granted) {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** Valid once a login has given it a token (the stand-in's token lasts 90 days). */
    public boolean isSessionValid() {
        return token.getAccessToken() != null;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        try {
            listener.onComplete(new JSONObject().put("ret", 0).put("openid", OPEN_ID)
                    .put("access_token", ACCESS_TOKEN).put("expires_in", "7776000"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(NO_QQ);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(NO_QQ);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }
}
