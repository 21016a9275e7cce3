/* Stand-in for the QQ SDK (com.tencent.tauth / com.tencent.connect, not served here), written from this app's LoginActivity and ShareTools: there is no QQ app here. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

/** Never signed in: login and share report an error to the listener at once. */
public class Tencent {
    static final UiError NO_QQ = new UiError(-6, "QQ is not installed", "no QQ app on this host (stand-in)");

    private final QQToken token = new QQToken();
    private String openId;

    public static void setIsPermissionGranted(boolean granted) {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(NO_QQ);
        return -1;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(NO_QQ);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(NO_QQ);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public QQToken getQQToken() {
        return token;
    }
}
