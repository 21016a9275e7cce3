/*
 * Re-encodes image files into another format on a background AsyncTask and writes each to a new
 * gallery image file. convertAll starts a ConvertTask, which for each input path obtains a target
 * path from FilesTool and FileUriUtils and calls convert to decode and re-compress the image. The
 * task hands its collected target paths to ConvertCallBack on the main thread. convert can also be
 * called on its own for a single file.
 */
package com.solvalin.unzip.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SrcConverter {

    /**
     * Matching is exact and case-sensitive: "jpg" and "png" are lower case while "WEBP" must be
     * upper case, so "webp", "jpeg" or any other string falls back to JPEG.
     */
    public static void convert(String format, String imagePath, String path)  {
        Bitmap bitmap;
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        if (format.equals("jpg")) {
            compressFormat = Bitmap.CompressFormat.JPEG;
        }
        if (format.equals("png")) {
            compressFormat = Bitmap.CompressFormat.PNG;
        }
        if (format.equals("WEBP")) {
            compressFormat = Bitmap.CompressFormat.WEBP;
        }

        bitmap = BitmapFactory.decodeFile(imagePath);
        // A missing or undecodable image gives null: nothing is written for it.
        if (bitmap == null) {
            return;
        }
        // The output stream is opened only after a successful decode, and try-with-resources
        // closes it even when compress or flush fails.
        try (BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(path))){

            // Quality 90 affects JPEG and WEBP, while PNG ignores it; flush runs only when
            // compress reports success.
            if (bitmap.compress(compressFormat, 90, fos)){
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns at once, and results arrive later through convertCallBack; it has to be called on
     * the main thread because AsyncTask.execute requires it.
     */
    public static void convertAll(Context mContext, List<String> list_path, String format, ConvertCallBack convertCallBack) {
        new ConvertTask(mContext,list_path,format,convertCallBack).execute();

    }


    static class ConvertTask extends AsyncTask<Void, Integer, Integer> {
        private ConvertCallBack callBack;
        private final String format;
        private Context context;
        private List<String> list = new ArrayList<>();
        // This task's own result paths: a conversion started meanwhile neither clears nor adds
        // to them.
        private final List<String> fileList = new ArrayList<>();

        ConvertTask(Context context, List<String> list, String format, ConvertCallBack callBack) {
            this.context = context;
            this.list = list;
            this.format = format;
            this.callBack = callBack;

        }

        @Override
        protected void onPreExecute() {
        }

        /**
         * @functon : 当前处理方式是，将压缩到本地的图片数据进行处理
         */
        @Override
        protected Integer doInBackground(Void... params) {
            for (int i = 0; i < list.size(); i++) {
                String path = "";
                String imagePath = "";
                String suffix = "";
                // A new formatter per pass stamps each target with the current second, and the
                // index i keeps the names of files handled within the same second apart.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                Date date = new Date(System.currentTimeMillis());
                imagePath = list.get(i);
                suffix = "." + format;
                String format_time = simpleDateFormat.format(date) + "转格式";
                try {
                    // An image whose target path cannot be obtained is skipped; the others are
                    // still converted.
                    path = FileUriUtils.INSTANCE.getByUri(context, FilesTool.INSTANCE.getSaveToGalleryImageUri(context, suffix, format_time + i + "转格式"));
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }

                convert(format,imagePath,path);
                // The path is recorded whether or not convert managed to write the file.
                fileList.add(path);
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Integer aVoid) {
            // Runs on the main thread with this task's list.
            callBack.success(fileList);
        }
    }

    public interface ConvertCallBack {
        void success(List<String> list);
    }
}
