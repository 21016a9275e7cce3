/* Stand-in for the GDT ads SDK (com.qq.e, not served here), written from this app's advertTools: no ad loads here. */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

/** Never loads, so it is never shown and grants nothing. */
public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        // No ad here: the "no ad" error, on the main thread, as the SDK would report it.
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(5004, "no ad (stand-in)")));
    }

    public void showAD() {
    }
}
