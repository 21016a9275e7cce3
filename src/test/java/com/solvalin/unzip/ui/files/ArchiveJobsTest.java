/*
 * Drives the compress and extract screens through the real activities under Robolectric and checks
 * the resulting archives with external ffmpeg and 7z processes. Each test writes media or
 * documents into storage, launches MainActivity, follows into the picker table or the unzip list,
 * fills dialogs by setting their views directly, then waits for a ConfirmDialog to appear. Before
 * a row is tapped, the RecyclerView is laid out at a fixed 720x1440 size so that view holders
 * exist. Rows are read from the BaseQuickAdapter's item list. run fails the test on a non-zero
 * exit and returns the output, while exit only returns the code, for commands that are expected to
 * fail.
 */
package com.solvalin.unzip.ui.files;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.solvalin.unzip.AppTestCase;
import com.solvalin.unzip.R;
import com.solvalin.unzip.bean.MediaInfo;
import com.solvalin.unzip.tools.view.ConfirmDialog;
import com.solvalin.unzip.tools.view.ReNameUnZipDialog;
import com.solvalin.unzip.ui.MainActivity;
import com.solvalin.unzip.ui.image.ImageListActivity;
import com.solvalin.unzip.ui.video.VideoMultipleListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 and 5: compress picked files to an archive, extract an archive (with its password). */
public class ArchiveJobsTest extends AppTestCase {

