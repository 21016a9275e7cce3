/* Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk, not served here), written from this app's advertTools: no ad loads here. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** init and start succeed; every load reports "no ad" on the main thread, so the app's fallback runs. */
public class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final int NO_AD = 20001;
    private static final String NO_AD_MSG = "no ad (stand-in)";

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return context -> new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
                post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MSG)));
            }

            @Override
            public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                post(() -> listener.onError(NO_AD, NO_AD_MSG));
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                post(() -> listener.onError(NO_AD, NO_AD_MSG));
            }
        };
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
