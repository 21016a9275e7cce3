/* Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk, not served here), written from this app's advertTools: no ad loads here. */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
