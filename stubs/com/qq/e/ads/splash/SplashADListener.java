/* Stand-in for the GDT ads SDK (com.qq.e, not served here), written from this app's advertTools: no ad loads here. */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilExpire);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
