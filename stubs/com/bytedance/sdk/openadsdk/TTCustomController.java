/* Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk, not served here), written from this app's advertTools: no ad loads here. */
package com.bytedance.sdk.openadsdk;

/** What the app lets the SDK read about the device; the stand-in asks nothing. */
public abstract class TTCustomController {
    public String getDevImei() {
        return null;
    }

    public boolean alist() {
        return false;
    }

    public boolean isCanUseAndroidId() {
        return false;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }

    public String getDevOaid() {
        return null;
    }
}
