/*
 * Tests the phone file browser reached through tools, compress, phone store: opening folders,
 * making a folder, copying a selection elsewhere, deleting, and sorting from the sort dialog.
 * Files are written into storage, some with chosen modification times. Lists are read from the
 * tv_name texts of the RecyclerView's laid-out children, so names and row see only rows currently
 * shown, listed top to bottom.
 */
package com.solvalin.unzip.ui.files;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.unzip.AppTestCase;
import com.solvalin.unzip.R;
import com.solvalin.unzip.ui.MainActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** Job 6: the phone file browser (PhoneFileListActivity, SortDialog, CopyFilesActivity). */
public class PhoneFileJobsTest extends AppTestCase {

    @Test
    public void browseMakeFolderAndCopyKeepingOriginals() throws Exception {
        write("Docs/a.txt", "alpha", 0);
        write("Docs/sub/b.txt", "bravo", 0);
        // Target must already exist as a folder, because the copy screen opens it as the
        // destination.
        assertTrue(storage("Target/x").getParentFile().isDirectory());
        PhoneFileListActivity phone = openBrowser();

        click(row(phone, "Docs"));
        // Folders are listed before files: sub comes ahead of a.txt.
        assertEquals(List.of("sub", "a.txt"), names(phone));
        click(phone.findViewById(R.id.iv_add));
        Dialog name = latestDialog();
        ((TextView) name.findViewById(R.id.input_text)).setText("New");
        click(name.findViewById(R.id.viewConfirm));
        assertTrue(storage("Docs/New/x").getParentFile().isDirectory());
        // The new folder appears at once, first among the folders.
        assertEquals(List.of("New", "sub", "a.txt"), names(phone));

        click(row(phone, "sub").findViewById(R.id.iv_check));
        click(row(phone, "a.txt").findViewById(R.id.iv_check));
        // The counter reads two after one folder and one file are ticked.
        assertEquals("已选(2)", ((TextView) phone.findViewById(R.id.imageNumber)).getText().toString());
        click(phone.findViewById(R.id.tv_yidong));
        CopyFilesActivity copy = follow(phone, CopyFilesActivity.class);
        click(row(copy, "Target"));
        assertEquals(List.of(), names(copy)); // an empty folder shows no rows of the last one
        click(copy.findViewById(R.id.iv_add));
        // iv_add on the copy screen pastes into Target; the wait lasts until both rows show.
        waitUntil(() -> names(copy).size() == 2, 10000);
        assertEquals(List.of("sub", "a.txt"), names(copy));
        // Both copies and both originals must hold their text, so the copy did not move anything.
        assertEquals("alpha", read("Target/a.txt"));
        assertEquals("bravo", read("Target/sub/b.txt"));
        assertEquals("alpha", read("Docs/a.txt"));
        assertEquals("bravo", read("Docs/sub/b.txt"));

        // Returning shows the root again, now with Target beside Docs.
        click(phone.findViewById(R.id.tv_back_file));
        assertTrue(names(phone).containsAll(List.of("Docs", "Target")));
    }

    @Test
    public void selectedFileAndFolderAreDeleted() throws Exception {
        write("Del/keep.txt", "k", 0);
        write("Del/gone.txt", "g", 0);
        write("Del/dir/inner.txt", "i", 0);
        PhoneFileListActivity phone = openBrowser();
        click(row(phone, "Del"));
        // One folder with contents and one file are deleted together.
        click(row(phone, "dir").findViewById(R.id.iv_check));
        click(row(phone, "gone.txt").findViewById(R.id.iv_check));
        click(phone.findViewById(R.id.viewDelete));
        click(latestDialog().findViewById(R.id.viewConfirm));
        waitUntil(() -> names(phone).size() == 1, 10000);
        assertEquals(List.of("keep.txt"), names(phone));
        // On disk, only keep.txt is left in Del.
        assertArrayEquals(new String[]{"keep.txt"}, storage("Del/x").getParentFile().list());
    }

    /** The dialog's rows must give the codes the list sorts by (1 name, 2 size, 3 time). */
    @Test
    public void sortDialogOrdersByNameSizeAndDate() throws Exception {
        long now = System.currentTimeMillis();
        // Sizes are b 300, c 50 and a 10 bytes; times run from a newest to c to b oldest, so each
        // sort gives a different order.
        write("Sort/b.txt", "b".repeat(300), now - 3_000_000);
        write("Sort/a.txt", "a".repeat(10), now);
        write("Sort/c.txt", "c".repeat(50), now - 1_000_000);
        PhoneFileListActivity phone = openBrowser();
        click(row(phone, "Sort"));

        sort(phone, R.id.fileTotal_lay);
        // Size sorts largest first (b, c, a), date sorts newest first (a, c, b), and name sorts
        // ascending.
        assertEquals(List.of("b.txt", "c.txt", "a.txt"), names(phone));
        sort(phone, R.id.create_data_lay);
        assertEquals(List.of("a.txt", "c.txt", "b.txt"), names(phone));
        sort(phone, R.id.fileName_lay);
        assertEquals(List.of("a.txt", "b.txt", "c.txt"), names(phone));
    }

    /** Files saved at the same moment (as a batch copied in twice) sort by date, newest first. */
    @Test
    public void sortByDateWithFilesOfTheSameTime() throws Exception {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 32; i++) {
            // Odd indices get now and even ones a minute earlier, so the newest-first order must
            // open with f01, f03 and f05.
            write(String.format("Batch/f%02d.txt", i), "x", i % 2 == 0 ? now - 60_000 : now);
        }
        PhoneFileListActivity phone = openBrowser();
        click(row(phone, "Batch"));
        sort(phone, R.id.create_data_lay);
        assertEquals(List.of("f01.txt", "f03.txt", "f05.txt"), names(phone).subList(0, 3));
    }

    /** Tools tab → compress files → the phone browser, as a user gets there. */
    private static PhoneFileListActivity openBrowser() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.zipFile));
        FileTableActivity table = follow(main, FileTableActivity.class);
        click(table.findViewById(R.id.ll_phoneStore));
        return follow(table, PhoneFileListActivity.class);
    }

    private static void sort(Activity activity, int row) {
        // iv_paixu opens the sort dialog; the given row chooses the order.
        click(activity.findViewById(R.id.iv_paixu));
        click(latestDialog().findViewById(row));
    }

    /** The names the file list shows, top to bottom, as last laid out. */
    static List<String> names(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // idle(100) lets the list rebind after a click before its children are read.
        idle(100);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            // Children without tv_name are skipped.
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    static View row(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The position in names is used as the child index.
        int index = names(activity).indexOf(name);
        assertTrue(name + " not shown", index >= 0);
        return list.getChildAt(index);
    }

    private static void write(String path, String text, long modified) throws Exception {
        File file = storage(path);
        Files.writeString(file.toPath(), text);
        // A time of 0 keeps the write time; the assertion ensures the chosen time was actually
        // applied.
        if (modified > 0) assertTrue(file.setLastModified(modified));
    }

    private static String read(String path) throws Exception {
        return Files.readString(storage(path).toPath());
    }
}
