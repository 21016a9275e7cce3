/*
 * Runs the image tools end to end under Robolectric on real files. Most tests write images to test
 * storage, start the app through the splash, tap a Tools button, pick images in the picker and set
 * options on the tool screen. save then taps the action, waits for the done dialog and returns the
 * new files in DCIM/unzip, which are checked by decoded size, pixel colour or leading bytes.
 * Because save compares the folder before and after, one screen can be saved several times and
 * each call sees only its own output. VIP and feedback paths are switched through SpUtils keys set
 * before the tap.
 */
package com.solvalin.unzip.ui.image;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvalin.unzip.AppTestCase;
import com.solvalin.unzip.R;
import com.solvalin.unzip.bean.MediaInfo;
import com.solvalin.unzip.tools.SpUtils;
import com.solvalin.unzip.tools.view.CommentDialog;
import com.solvalin.unzip.tools.view.ConfirmDialog;
import com.solvalin.unzip.tools.view.CutView;
import com.solvalin.unzip.tools.view.HintDialog;
import com.solvalin.unzip.tools.view.ShowOnlyVipDialog;
import com.solvalin.unzip.ui.MainActivity;
import com.solvalin.unzip.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14–17: compress, convert, crop and rotate images, from the Tools tab, on real files. */
public class ImageJobsTest extends AppTestCase {

    @Test
    public void compressesBySizeWithLuban() throws IOException {
        File src = image("DCIM/Camera/big.jpg", 1600, 1200);
        ImageZipActivity zip = zipScreen(src);
        ((SeekBar) zip.findViewById(R.id.sk_size)).setProgress(200);
        check(zip, R.id.viewJPEG);
        File out = save(zip, R.id.viewConfirm).get(0);
        assertTrue(out.getName(), out.getName().endsWith("_压缩.jpg"));
        assertTrue(out.length() < src.length() && out.length() < 200 * 1024);
        assertEquals(800, bounds(out).outWidth);
    }

    @Test
    public void compressesByPixelsToPng() throws IOException {
        ImageZipActivity zip = zipScreen(image("DCIM/Camera/a.jpg", 800, 600));
        check(zip, R.id.viewPixel);
        ((EditText) zip.findViewById(R.id.edWidth)).setText("320");
        ((EditText) zip.findViewById(R.id.edHeight)).setText("200");
        File out = save(zip, R.id.viewConfirm).get(0);
        // No format button is checked here, yet the result is PNG; 320 by 200 is not the source's
        // 4:3, so the typed size is applied as given.
        assertEquals("png", kind(out));
        assertEquals(320, bounds(out).outWidth);
        assertEquals(200, bounds(out).outHeight);
    }

    /** Pixel mode with the height left empty asks for it, and makes nothing. */
    @Test
    public void pixelsWithEmptyHeightAskForIt() throws IOException {
        ImageZipActivity zip = zipScreen(image("DCIM/Camera/a.jpg", 800, 600));
        check(zip, R.id.viewPixel);
        ((EditText) zip.findViewById(R.id.edWidth)).setText("320");
        // Only the width is filled, so confirming must stop at the hint dialog.
        click(zip.findViewById(R.id.viewConfirm));
        assertTrue(latestDialog() instanceof HintDialog);
        assertTrue(outputs().isEmpty());
    }

    @Test
    public void compressesByScaleToJpg() throws IOException {
        ImageZipActivity zip = zipScreen(image("DCIM/Camera/a.png", 800, 600));
        check(zip, R.id.viewScale);
        check(zip, R.id.viewJPEG);
        ((SeekBar) zip.findViewById(R.id.sk_Scale)).setProgress(25);
        File out = save(zip, R.id.viewConfirm).get(0);
        assertEquals("jpg", kind(out));
        assertEquals(200, bounds(out).outWidth);
        // Scale 25 gives a quarter per side: 800 by 600 becomes 200 by 150, and the PNG source is
        // written as JPEG.
        assertEquals(150, bounds(out).outHeight);
    }

