/*
 * Stand-in for Matisse's SingleMediaScanner (com.zhihu.matisse.internal.utils, not served here),
 * written from its callers (ui/image/ImageRatateActivity, ImageCutSizeActivity). The host's media
 * store here (host.MediaProvider) reads the files at each query, so a scan has nothing to add: the
 * listener hears onScanFinish on the main thread at once.
 */
package com.zhihu.matisse.internal.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SingleMediaScanner {

    public interface ScanListener {
        void onScanFinish();
    }

    public SingleMediaScanner(Context context, String path, ScanListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onScanFinish);
    }
}
