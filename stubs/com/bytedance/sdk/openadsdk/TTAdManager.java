/* Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk, not served here), written from this app's advertTools: no ad loads here. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
