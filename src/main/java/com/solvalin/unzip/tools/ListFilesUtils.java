/*
 * Turns directory contents into FileInfo records and orders them for display. listVisibleFiles
 * drops hidden entries, and getFileInfosFromFileArray converts each File through
 * getFileInfoFromFile and sorts the result by name. The Item comparators reorder MultipleItem
 * lists by name, modification time or size. Every comparator puts directories before files and
 * applies its key only within each group. getFileSizes adds up the sizes of the files in a
 * directory tree recursively, with getFileSize measuring each file.
 */
package com.solvalin.unzip.tools;

import android.util.Log;

import com.solvalin.unzip.bean.FileInfo;
import com.solvalin.unzip.bean.MultipleItem;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListFilesUtils {
    /**
     * 列出目录下的非隐藏文件
     */
    public static File[] listVisibleFiles(File dir) {
        FileFilter filter = new FileFilter() {
            public boolean accept(File file) {
                return !file.isHidden();
            }
        };
        // listFiles returns null when dir is not a directory or cannot be read, and that null is
        // passed straight back to the caller.
        return dir.listFiles(filter);
    }

    // 排序
    public static class FileNameComparator implements Comparator<FileInfo> {
        /**
         * FIRST and SECOND are returned when exactly one side is a directory, putting o1 before or
         * after o2.
         */
        protected final static int FIRST = -1;

        protected final static int SECOND = 1;

        @Override
        public int compare(FileInfo o1, FileInfo o2) {
            // For a folder "b" and a file "a", o1 = b returns FIRST, so the folder sorts first
            // despite its name; two folders or two files fall back to case-insensitive name order.
            if (o1.isDirectory() || o2.isDirectory()) {
                if (o1.isDirectory() == o2.isDirectory()) {
                    return o1.getFileName().compareToIgnoreCase(o2.getFileName());
                }
                return o1.isDirectory() ? FIRST : SECOND;
            } else {
                return o1.getFileName().compareToIgnoreCase(o2.getFileName());
            }
        }
    }

    /**
     * 文件按照名称排序
     */
    public static class ItemNameComparator implements Comparator<MultipleItem> {
        /**
         * Same ordering rule as FileNameComparator, applied to the FileInfo that each item returns
         * from getData().
         */
        protected final static int FIRST = -1;
        protected final static int SECOND = 1;

        @Override
        public int compare(MultipleItem o1, MultipleItem o2) {
            if (o1.getData().isDirectory() || o2.getData().isDirectory()) {
                if (o1.getData().isDirectory() == o2.getData().isDirectory()) {
                    return o1.getData().getFileName().compareToIgnoreCase(o2.getData().getFileName());
                }
                return o1.getData().isDirectory() ? FIRST : SECOND;
            } else {
                return o1.getData().getFileName().compareToIgnoreCase(o2.getData().getFileName());
            }
        }
    }

    /**
     * 文件按照时间排序
     */
    public static class ItemTimeComparator implements Comparator<MultipleItem> {
        /**
         * Newest first inside each group, with directories kept ahead of files whatever their
         * times.
         */
        protected final static int FIRST = -1;
        protected final static int SECOND = 1;

        @Override
        public int compare(MultipleItem o1, MultipleItem o2) {
            if (o1.getData().isDirectory() || o2.getData().isDirectory()) {
                if (o1.getData().isDirectory() == o2.getData().isDirectory()) {
                    // A later lastModified comes first; equal times compare as 0.
                    return Long.compare(o2.getData().getLastModified(), o1.getData().getLastModified());
                }
                return o1.getData().isDirectory() ? FIRST : SECOND;
            } else {
                // For lastModified 200 in o1 and 100 in o2, Long.compare(100, 200) is -1, so o1,
                // the newer one, comes first.
                return Long.compare(o2.getData().getLastModified(), o1.getData().getLastModified());
            }
        }
    }

    /**
     * 文件按照大小排序
     */

    public static class ItemSizeComparator implements Comparator<MultipleItem> {
        /**
         * Largest first inside each group, with directories kept ahead of files whatever their
         * sizes.
         */
        protected final static int FIRST = -1;
        protected final static int SECOND = 1;

        @Override
        public int compare(MultipleItem o1, MultipleItem o2) {
            if (o1.getData().isDirectory() || o2.getData().isDirectory()) {
                if (o1.getData().isDirectory() == o2.getData().isDirectory()) {
                    // A larger size comes first; equal sizes compare as 0.
                    return Long.compare(o2.getData().getFileSize(), o1.getData().getFileSize());
                }
                return o1.getData().isDirectory() ? FIRST : SECOND;
            } else {
                // For sizes 5000 in o1 and 300 in o2, Long.compare(300, 5000) is -1, so the larger
                // o1 comes first.
                return Long.compare(o2.getData().getFileSize(), o1.getData().getFileSize());
            }
        }
    }


    /**
     * File类型的数组 转换为 FileInfo 类型的List
     *
     * @param files
     * @return List
     */
    public static List<FileInfo> getFileInfosFromFileArray(File[] files) {
        List<FileInfo> fileInfos = new ArrayList<FileInfo>();
        // files must not be null. A null from listVisibleFiles has to be checked by the caller.
        for (File file : files) {
            fileInfos.add(getFileInfoFromFile(file));
        }
        // The result has directories first, each group in case-insensitive name order; an empty
        // array gives an empty list.
        Collections.sort(fileInfos, new FileNameComparator());
        return fileInfos;
    }

    /**
     * Fills a FileInfo from one File: the date text and the raw lastModified both come from the
     * same timestamp, and the size is File.length() for files and directories alike.
     */
    public static FileInfo getFileInfoFromFile(File file) {
        FileInfo fileInfo = new FileInfo();
        fileInfo.setFileName(file.getName());
        fileInfo.setFilePath(file.getAbsolutePath());
        fileInfo.setDirectory(file.isDirectory());
        fileInfo.setTime(getFileLastModifiedTime(file));
        fileInfo.setLastModified(file.lastModified());
        fileInfo.setFileSize(file.length());
        // The suffix is the text after the last dot, set only when that dot is not the first
        // character: "a.tar.gz" gives "gz", ".nomedia" and "README" get none, and "a." gives an
        // empty suffix.
        if (file.getName().lastIndexOf(".") > 0) {
            fileInfo.setSuffix(file.getName().substring(file.getName().lastIndexOf(".") + 1));
        }
        if (file.isDirectory()) {
            // list() returns null for an unreadable directory, which counts as 0 entries; hidden
            // entries are counted here, unlike in listVisibleFiles.
            String[] names = file.list();
            fileInfo.setNumberFile(names == null ? 0 : names.length);
        }

        return fileInfo;
    }

    /**
     * Keeps only the day, formatted as yyyy-MM-dd in the device's default time zone; a missing
     * file reports lastModified 0 and is formatted from that value.
     */
    public static String getFileLastModifiedTime(File file) {
        Calendar cal = Calendar.getInstance();
        long time = file.lastModified();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        cal.setTimeInMillis(time);
        return formatter.format(cal.getTime());
    }

    /**
     * 取得文件夹大小
     *
     * @param f
     * @return
     * @throws Exception
     */
    private static long getFileSizes(File f) throws Exception {
        // Walks the tree depth-first, recursing into each subdirectory and adding getFileSize for
        // each plain file.
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSizes(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }

        return size;
    }

    /**
     * available() on a fresh FileInputStream gives the byte count as an int; a missing file is
     * created empty and counted as 0.
     */
    private static long getFileSize(File f) throws Exception {
        long size = 0L;
        if (f.exists()) {
            FileInputStream fis = new FileInputStream(f);
            size = fis.available();
        } else {
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }

        return size;
    }
}
