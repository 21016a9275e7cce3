/* Stand-in for the QQ SDK (com.tencent.tauth / com.tencent.connect, not served here), written from this app's LoginActivity and ShareTools: there is no QQ app here. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
