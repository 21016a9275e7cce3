/*
 * Downloads a URL to a file asynchronously with OkHttp and reports progress, success or failure
 * through OnDownloadListener. get hands out one shared instance, so all downloads use a single
 * OkHttpClient. download enqueues the request and returns at once. The listener methods are then
 * called from OkHttp's background thread, not the caller's. onResponse streams the body to
 * destFileDir/destFileName in 2 KB chunks and closes both streams at the end.
 */
package com.solvalin.unzip.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    private static DownloadUtil downloadUtil;

    /**
     * Lazily creates the shared instance on the first call. Later calls return that same object.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private final OkHttpClient okHttpClient;

    private DownloadUtil() {
        // One client is reused for every download, so all requests share its connection pool and
        // dispatcher.
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url               下载连接
     * @param destFileDir       下载的文件储存目录
     * @param destFileName      下载文件名称
     * @param onDownloadListener 下载回调
     */
    public void download(String url, final String destFileDir, final String destFileName, final OnDownloadListener onDownloadListener) {
        // 创建一个Request
        final Request request = new Request.Builder().url(url).build();
        // 加入调度
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Only transport failures arrive here. An HTTP error status goes to onResponse,
                // which reports it as a failure too.
                onDownloadListener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The loop reads at most 2048 bytes per read and writes exactly the count read.
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dir = new File(destFileDir);

                // Missing parent directories are created. A failure to create them shows up later,
                // when FileOutputStream throws, and is then reported as a failed download.
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File file = new File(dir, destFileName);
                try {
                    is = response.body().byteStream();
                    // An error status (404, 500, ...) is a failed download: its body is no file.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the length is unknown, and then no progress is
                    // reported.
                    long total = response.body().contentLength();
                    // The file is opened only after a successful status, so an error response does
                    // not truncate an existing file of that name.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent of bytes so far, for example sum 3072 of total 4096 gives 0.75
                        // times 100, or 75. With total -1 the value is negative, and the check
                        // below skips it.
                        int progress = (int) (sum * 1.0f / total * 100);
                        if (total > 0) {
                            onDownloadListener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    onDownloadListener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Failures while reading, writing or checking the status are all reported
                    // here, and onDownloadSuccess is not called.
                    onDownloadListener.onDownloadFailed(e);
                } finally {
                    // The streams are closed separately so that a failure closing one still lets
                    // the other close. Close errors are ignored.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