    /**
     * Packs one file from each of five pickers, each with a different format or option, then one
     * folder from the phone browser, and finally counts what the archive list shows.
     */
    @Test
    public void compressFromEveryPicker() throws Exception {
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=5", "-t", "2", storage("DCIM/clip.mp4").getPath());
        // Twelve seconds of 96 kHz noise hardly compresses, so the volume size "1" set below must
        // split it into at least a second volume, a.7z.002.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "anoisesrc=d=12:r=96000", storage("Music/tone.wav").getPath());
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=red:size=32x32", "-frames:v", "1", storage("Pictures/pic.png").getPath());
        Files.writeString(storage("Documents/doc.pdf").toPath(), "%PDF-1.4 ".repeat(200));
        Files.writeString(storage("Download/app.apk").toPath(), "PK".repeat(500));
        Files.writeString(storage("Notes/a.txt").toPath(), "note");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.zipFile));
        FileTableActivity table = follow(main, FileTableActivity.class);

        // Video picker with the password switch on: the zip must open with "secret" and refuse
        // "wrong".
        Dialog dialog = pick(table, R.id.rl_Video, VideoMultipleListActivity.class);
        check(dialog, R.id.switchButton);
        text(dialog, R.id.input_text, "secret");
        closeDone(compress(dialog, "v"));
        File zip = zipList("v.zip");
        assertTrue(run("7z", "l", zip.getPath()).contains("clip.mp4"));
        run("7z", "t", "-psecret", zip.getPath());
        // exit is used rather than run because 7z must fail here, and run would assert a zero
        // exit.
        assertNotEquals(0, exit("7z", "t", "-pwrong", zip.getPath()));

        // 7z format with split volumes; the listing is taken from the first volume, .001, which 7z
        // joins with the rest.
        dialog = pick(table, R.id.rl_Audio, AudioMultipleListActivity.class);
        check(dialog, R.id.rb_7z);
        check(dialog, R.id.switchButtonFen);
        text(dialog, R.id.evZipSize, "1");
        closeDone(compress(dialog, "a"));
        assertTrue(zipList("a.7z.002").exists());
        assertTrue(run("7z", "l", zipList("a.7z.001").getPath()).contains("tone.wav"));

        dialog = pick(table, R.id.rl_Src, ImageListActivity.class);
        check(dialog, R.id.rb_tar);
        closeDone(compress(dialog, "i"));
        assertTrue(run("7z", "l", zipList("i.tar").getPath()).contains("pic.png"));

        // An emptied level field keeps the default level instead of throwing.
        dialog = pick(table, R.id.rl_Txt, FilesMultipleListActivity.class);
        text(dialog, R.id.evZipLevel, "");
        closeDone(compress(dialog, "d"));
        assertTrue(run("7z", "l", zipList("d.zip").getPath()).contains("doc.pdf"));

        // The level counts without split volumes too: level 0 stores.
        dialog = pick(table, R.id.rl_Apk, ApkMultipleListActivity.class);
        check(dialog, R.id.rb_7z);
        text(dialog, R.id.evZipLevel, "0");
        closeDone(compress(dialog, "k"));
        // With -slt, 7z prints a Method line per entry; "Copy" means the file was stored
        // uncompressed.
        String listing = run("7z", "l", "-slt", zipList("k.7z").getPath());
        assertTrue(listing, listing.contains("app.apk") && listing.contains("Method = Copy"));

        // The phone browser ticks the whole Notes folder, and its zip button opens the archive
        // dialog directly, with no picker in between.
        click(table.findViewById(R.id.ll_phoneStore));
        PhoneFileListActivity phone = follow(table, PhoneFileListActivity.class);
        RecyclerView files = phone.findViewById(R.id.recyclerView);
        click(row(files, "Notes").findViewById(R.id.iv_check));
        click(phone.findViewById(R.id.tv_zip));
        Dialog done = compress(latestDialog(), "p");
        assertTrue(run("7z", "l", zipList("p.zip").getPath()).contains("a.txt"));
        // zipList("") is the Zip_List folder itself; the test waits until only archive files are
        // left in it.
        waitUntil(() -> Arrays.stream(zipList("").listFiles()).noneMatch(File::isDirectory), 10000); // staging gone
        click(done.findViewById(R.id.viewConfirm)); // "查看"
        // "View" finishes the table screen and leaves MainActivity on pager page index 1.
        assertTrue(table.isFinishing());
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) main.findViewById(R.id.view_pager)).getCurrentItem());

        click(table.findViewById(R.id.rl_Zip));
        RecyclerView archives = follow(table, ZipListActivity.class).findViewById(R.id.mZipRecyclerView);
        // The five expected are v.zip, i.tar, d.zip, k.7z and p.zip; the split volumes of a are
        // not among them.
        waitUntil(() -> items(archives) == 5, 10000); // a.7z is in volumes
    }

    /** A password typed and then switched off again is not used: the archive is not encrypted. */
    @Test
    public void passwordSwitchedOffLeavesArchivePlain() throws Exception {
        // A single small PDF, so the document picker has exactly one row to tick.
        Files.writeString(storage("Documents/doc.pdf").toPath(), "%PDF-1.4 ");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.zipFile));
        Dialog dialog = pick(follow(main, FileTableActivity.class), R.id.rl_Txt, FilesMultipleListActivity.class);
        check(dialog, R.id.switchButton);
        text(dialog, R.id.input_text, "secret");
        ((CompoundButton) dialog.findViewById(R.id.switchButton)).setChecked(false);
        closeDone(compress(dialog, "d"));
        String listing = run("7z", "l", "-slt", zipList("d.zip").getPath());
        // -slt prints "Encrypted = +" for an encrypted entry, so its absence shows a plain
        // archive.
        assertTrue(listing, listing.contains("doc.pdf") && !listing.contains("Encrypted = +"));
    }

    /** The audio picker left and opened again at once lists each track once. */
    @Test
    public void audioPickerOpenedAgainListsEachTrackOnce() throws Exception {
        // Four tracks t0 to t3 at 300, 400, 500 and 600 Hz.
        for (int i = 0; i < 4; i++) {
            run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=d=2:f=" + (300 + 100 * i), storage("Music/t" + i + ".mp3").getPath());
        }
        FileTableActivity table = table();
        click(table.findViewById(R.id.rl_Audio));
        // Finishing the picker at once abandons its first load; the reopened list must hold
        // exactly the four tracks, with no rows added twice.
        follow(table, AudioMultipleListActivity.class).finish(); // back at once
        click(table.findViewById(R.id.rl_Audio));
        RecyclerView list = follow(table, AudioMultipleListActivity.class).findViewById(R.id.mImageRecyclerView);
        waitUntil(() -> items(list) > 0, 20000);
        assertEquals(4, items(list));
    }

    /** The archive list opened right after the document picker lists the archives alone. */
    @Test
    public void archiveListAfterTheDocumentPickerListsArchivesAlone() throws Exception {
        // One video, one audio file, one PDF and one zip; after the document picker is left, only
        // the zip may be listed.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=5", "-t", "2", storage("DCIM/clip.mp4").getPath());
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=d=2", storage("Music/tone.mp3").getPath());
        Files.writeString(storage("Documents/doc.pdf").toPath(), "%PDF-1.4 ".repeat(200));
        Files.writeString(storage("src/a.txt").toPath(), "hello");
        // src/a.txt is a text file outside the archive folders and is only packed into plain.zip.
        run("7z", "a", storage("Download/plain.zip").getPath(), storage("src/a.txt").getPath());
        FileTableActivity table = table();
        click(table.findViewById(R.id.rl_Txt));
        follow(table, FilesMultipleListActivity.class).finish(); // back at once
        click(table.findViewById(R.id.rl_Zip));
        RecyclerView list = follow(table, ZipListActivity.class).findViewById(R.id.mZipRecyclerView);
        waitUntil(() -> items(list) > 0, 20000);
        assertEquals(List.of(storage("Download/plain.zip").getPath()), paths(list));
    }

    @Test
    public void extractArchive() throws Exception {
        // The same file is packed twice, plainly and with the password "key".
        Files.writeString(storage("src/a.txt").toPath(), "hello");
        run("7z", "a", storage("Download/plain.zip").getPath(), storage("src/a.txt").getPath());
        run("7z", "a", "-pkey", storage("Download/locked.zip").getPath(), storage("src/a.txt").getPath());
        UnZipFileActivity unzip = openUnzip();
        RecyclerView list = unzip.findViewById(R.id.viewFile);
        // Waits for exactly the two archives before either one is tapped.
        waitUntil(() -> items(list) == 2, 10000);
        // An encrypted zip asks for its password at once.
        tapArchive(list, "locked.zip");
        // The password section is shown as soon as the encrypted zip is tapped.
        assertEquals(View.VISIBLE, latestDialog().findViewById(R.id.viewBottomPass).getVisibility());
        click(latestDialog().findViewById(R.id.viewClose));
        tapArchive(list, "plain.zip");
        Dialog dialog = latestDialog();
        // The plain zip's dialog hides the password section.
        assertEquals(View.GONE, dialog.findViewById(R.id.viewBottomPass).getVisibility());
        text(dialog, R.id.input_name, "out");
        click(dialog.findViewById(R.id.viewConfirm));
        waitUntil(() -> latestDialog() instanceof ConfirmDialog, 20000);
        // Extraction lands under UnZip_List/<typed name>, here "out".
        assertEquals("hello", Files.readString(storage("Download/unzip/UnZip_List/out/a.txt").toPath()));
        click(latestDialog().findViewById(R.id.viewConfirm)); // "查看"
        assertTrue(unzip.isFinishing());
    }

    /**
     * A 7z archive asks for its password after the plain try fails, again after a wrong one; the
     * right one, shared, is found again through the backend for the same file.
     */
    @Test
    public void encryptedArchivePassword() throws Exception {
        Files.writeString(storage("src/s.txt").toPath(), "secret text");
        run("7z", "a", "-pqwerty", storage("Download/locked.7z").getPath(), storage("src/s.txt").getPath());
        UnZipFileActivity unzip = openUnzip();
        RecyclerView list = unzip.findViewById(R.id.viewFile);
        // Position 0 is the only archive in storage.
        tapItem(list, 0);
        Dialog dialog = latestDialog();
        text(dialog, R.id.input_name, "x");
        // Confirming with no password fails, and the dialog comes back with its password section.
        click(dialog.findViewById(R.id.viewConfirm));
        dialog = awaitPasswordDialog(dialog);
        text(dialog, R.id.input_name, "x");
        text(dialog, R.id.input_text, "wrong");
        click(dialog.findViewById(R.id.viewConfirmBom));
        // The wrong password leads to yet another new dialog, which awaitPasswordDialog tells
        // apart from the previous one.
        dialog = awaitPasswordDialog(dialog);
        text(dialog, R.id.input_name, "x");
        text(dialog, R.id.input_text, "qwerty");
        click(dialog.findViewById(R.id.viewConfirmBom)); // "share password" is ticked by default
        waitUntil(() -> latestDialog() instanceof ConfirmDialog, 20000);
        assertEquals("secret text", Files.readString(storage("Download/unzip/UnZip_List/x/s.txt").toPath()));

        // Later, the same archive again: "find password" fills in the shared one.
        unzip = openUnzip();
        // The archive is tapped again and confirmed with no password, so the password dialog comes
        // back.
        tapItem(unzip.findViewById(R.id.viewFile), 0);
        dialog = latestDialog();
        click(dialog.findViewById(R.id.viewConfirm));
        Dialog asked = awaitPasswordDialog(dialog);
        click(asked.findViewById(R.id.viewFindPass));
        // The shared password is filled in asynchronously, hence the wait rather than an immediate
        // check.
        waitUntil(() -> text(asked, R.id.input_text).equals("qwerty"), 10000);
    }

    /** After the selected file is deleted the bar stays; pressing delete again asks for a file. */
    @Test
    public void emptySelectionAfterDelete() throws Exception {
        // A folder holding a single file, so deleting that file empties the folder's list.
        Files.writeString(storage("Only/one.txt").toPath(), "1");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.zipFile));
        FileTableActivity table = follow(main, FileTableActivity.class);
        click(table.findViewById(R.id.ll_phoneStore));
        PhoneFileListActivity phone = follow(table, PhoneFileListActivity.class);
        RecyclerView files = phone.findViewById(R.id.recyclerView);
        click(row(files, "Only"));
        click(row(files, "one.txt").findViewById(R.id.iv_check));
        click(phone.findViewById(R.id.viewDelete));
        click(latestDialog().findViewById(R.id.viewConfirm));
        // Waits until both the list and the file on disk are gone before delete is pressed with
        // nothing selected.
        waitUntil(() -> items(files) == 0 && !storage("Only/one.txt").exists(), 10000);
        click(phone.findViewById(R.id.viewDelete));
        assertEquals("请选择文件！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the unzip screen from MainActivity and waits up to 20 s for the scan to list at least
     * one archive.
     */
    private static UnZipFileActivity openUnzip() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.unZipFile));
        UnZipFileActivity unzip = follow(main, UnZipFileActivity.class);
        RecyclerView list = unzip.findViewById(R.id.viewFile);
        waitUntil(() -> items(list) > 0, 20000);
        return unzip;
    }

    /** Tools tab → compress files: the table of pickers. */
    private static FileTableActivity table() {
        // Each call launches a fresh MainActivity.
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.zipFile));
        return follow(main, FileTableActivity.class);
    }

    /** Waits for the failed extraction to open the password dialog again. */
    private static Dialog awaitPasswordDialog(Dialog previous) {
        // The previous dialog is also a ReNameUnZipDialog, so without the identity check the wait
        // would end at once.
        waitUntil(() -> latestDialog() != previous && latestDialog() instanceof ReNameUnZipDialog, 20000);
        Dialog dialog = latestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.viewBottomPass).getVisibility());
        return dialog;
    }

    /** Opens a picker from the table, ticks its one file and presses save: the archive dialog. */
    private static Dialog pick(FileTableActivity table, int row, Class<? extends Activity> type) {
        // Only position 0 is ticked, so each archive holds one picked file; the save button is
        // found through the list's root view because only the list is kept.
        click(table.findViewById(row));
        RecyclerView list = follow(table, type).findViewById(R.id.mImageRecyclerView);
        waitUntil(() -> items(list) > 0, 20000);
        tapItem(list, 0);
        click(list.getRootView().findViewById(R.id.btn_save));
        return latestDialog();
    }

    /** Names the archive, confirms, and waits for the "done" dialog. */
    private static Dialog compress(Dialog dialog, String name) {
        // The wait needs both the ConfirmDialog type and isShowing, with 30 s allowed for packing.
        text(dialog, R.id.input_name, name);
        click(dialog.findViewById(R.id.viewConfirm));
        waitUntil(() -> latestDialog() instanceof ConfirmDialog && latestDialog().isShowing(), 30000);
        return latestDialog();
    }

    private static void closeDone(Dialog done) {
        // Checks the done message before closing the dialog.
        assertEquals("文件压缩完成", text(done, R.id.tvMsg));
        click(done.findViewById(R.id.viewClose));
    }

    private static File zipList(String name) {
        // Every archive this app makes is looked up under Download/unzip/Zip_List.
        return storage("Download/unzip/Zip_List/" + name);
    }

    /**
     * Writes a view's text; the two-argument overload below reads it.
     */
    private static void text(Dialog dialog, int id, String value) {
        ((TextView) dialog.findViewById(id)).setText(value);
    }

    private static void check(Dialog dialog, int id) {
        ((CompoundButton) dialog.findViewById(id)).setChecked(true);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The rows the list holds (its item count would count the empty view). */
    private static int items(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItems().size();
    }

    private static List<String> paths(RecyclerView list) {
        List<String> paths = new ArrayList<>();
        // Rows are cast to MediaInfo and their paths kept in adapter order.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItems()) paths.add(((MediaInfo) row).getPath());
        return paths;
    }

    private static void tapArchive(RecyclerView list, String name) {
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItems();
        for (int i = 0; i < rows.size(); i++) {
            // Matching on "/" plus the name stops, say, "plain.zip" from matching a path ending in
            // "xplain.zip".
            if (((MediaInfo) rows.get(i)).getPath().endsWith("/" + name)) {
                tapItem(list, i);
                return;
            }
        }
        // Fails the test when no listed path ends with the name.
        throw new AssertionError(name + " not listed");
    }

    /**
     * idle(100) lets pending updates land first; the exact 720x1440 measure and layout make the
     * RecyclerView create holders for the rows that fit, since findViewHolderForAdapterPosition
     * returns null for positions that are not laid out.
     */
    private static void layout(RecyclerView list) {
        idle(100);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1440);
    }

    private static void tapItem(RecyclerView list, int position) {
        layout(list);
        // Lays the list out first, so the holder for the position exists before its item view is
        // clicked.
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The shown row whose name is the given one. */
    private static View row(RecyclerView list, String name) {
        // Only laid-out children are searched, and the name must match tv_name exactly; children
        // without tv_name are skipped.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.tv_name);
            if (shown != null && shown.getText().toString().equals(name)) return list.getChildAt(i);
        }
        throw new AssertionError(name + " not shown");
    }

    private static int exit(String... command) throws Exception {
        // Output is discarded and stdin is read from /dev/null, so a command that asks for input
        // sees end of input instead of waiting.
        return new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .redirectErrorStream(true).redirectInput(new File("/dev/null")).start().waitFor();
    }

    private static String run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Output is read in full before waitFor, so a filled pipe cannot block the process; the
        // output also serves as the assertion message.
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(out, 0, p.waitFor());
        return out;
    }
}
