/*
 * Exercises the Works tab against real files in test storage under Robolectric, with one test per
 * sub-tab and one checking that the video picker refreshes after a rename. Each test first writes
 * its fixtures: JPEGs from a Bitmap, clips with ffmpeg, a zip with 7z or plain text. It then opens
 * a sub-tab through openWorks, polls until the list fills, taps share, rename or delete, and
 * checks both the screen and the disk. Shared content is read back through the content resolver as
 * a receiving app would. The @Before step stores the storage-permission flag ahead of each test.
 */
package com.solvalin.unzip.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.tabs.TabLayout;
import com.solvalin.unzip.AppTestCase;
import com.solvalin.unzip.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvalin.unzip.bean.MediaInfo;
import com.solvalin.unzip.tools.FilesTool;
import com.solvalin.unzip.tools.SpUtils;
import com.solvalin.unzip.ui.MainActivity;
import com.solvalin.unzip.ui.image.ShowImageActivity;
import com.solvalin.unzip.ui.video.VideoListActivity;
import com.solvalin.unzip.ui.video.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the Works tab — images, videos, archives and extracted files the app made. */
public class WorksJobsTest extends AppTestCase {

    /** As after a session in which the user granted storage access (ToolsFragment stores it). */
    @Before
    public void storageGranted() {
        SpUtils.INSTANCE.put("TAG_PERMISSION", true);
    }

    @Test
    public void imagesSwipeShareRenameAndDelete() throws Exception {
        // The files differ by a minute in age and in width, 40 against 30 px, so later checks tell
        // them apart by decoded width; the viewer opening on two.jpg at 1/2 shows the newer file
        // comes first.
        File one = jpeg("DCIM/unzip/one.jpg", 40, System.currentTimeMillis() - 60_000);
        File two = jpeg("DCIM/unzip/two.jpg", 30, System.currentTimeMillis());
        MainActivity main = openWorks(0);
        RecyclerView grid = view(main, ImageListFragment.class, R.id.mImageRecyclerView);
        waitUntil(() -> grid.getAdapter().getItemCount() == 2, 10000);
        // followMarshalled passes the viewer's intent through a Parcel first, so the extras it
        // carries must survive parceling as they would on a device.
        click(item(grid, 0));
        ShowImageActivity show = followMarshalled(main, ShowImageActivity.class);
        TextView number = show.findViewById(R.id.imageNumber);
        assertEquals("1/2", number.getText().toString());
        assertEquals("two.jpg", title(show));

        ((ViewPager) show.findViewById(R.id.viewPager)).setCurrentItem(1); // swiped
        idle(100);
        assertEquals("2/2", number.getText().toString());
        click(show.findViewById(R.id.viewShare));
        byte[] sent = shared(show);
        // Width 40 proves the shared bytes are one.jpg, the page now shown, and not two.jpg at 30.
        assertEquals(40, BitmapFactory.decodeByteArray(sent, 0, sent.length).getWidth());

        click(show.findViewById(R.id.viewReName));
        // The name is typed without an extension; the checks below show .jpg is kept and the old
        // file is gone.
        rename(latestDialog(), "renamed");
        File renamed = storage("DCIM/unzip/renamed.jpg");
        assertTrue(renamed.isFile() && !one.exists());
        assertEquals(40, BitmapFactory.decodeFile(renamed.getPath()).getWidth());
        // Right after the rename the toolbar shows the bare typed name, and only after leaving the
        // page and coming back does it show the full file name; both forms are pinned.
        assertEquals("renamed", title(show));
        ViewPager pager = show.findViewById(R.id.viewPager);
        pager.setCurrentItem(0);
        pager.setCurrentItem(1); // swiped back, the page names the renamed file
        idle(100);
        assertEquals("renamed.jpg", title(show));

        // Deleting on the second of two pages leaves one, so the counter drops to 1/1 and two.jpg
        // is shown; deleting that last image then closes the viewer.
        click(show.findViewById(R.id.viewDelete)); // the last page
        click(latestDialog().findViewById(R.id.viewConfirm));
        assertFalse(renamed.exists());
        assertEquals("1/1", number.getText().toString());
        assertEquals("two.jpg", title(show));
        click(show.findViewById(R.id.viewDelete));
        click(latestDialog().findViewById(R.id.viewConfirm));
        assertFalse(two.exists());
        assertTrue(show.isFinishing());
        waitUntil(() -> grid.getAdapter().getItemCount() == 0, 10000);
    }

