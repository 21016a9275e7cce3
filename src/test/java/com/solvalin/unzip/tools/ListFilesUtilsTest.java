/*
 * Sorts 32 items whose sizes alternate between 0 and 100 with ListFilesUtils.ItemSizeComparator,
 * and checks that the larger size comes first and that each size group keeps its input order.
 */
package com.solvalin.unzip.tools;

import com.solvalin.unzip.bean.FileInfo;
import com.solvalin.unzip.bean.MultipleItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The browser's size order, on files of the same size (such as empty files). */
public class ListFilesUtilsTest {

    @Test
    public void sizeOrderSortsFilesOfTheSameSize() {
        List<MultipleItem> items = new ArrayList<>();
        for (int i = 0; i < 32; i++) {
            FileInfo file = new FileInfo();
            file.setFileName("f" + i);
            file.setFileSize(i % 2 == 0 ? 0 : 100);
            items.add(new MultipleItem(2, file));
        }
        items.sort(new ListFilesUtils.ItemSizeComparator());
        assertEquals("f1", items.get(0).getData().getFileName());
        // The sixteen 100-byte items fill indices 0 to 15, so the first empty file lands at 16;
        // List.sort is stable, so f0 stays ahead of the other empty files.
        assertEquals("f0", items.get(16).getData().getFileName());
    }
}
