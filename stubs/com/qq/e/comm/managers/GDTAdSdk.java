/* Stand-in for the GDT ads SDK (com.qq.e, not served here), written from this app's advertTools: no ad loads here. */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    public static void initWithoutStart(Context context, String appId) {
    }
}
