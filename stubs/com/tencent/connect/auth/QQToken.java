/* Stand-in for the QQ SDK (com.tencent.tauth / com.tencent.connect, not served here), written from this app's LoginActivity and ShareTools: there is no QQ app here. */
package com.tencent.connect.auth;

/** The session a UserInfo call is made for: what Tencent was given after its login. */
public class QQToken {
    private String accessToken;
    private String openId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