    /** A picked image that cannot be decoded is left out; the others are still resized, by pixels and by scale. */
    @Test
    public void resizesTheOthersWhenOneImageIsUndecodable() throws IOException {
        // broken() writes 4096 zero bytes under a .jpg name, so the picker lists it but it cannot
        // be decoded.
        ImageZipActivity zip = zipScreen(image("DCIM/Camera/a.jpg", 800, 600), broken("DCIM/Camera/bad.jpg"));
        SpUtils.INSTANCE.put("USER_STATES", "USER_STATES_VIP"); // several images at once
        check(zip, R.id.viewPixel);
        ((EditText) zip.findViewById(R.id.edWidth)).setText("320");
        ((EditText) zip.findViewById(R.id.edHeight)).setText("200");
        List<File> out = save(zip, R.id.viewConfirm);
        assertEquals(1, out.size());
        assertEquals(320, bounds(out.get(0)).outWidth);
        // The same screen is saved again, now by scale; save ignores the pixel output already on
        // disk, so only the new file is counted.
        check(zip, R.id.viewScale);
        ((SeekBar) zip.findViewById(R.id.sk_Scale)).setProgress(25);
        out = save(zip, R.id.viewConfirm);
        assertEquals(1, out.size());
        assertEquals(200, bounds(out.get(0)).outWidth);
    }

    /** Several images only for a VIP; Luban leaves those under the asked size alone, and a bad file still ends the batch. */
    @Test
    public void compressesSeveralForVipOnly() throws IOException {
        File big = image("DCIM/Camera/big.jpg", 1600, 1200);
        File small = image("DCIM/Camera/small.jpg", 400, 300);
        // At 300 KB of zeros the bad file is larger than the 200 KB target, unlike small.jpg.
        File bad = storage("DCIM/Camera/bad.jpg");
        try (OutputStream o = new FileOutputStream(bad)) {
            o.write(new byte[300 * 1024]);
        }
        ImageZipActivity zip = zipScreen(big, small, bad);
        ((SeekBar) zip.findViewById(R.id.sk_size)).setProgress(200);
        click(zip.findViewById(R.id.viewConfirm));
        // Without the VIP state, three images stop at the VIP dialog and nothing is written.
        assertTrue(latestDialog() instanceof ShowOnlyVipDialog);
        assertTrue(outputs().isEmpty());

        SpUtils.INSTANCE.put("USER_STATES", "USER_STATES_VIP");
        List<File> out = save(zip, R.id.viewConfirm);
        // Only big.jpg yields a file, halved to 800 px; small.jpg is under the target and the bad
        // file makes nothing.
        assertEquals(1, out.size());
        assertEquals(800, bounds(out.get(0)).outWidth);
    }

    @Test
    public void convertsToWebpJpgAndPng() throws IOException {
        File src = image("DCIM/Camera/a.jpg", 300, 200);
        Activity list = openTool(R.id.srcFormat, ImageListActivity.class);
        select(list, src);
        click(list.findViewById(R.id.btn_save));
        ImageFormatActivity format = follow(list, ImageFormatActivity.class);
        SpUtils.INSTANCE.put("USER_STATES", "USER_STATES_VIP"); // three uses in a row, no comment dialog
        int[] buttons = {R.id.viewWebp, R.id.viewJpg, R.id.viewPng};
        String[] kinds = {"webp", "jpg", "png"};
        for (int i = 0; i < 3; i++) {
            // Each pass reuses the screen: the format is switched and saved, and the width stays
            // 300, so converting never resizes.
            check(format, buttons[i]);
            File out = save(format, R.id.viewConfirm).get(0);
            assertEquals(kinds[i], kind(out));
            assertEquals(300, bounds(out).outWidth);
        }
    }

