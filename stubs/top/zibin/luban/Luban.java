/*
 * Stand-in for Luban (top.zibin.luban 1.1.x, not served here), written from the builder calls that
 * ui/image/ImageZipActivity makes: each image over ignoreBy KB is decoded at a power-of-two scale
 * that brings its long side to at most 1280 px and saved as JPEG (PNG when focusAlpha keeps an
 * alpha channel) into the target dir; a path that the filter turns down comes back as it is, as
 * does one at or under ignoreBy. Work runs off the main thread; the listener hears on it.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private boolean focusAlpha;
        private CompressionPredicate filter;
        private OnRenameListener renameListener;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreBy = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            filter = predicate;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                for (String path : paths) {
                    main.post(listener::onStart);
                    try {
                        File result = filter != null && !filter.apply(path) ? new File(path) : compress(path);
                        main.post(() -> listener.onSuccess(result));
                    } catch (IOException | RuntimeException e) {
                        main.post(() -> listener.onError(e));
                    }
                }
            }, "Luban").start();
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (source.length() <= ignoreBy * 1024L) return source;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("Not an image: " + path);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IOException("Cannot decode " + path);
            boolean png = focusAlpha && bitmap.hasAlpha();
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir() + "/luban_disk_cache");
            dir.mkdirs();
            String name = renameListener != null ? renameListener.rename(path)
                    : System.currentTimeMillis() + (png ? ".png" : ".jpg");
            File out = new File(dir, name);
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, stream);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
