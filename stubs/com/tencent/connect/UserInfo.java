/* Stand-in for the QQ SDK (com.tencent.tauth / com.tencent.connect, not served here), written from this app's LoginActivity and ShareTools: there is no QQ app here. */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-6, "QQ is not installed", "no QQ app on this host (stand-in)"));
    }
}