    /** The image picker left and opened again at once lists each image once. */
    @Test
    public void pickerOpenedAgainListsEachImageOnce() throws IOException {
        for (int i = 0; i < 5; i++) {
            image("DCIM/Camera/p" + i + ".jpg", 64, 48);
        }
        SplashActivity splash = launch(SplashActivity.class);
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000);
        MainActivity main = follow(splash, MainActivity.class);
        click(main.findViewById(R.id.srcFormat));
        // The first picker is closed before its listing is waited for; if its scan fed the second
        // picker too, the count would be 10, not 5.
        follow(main, ImageListActivity.class).finish(); // back at once
        click(main.findViewById(R.id.srcFormat));
        RecyclerView view = follow(main, ImageListActivity.class).findViewById(R.id.mImageRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) view.getAdapter();
        waitUntil(() -> !adapter.getItems().isEmpty(), 20000);
        assertEquals(5, adapter.getItems().size());
    }

    /** A listed image that cannot be decoded is left out; the other is still converted. */
    @Test
    public void convertsTheOtherWhenOneImageIsUndecodable() throws IOException {
        File src = image("DCIM/Camera/a.jpg", 300, 200);
        File bad = broken("DCIM/Camera/bad.jpg");
        ArrayList<MediaInfo> list = new ArrayList<>(Arrays.asList(
                new MediaInfo(1, src.getPath(), 0, src.length(), 5, src.getName(), false, true),
                new MediaInfo(2, bad.getPath(), 0, bad.length(), 5, bad.getName(), false, true)));
        // The tool screen is launched directly with both entries in the type extra, skipping the
        // picker.
        ImageFormatActivity format = launch(ImageFormatActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ImageFormatActivity.class).putParcelableArrayListExtra("type", list));
        check(format, R.id.viewPng);
        List<File> out = save(format, R.id.viewConfirm);
        assertEquals(1, out.size());
        assertEquals("png", kind(out.get(0)));
    }

    /** Past one use the comment dialog offers the review row for this job, and a review resets this job's count. */
    @Test
    public void formatCommentDialogOffersReview() throws IOException {
        SpUtils.INSTANCE.put("showVip", true);
        SpUtils.INSTANCE.put("showDiscuss", true);
        // Counters start at 2 for format and 3 for zip, so the checks below can tell which one the
        // review touched: format falls to 1, zip stays 3.
        SpUtils.INSTANCE.put("INTENT_IMAGE_FORMAT", 2);
        SpUtils.INSTANCE.put("INTENT_IMAGE_ZIP", 3);
        File src = image("DCIM/Camera/a.jpg", 30, 20);
        ArrayList<MediaInfo> list = new ArrayList<>(Arrays.asList(
                new MediaInfo(1, src.getPath(), 0, src.length(), 5, src.getName(), false, true)));
        ImageFormatActivity format = launch(ImageFormatActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ImageFormatActivity.class).putParcelableArrayListExtra("type", list));
        // The confirm tap shows the comment dialog instead of converting, which is why no output
        // appears.
        click(format.findViewById(R.id.viewConfirm));
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof CommentDialog);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_comment).getVisibility());
        click(dialog.findViewById(R.id.tv_comment));
        assertEquals(1, (int) SpUtils.INSTANCE.getInt("INTENT_IMAGE_FORMAT"));
        assertEquals(3, (int) SpUtils.INSTANCE.getInt("INTENT_IMAGE_ZIP"));
        assertTrue(outputs().isEmpty());
    }

    @Test
    public void cropsFreeAndToEachRatio() throws IOException {
        ImageCutSizeActivity cut = (ImageCutSizeActivity) pickOne(R.id.image_cut, ImageCutSizeActivity.class,
                image("DCIM/Camera/a.jpg", 800, 600));
        idle(500);
        int[] buttons = {R.id.btn_free, R.id.btn_1_1, R.id.btn_16_9, R.id.btn_9_16, R.id.btn_4_3, R.id.btn_3_4};
        // Expected width-to-height per button; the free box comes out near 400/120, about 3.33,
        // and 0.03 of slack absorbs pixel rounding.
        float[] ratios = {400 / 120f, 1, 16 / 9f, 9 / 16f, 4 / 3f, 3 / 4f};
        for (int i = 0; i < buttons.length; i++) {
            check(cut, buttons[i]);
            BitmapFactory.Options out = bounds(save(cut, R.id.saveVideo).get(0));
            assertEquals("ratio " + i, ratios[i], out.outWidth / (float) out.outHeight, 0.03f);
        }
    }

    /** At 9:16 the box spans the image's height; a side or corner dragged outward keeps it inside and at 9:16. */
    @Test
    public void cropKeepsTallRatioWhenASideIsDraggedOut() throws IOException {
        ImageCutSizeActivity cut = (ImageCutSizeActivity) pickOne(R.id.image_cut, ImageCutSizeActivity.class,
                image("DCIM/Camera/a.jpg", 800, 600));
        waitUntil(() -> ((ImageView) cut.findViewById(R.id.viewImage)).getDrawable() != null, 10000); // box fitted to it
        idle(500);
        check(cut, R.id.btn_9_16);
        CutView box = cut.findViewById(R.id.cv_video);
        // Each grip is a getCutArr index and a height fraction: index 0 holds the box's left x and
        // 2 its right x.
        float[][] grips = {{0, 0.5f}, {2, 0.5f}, {0, 0}}; // left and right side at mid height, the top-left corner
        for (float[] grip : grips) {
            int side = (int) grip[0];
            float x = box.getCutArr()[side];
            // The drag moves (side - 1) tenths of the view width: side 0 goes a tenth left and
            // side 2 a tenth right, both outward; y sits 2 px below the grip height.
            drag(box, x, box.getHeight() * grip[1] + 2, x + (side - 1) * box.getWidth() / 10f);
            BitmapFactory.Options out = bounds(save(cut, R.id.saveVideo).get(0));
            assertEquals(Arrays.toString(grip), 9 / 16f, out.outWidth / (float) out.outHeight, 0.03f);
            // The height must stay the source's 600 px within 6, so the box keeps spanning the
            // whole image.
            assertEquals(600, out.outHeight, 6);
        }
    }

    @Test
    public void rotatesRightAndLeft() throws IOException {
        ImageRatateActivity rotate = (ImageRatateActivity) pickOne(R.id.image_rotate, ImageRatateActivity.class,
                image("DCIM/Camera/a.jpg", 400, 300));
        click(rotate.findViewById(R.id.bt_clockwise));
        Bitmap right = BitmapFactory.decodeFile(save(rotate, R.id.saveVideo).get(0).getPath());
        // One right turn then two left turns nets a single left turn from the source, which the
        // second save captures.
        click(rotate.findViewById(R.id.bt_inverse));
        click(rotate.findViewById(R.id.bt_inverse));
        Bitmap left = BitmapFactory.decodeFile(save(rotate, R.id.saveVideo).get(0).getPath());
        // A right turn of 400 by 300 gives 300 by 400.
        assertEquals(300, right.getWidth());
        assertEquals(400, right.getHeight());
        // The source's bottom-left (green) turns to the top-left on a right turn, its top-right (red) on a left one.
        assertTrue(Color.green(right.getPixel(2, 2)) > 200 && Color.red(right.getPixel(2, 2)) < 50);
        assertTrue(Color.red(left.getPixel(2, 2)) > 200 && Color.green(left.getPixel(2, 2)) < 50);
        assertEquals(300, left.getWidth());
    }

    /**
     * Opens the picker from the compress button, selects every image given and follows to the
     * compress screen.
     */
    private static ImageZipActivity zipScreen(File... images) {
        Activity list = openTool(R.id.zipSrc, ImageListActivity.class);
        select(list, images);
        click(list.findViewById(R.id.btn_save));
        return follow(list, ImageZipActivity.class);
    }

    private static Activity pickOne(int tool, Class<? extends Activity> screen, File image) {
        // Crop and rotate take one image, so they use the single-choice picker.
        Activity list = openTool(tool, ImageRadioListActivity.class);
        select(list, image);
        return follow(list, screen);
    }

    /** Starts the app (the splash reads the backend's switches and limits) and taps a Tools tab button. */
    private static <A extends Activity> A openTool(int button, Class<A> screen) {
        SplashActivity splash = launch(SplashActivity.class);
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000);
        MainActivity main = follow(splash, MainActivity.class);
        click(main.findViewById(button));
        return follow(main, screen);
    }

    /** Taps the images' tiles in a picker once its scan has listed them. */
    @SuppressWarnings("unchecked")
    private static void select(Activity list, File... images) {
        RecyclerView view = list.findViewById(R.id.mImageRecyclerView);
        BaseQuickAdapter<MediaInfo, ?> adapter = (BaseQuickAdapter<MediaInfo, ?>) view.getAdapter();
        // The wait only needs as many items as images asked for; the loop then finds each by name
        // and scrolls it into view so its tile has a view holder.
        waitUntil(() -> adapter.getItemCount() >= images.length, 20000);
        idle(300);
        for (File image : images) {
            int position = 0;
            while (!adapter.getItems().get(position).getPath().endsWith(image.getName())) position++;
            view.scrollToPosition(position);
            idle(100);
            click(view.findViewHolderForAdapterPosition(position).itemView);
        }
    }

    private static void drag(View view, float from, float y, float to) {
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down lands at from and the move and up at to, all at the same y and sharing one down
            // time, so the view sees one straight horizontal drag.
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    action == MotionEvent.ACTION_DOWN ? from : to, y, 0));
        }
        idle(100);
    }

    private static void check(Activity screen, int radio) {
        ((CompoundButton) screen.findViewById(radio)).setChecked(true);
        // The idle lets the screen react to the change before the next step.
        idle(300);
    }

    /** Taps the button and waits for the done dialog; returns the files it made in DCIM/unzip. */
    private static List<File> save(Activity screen, int button) {
        List<File> before = outputs();
        // The dialog on show before the tap is kept, so the wait needs a new ConfirmDialog, not an
        // earlier one still counted as latest.
        Dialog done = latestDialog();
        click(screen.findViewById(button));
        waitUntil(() -> latestDialog() != done && latestDialog() instanceof ConfirmDialog, 60000);
        latestDialog().dismiss();
        List<File> made = outputs();
        // Files present before the tap are removed from the listing, leaving only what this save
        // made.
        made.removeAll(before);
        return made;
    }

    private static List<File> outputs() {
        // The x name is only a way to reach DCIM/unzip through storage().
        File[] files = storage("DCIM/unzip/x").getParentFile().listFiles();
        return new ArrayList<>(Arrays.asList(files));
    }

    /** A real image (JPEG, or PNG by its name): red rises to the right, green downwards, blue in 8 px squares. */
    public static File image(String path, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Red rises with x and green with y to about 255 at the far edges; blue is 64 on
                // alternate 8 px squares, e.g. x 8, y 0 gives (1 + 0) % 2 * 64 = 64.
                row[x] = Color.rgb(x * 255 / width, y * 255 / height, (x / 8 + y / 8) % 2 * 64);
            }
            bitmap.setPixels(row, 0, width, 0, y, width, 1);
        }
        File file = storage(path);
        try (OutputStream out = new FileOutputStream(file)) {
            // The extension picks the encoder, at quality 95.
            bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** A file named as an image whose data is not one (as a damaged or half-copied photo). */
    private static File broken(String path) throws IOException {
        File file = storage(path);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        }
        return file;
    }

    public static BitmapFactory.Options bounds(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so outWidth and outHeight are set without decoding pixels; on a
        // decode error they are -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options;
    }

    /** The format that the file's data is in, by its first bytes. */
    public static String kind(File file) throws IOException {
        byte[] head = new byte[12];
        try (InputStream in = new FileInputStream(file)) {
            in.read(head);
        }
        // JPEG data starts with FF D8, PNG with 0x89 followed by P, and WebP is a RIFF file with
        // WEBP at offset 8, of which the first two letters are checked; anything else is ?.
        if (head[0] == (byte) 0xFF && head[1] == (byte) 0xD8) return "jpg";
        if (head[0] == (byte) 0x89 && head[1] == 'P') return "png";
        if (head[8] == 'W' && head[9] == 'E') return "webp";
        return "?";
    }
}
