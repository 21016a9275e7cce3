/* Stand-in for the QQ SDK (com.tencent.tauth / com.tencent.connect, not served here), written from this app's LoginActivity and ShareTools: there is no QQ app here. */
package com.tencent.connect.auth;

/** The session a UserInfo call is made for; there is none here. */
public class QQToken {
}
