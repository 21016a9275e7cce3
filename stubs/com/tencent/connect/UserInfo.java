/* Stand-in for the QQ SDK (com.tencent.tauth / com.tencent.connect, not served here), written from this app's LoginActivity and ShareTools: there is no QQ app here. */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/** The profile of Tencent's stand-in identity, for a token that its login gave; else an error. */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (!Tencent.OPEN_ID.equals(token.getOpenId()) || !Tencent.ACCESS_TOKEN.equals(token.getAccessToken())) {
            listener.onError(new UiError(100030, "not signed in", "no QQ session for this token (stand-in)"));
            return;
        }
        try {
            listener.onComplete(new JSONObject().put("ret", 0).put("nickname", "QQ用户")
                    .put("figureurl_qq_1", "").put("gender", "男"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
