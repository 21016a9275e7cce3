/* Stand-in for the GDT ads SDK (com.qq.e, not served here), written from this app's advertTools: no ad loads here. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchFullScreenAndShowIn(ViewGroup container) {
        // No ad here: the "no ad" error, on the main thread, as the SDK would report it.
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(5004, "no ad (stand-in)")));
    }
}