    /** A page swiped out of reach is let go, with the image it shows. */
    @Test
    public void imagePagesSwipedAwayAreReleased() throws Exception {
        for (int i = 0; i < 3; i++) jpeg("DCIM/unzip/" + i + ".jpg", 40, System.currentTimeMillis() - i * 60_000);
        MainActivity main = openWorks(0);
        RecyclerView grid = view(main, ImageListFragment.class, R.id.mImageRecyclerView);
        waitUntil(() -> grid.getAdapter().getItemCount() == 3, 10000);
        click(item(grid, 0));
        ViewPager pager = followMarshalled(main, ShowImageActivity.class).findViewById(R.id.viewPager);
        WeakReference<View> first = new WeakReference<>(pager.getChildAt(0));
        // Page 0 is now two steps away, beyond the one neighbour a ViewPager keeps on each side by
        // default.
        pager.setCurrentItem(2, false); // on to the last page
        idle(100);
        // Garbage collection is requested on every poll; the weak reference clears only once
        // nothing holds the view, and otherwise the wait fails after 10 s.
        waitUntil(() -> {
            System.gc();
            return first.get() == null;
        }, 10000);
    }

    @Test
    public void videoPlaysAndIsSharedRenamedAndDeleted() throws Exception {
        File clip = video("DCIM/unzip/clip.mp4");
        MainActivity main = openWorks(1);
        RecyclerView grid = view(main, VideoListFragment.class, R.id.viewList);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1, 20000);
        click(item(grid, 0));
        VideoPlayActivity play = follow(main, VideoPlayActivity.class);
        Jzvd player = play.findViewById(R.id.viewVideos);
        assertEquals(clip.getPath(), player.jzDataSource.getCurrentUrl());
        long start = SystemClock.uptimeMillis();
        waitUntil(() -> player.state == Jzvd.STATE_AUTO_COMPLETE, 10000);
        // The 1900 ms floor leaves 100 ms of slack under the clip's 2 s, so a player that jumps
        // straight to its completed state fails.
        assertTrue(SystemClock.uptimeMillis() - start >= 1900); // played its 2 s to the end

        click(play.findViewById(R.id.viewShare));
        assertEquals(clip.length(), shared(play).length);
        click(play.findViewById(R.id.viewReName));
        rename(latestDialog(), "film");
        File film = storage("DCIM/unzip/film.mp4");
        assertTrue(film.isFile() && !clip.exists());
        // ffprobe prints the container duration as a line such as duration=2.000000, so the match
        // confirms the renamed file is still the intact two-second clip.
        assertTrue(run("ffprobe", "-v", "error", "-show_entries", "format=duration", film.getPath()).contains("duration=2"));

