/*
 * Resizes a batch of image files on a background AsyncTask and writes each result to a new gallery
 * image file, then reports the written paths through CompressCallBack. compressPhotoByScale
 * multiplies both sides of every image by one factor through a Matrix, while compressPhotoToSize
 * stretches every image to a fixed width and height. Both tasks decode each input with
 * getDiskBitmap and pass the resized bitmap and its list index to SaveBitmap. They collect the
 * non-null returned paths in their own fileList, which onPostExecute hands to the callback on the
 * main thread. getBitmap is a separate decoder that subsamples large images toward a 720x1280
 * bound.
 */
package com.solvalin.unzip.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CompressPhotoUtils {
    private static ProgressDialog progressDialog;
    /**
     * @param mContext
     * @param list_path  刚开始选中的图片路径
     * @param format     缩小到的格式
     */

    public static void compressPhotoByScale(Context mContext, List<String> list_path, float scale, String format, CompressCallBack compressCallBack) {
        // execute() has to be called on the main thread so that onPostExecute, and with it the
        // callback, runs there; the task keeps the caller's list object itself, not a copy.
        new CompressScaleTask(mContext, list_path, scale, format, compressCallBack).execute();
    }

    /**
     * The output is exactly width by height, so the aspect ratio only survives if the caller
     * passes matching numbers; for example 4000x3000 resized to 800x800 squeezes the width more
     * than the height.
     */
    public static void compressPhotoToSize(Context mContext, List<String> list_path, int width, int height, String format, CompressCallBack compressCallBack) {
        new CompressSizeTask(mContext, list_path, width, height, format, compressCallBack).execute();
    }

    /**
     * The factor applies to both axes, so a scale of 0.5 turns a 4000x3000 image into 2000x1500.
     */
    static class CompressScaleTask extends AsyncTask<Void, Integer, Integer> {
        private CompressCallBack callBack;
        private final float scale;
        private final String format;
        private Context context;
        private List<String> list = new ArrayList<>();
        /**
         * Holds only the most recently decoded source bitmap; each loop pass overwrites it.
         */
        private Bitmap mCommonbitmap;
        // Each batch has its own result list, which its callback receives.
        private final List<String> fileList = new ArrayList<>();

        CompressScaleTask(Context context, List<String> list, float scale, String format, CompressCallBack callBack) {
            this.context = context;
            this.list = list;
            this.scale = scale;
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
            // One matrix is built before the loop and serves every image, since the factor is the
            // same for all of them.
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            for (int x = 0; x < list.size(); x++) {
                mCommonbitmap = getDiskBitmap(list.get(x));
                // A missing or undecodable image is skipped.
                if (mCommonbitmap == null) continue;
                // The source rectangle covers the whole bitmap, so nothing is cropped; the matrix
                // does the scaling and filter=true smooths the result.
                Bitmap bitmap1 = Bitmap.createBitmap(mCommonbitmap, 0, 0, mCommonbitmap.getWidth(), mCommonbitmap.getHeight(), matrix, true);
                // The loop index x, not a count of saved files, goes into the file name, so names
                // keep the input position even after skipped images.
                String savedBitmap = SaveBitmap(bitmap1, x, format, context);
                if (savedBitmap != null) fileList.add(savedBitmap);
            }
            // onPostExecute ignores the Integer result, so null is enough here.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Integer aVoid) {
            // Holds, in input order, only the paths SaveBitmap returned for images that decoded;
            // an empty list means none did.
            callBack.success(fileList);
        }
    }

    static class CompressSizeTask extends AsyncTask<Void, Integer, Integer> {
        private CompressCallBack callBack;
        private final int width, height;
        private final String format;
        private Context context;
        private List<String> list = new ArrayList<>();
        private Bitmap mCommonbitmap;
        // Each batch has its own result list, which its callback receives.
        private final List<String> fileList = new ArrayList<>();

        CompressSizeTask(Context context, List<String> list, int width, int height, String format, CompressCallBack callBack) {
            this.context = context;
            this.list = list;
            this.width = width;
            this.height = height;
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
            for (int x = 0; x < list.size(); x++) {
                mCommonbitmap = getDiskBitmap(list.get(x));
                if (mCommonbitmap == null) continue;
                // Unlike the scale task, no matrix is needed: createScaledBitmap computes the
                // per-axis factors from the target size itself.
                Bitmap bitmap1 = Bitmap.createScaledBitmap(mCommonbitmap, width, height, true);
                String savedBitmap = SaveBitmap(bitmap1, x, format, context);
                if (savedBitmap != null) fileList.add(savedBitmap);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Integer aVoid) {
            callBack.success(fileList);
        }
    }

    /**
     * Decodes in two passes: the first only reads the image dimensions into opts, the second
     * decodes pixels subsampled so a large landscape image shrinks toward 720 wide or a large
     * portrait one toward 1280 high.
     */
    public static Bitmap getBitmap(String filePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);

        // If the file cannot be read, the decoder reports -1 for both sides, so no branch matches,
        // sampleSize stays 1 and the second decode returns null.
        int width = opts.outWidth;
        int height = opts.outHeight;
        float maxW = 720;
        float maxH = 1280;
        int sampleSize = 1;
        // The ratio is truncated to int. For example, 4000x3000 gives 4000/720 = 5.55, so sampleSize = 5.
        // A square image matches neither branch and is decoded at full size.
        if (width > height && width > maxW) {
            sampleSize = (int) (opts.outWidth / maxW);
        } else if (width < height && height > maxH) {
            sampleSize = (int) (opts.outHeight / maxH);
        }
        // The flag must be cleared before the second decode, or that call would again return only
        // the bounds.
        opts.inJustDecodeBounds = false;
        // The decoder rounds inSampleSize down to a power of two, so sampleSize = 5 samples every 4th
        // pixel.
        opts.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(filePath, opts);
    }

    /**
     * Builds the target name from the current time to the second, the caller's index and a fixed
     * marker, so two images saved in the same second differ only by index; FilesTool supplies a
     * gallery Uri with the "." + format extension and FileUriUtils turns it into a file path.
     */
    public static String SaveBitmap(Bitmap mBitmap, int index, String format, Context mContext) {
        String path = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date(System.currentTimeMillis());
        String suffix = "." + format;
        String format_time = simpleDateFormat.format(date);

        try {
            // If no target path can be obtained, null is returned and the batch skips this image.
            path = FileUriUtils.INSTANCE.getByUri(mContext, FilesTool.INSTANCE.getSaveToGalleryImageUri(mContext, suffix, format_time + index + "压缩"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            // Only "png" selects PNG; any other format string, "jpg" or "webp" included, is
            // written as JPEG at quality 90, and PNG ignores the quality value.
            mBitmap.compress(format.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // A write failure is only logged; the path is still returned and the batch still
            // records it.
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Decodes at full resolution without subsampling; a file that is absent or cannot be decoded
     * gives null, and an exception, such as from a null path, is caught and also gives null.
     */
    private static Bitmap getDiskBitmap(String pathString) {
        Bitmap bitmap = null;
        try {
            File file = new File(pathString);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Called once per batch, on the main thread, with that batch's own list of saved paths.
     */
    public interface CompressCallBack {
        void success(List<String> fileList);
    }


}