        click(play.findViewById(R.id.viewDelete));
        click(latestDialog().findViewById(R.id.viewConfirm));
        assertFalse(film.exists());
        assertTrue(play.isFinishing());
        waitUntil(() -> grid.getAdapter().getItemCount() == 0, 20000);
    }

    @Test
    public void archiveIsSharedThenDeleted() throws Exception {
        File text = storage("Documents/a.txt");
        Files.writeString(text.toPath(), "alpha");
        File zip = storage("Download/unzip/Zip_List/pack.zip");
        // 7z picks the zip format from the .zip name; the archive sits in the folder this sub-tab
        // lists.
        run("7z", "a", zip.getPath(), text.getPath());
        MainActivity main = openWorks(2);
        Fragment zips = fragment(main, ZipListFragment.class);
        RecyclerView list = zips.requireView().findViewById(R.id.viewList);
        waitUntil(() -> texts(list, R.id.viewName).equals(List.of("pack.zip")), 10000);

        click(item(list, 0).findViewById(R.id.iv_check_zip));
        click(zips.requireView().findViewById(R.id.share));
        File copy = storage("shared.zip");
        // The shared bytes are written back to a file for 7z to list, which checks that a real
        // archive holding a.txt was handed on.
        Files.write(copy.toPath(), shared(main));
        assertTrue(run("7z", "l", copy.getPath()).contains("a.txt"));

        click(zips.requireView().findViewById(R.id.viewDelete));
        click(latestDialog().findViewById(R.id.viewConfirm));
        waitUntil(() -> !zip.exists() && texts(list, R.id.viewName).isEmpty(), 10000);
    }

    @Test
    public void extractedFilesAreBrowsedOpenedAndDeleted() throws Exception {
        Files.writeString(storage("Download/unzip/UnZip_List/pack/a.txt").toPath(), "alpha");
        Files.writeString(storage("Download/unzip/UnZip_List/pack/inner/b.txt").toPath(), "bravo");
        MainActivity main = openWorks(3);
        Fragment unzipped = fragment(main, UnzipListFragment.class);
        RecyclerView list = unzipped.requireView().findViewById(R.id.recyclerView);
        RecyclerView path = unzipped.requireView().findViewById(R.id.filename_recyclerView);
        assertEquals(List.of("pack"), texts(list, R.id.tv_name));

        click(row(list, "pack"));
        click(row(list, "inner"));
        assertEquals(List.of("b.txt"), texts(list, R.id.tv_name));
        assertEquals(List.of("pack", "inner"), texts(path, R.id.tv_back_file));
        click(item(path, 0));
        // After tapping the first breadcrumb the list shows inner ahead of a.txt, although
        // alphabetical order would put a.txt first.
        assertEquals(List.of("inner", "a.txt"), texts(list, R.id.tv_name));

        // Tapping a file starts an ACTION_VIEW intent with a text MIME type, and reading its URI
        // must give that file's own text.
        click(row(list, "a.txt"));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/plain", open.getType());
        try (InputStream in = main.getContentResolver().openInputStream(open.getData())) {
            assertEquals("alpha", new String(in.readAllBytes()));
        }

        click(row(list, "inner").findViewById(R.id.iv_check));
        click(unzipped.requireView().findViewById(R.id.viewDelete));
        click(latestDialog().findViewById(R.id.viewConfirm));
        waitUntil(() -> texts(list, R.id.tv_name).equals(List.of("a.txt")), 10000);
        assertFalse(storage("Download/unzip/UnZip_List/pack/inner/b.txt").exists());

        // The path's parent is the UnZip_List folder itself, so the whole tree, pack included, is
        // deleted without the fragment being told.
        FilesTool.INSTANCE.deleteDirectory(storage("Download/unzip/UnZip_List/x").getParent()); // removed by another app
        click(unzipped.requireView().findViewById(R.id.tv_back_file));
        assertEquals(List.of(), texts(list, R.id.tv_name));
    }

    /**
     * A video renamed in the player, where the video jobs end, shows renamed in the video picker
     * when the user comes back to it (the screens below are stopped meanwhile, as on a phone).
     */
    @Test
    public void videoRenamedInPlayerShowsInThePickerOnReturn() throws Exception {
        File clip = video("DCIM/clip.mp4");
        // Controllers replace launch here so each screen's lifecycle can be stepped by hand; the
        // picker is built from the intent the main screen started.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(200);
        click(main.get().findViewById(R.id.videoFormat));
        ActivityController<VideoListActivity> picker = Robolectric.buildActivity(VideoListActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        main.pause().stop();
        RecyclerView list = picker.get().findViewById(R.id.viewList);
        waitUntil(() -> paths(list).equals(List.of(clip.getPath())), 20000);

        VideoPlayActivity.startActivity(picker.get(), clip.getPath());
        picker.pause().stop();
        VideoPlayActivity play = follow(picker.get(), VideoPlayActivity.class);
        click(play.findViewById(R.id.viewReName));
        rename(latestDialog(), "film");
        play.finish();
        // Restarting and resuming the picker is the return from the player; the wait passes only
        // once the adapter's items name the new path.
        picker.restart().resume();
        waitUntil(() -> paths(list).equals(List.of(storage("DCIM/unzip/film.mp4").getPath())), 20000);
    }

    /** Main screen → the Works tab (bottom bar) → the given sub-tab. */
    private static MainActivity openWorks(int tab) {
        MainActivity main = launch(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        idle(200);
        TabLayout tabs = fragment(main, WorksFragment.class).requireView().findViewById(R.id.tabLayoutMain);
        // Sub-tab indexes as the tests use them: 0 images, 1 videos, 2 archives, 3 extracted
        // files.
        tabs.getTabAt(tab).select();
        idle(200);
        return main;
    }

    /** As follow, with the intent marshalled as Android passes it to the next activity. */
    private static <A extends Activity> A followMarshalled(Activity from, Class<A> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Writing the intent to a Parcel and reading it back yields a copy rebuilt from bytes, as
        // when an intent crosses to another activity; the rewind is needed because reading starts
        // at the current position, left at the end by the write.
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The copy's extras are unparceled on first access, and any app Parcelable among them
        // needs the app's class loader to be rebuilt.
        copy.setExtrasClassLoader(type.getClassLoader());
        return launch(type, copy);
    }

    private static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static RecyclerView view(MainActivity main, Class<? extends Fragment> type, int id) {
        return fragment(main, type).requireView().findViewById(id);
    }

    private static View item(RecyclerView list, int position) {
        // The idle lets pending layout run; findViewHolderForAdapterPosition returns null for a
        // row not laid out, and reading itemView from it then throws.
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the given view in each shown row, top to bottom. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Every adapter position must be laid out; rows lacking the view are skipped, which can
        // make the result shorter than the adapter.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = item(list, i).findViewById(id);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    private static View row(RecyclerView list, String name) {
        int index = texts(list, R.id.tv_name).indexOf(name);
        assertTrue(name + " not shown", index >= 0);
        return item(list, index);
    }

    private static String title(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private static void rename(Dialog dialog, String name) {
        ((TextView) dialog.findViewById(R.id.input_text)).setText(name);
        click(dialog.findViewById(R.id.viewConfirm));
    }

    /** What the last share chooser hands on, read as the receiving app would. */
    private static byte[] shared(Activity activity) throws Exception {
        // The share goes out as a chooser whose EXTRA_INTENT holds the ACTION_SEND intent; its
        // EXTRA_STREAM URI is opened and read whole.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    private static File jpeg(String path, int width, long modified) throws Exception {
        File file = storage(path);
        Bitmap bitmap = Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // setLastModified returns false on failure, so the assertion stops a date from silently
        // not being set; the dates fix the files' order.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    private static List<String> paths(RecyclerView list) {
        List<String> paths = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItems()) paths.add(((MediaInfo) item).getPath());
        return paths;
    }

    private static File video(String path) throws Exception {
        File file = storage(path);
        // The test pattern at 64x48 and 5 frames a second for 2 s gives a 10-frame clip; -y
        // overwrites any file already there.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=5", "-t", "2", file.getPath());
        return file;
    }

    private static String run(String... command) throws Exception {
        // Stderr is merged into stdout and read fully before waitFor, so a filled pipe cannot
        // stall the process; a non-zero exit fails with the output as the message.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(out, 0, p.waitFor());
        return out;
    }
}
