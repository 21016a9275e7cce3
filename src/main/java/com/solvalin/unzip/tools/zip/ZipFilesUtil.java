package com.solvalin.unzip.tools.zip;

import com.hzy.libp7zip.P7ZipApi;

/**
 * Builds 7z command lines and runs them through P7ZipApi, then reports the outcome to the
 * listener.
 */
public class ZipFilesUtil {

    /**
     * Each call invokes exactly one of these, on the calling thread, unless an exception other
     * than IllegalArgumentException escapes.
     */
    public interface OnZipListener {
        void onSuccess();

        void onError(String message);
    }


    /**
     * 压缩文件
     *
     * @param objPath           被压缩对象
     * @param password          压缩密码
     * @param zipType           压缩格式
     * @param resultPath        压缩结果存放位置
     * @param splitVolumes      是否需要分卷压缩
     * @param level             压缩率
     * @param volumeSizeMb      分卷包大小
     */
    public static void ZipExecute(String objPath, String password, String zipType, String resultPath, boolean splitVolumes,
                                  int level, int volumeSizeMb,
                                  OnZipListener onZipListener) {

        int result;
        try {
        // An empty password means none, so the command without -p is chosen. password must
        // not be null.
        if (password.isEmpty()) {
            if (splitVolumes) {
                result = P7ZipApi.executeCommand(Command.
                        getSplitCompressCmd(objPath, resultPath, zipType, level, volumeSizeMb));
            } else {
                result = P7ZipApi.executeCommand(Command.getCompressCmd(objPath, resultPath, zipType, level));
            }
        } else {
            if (splitVolumes) {
                result = P7ZipApi.executeCommand(Command.
                        getSplitCompressCmd(objPath, password, resultPath, zipType, level, volumeSizeMb));
            } else {
                result = P7ZipApi.executeCommand(Command.getCompressCmd(objPath, password, resultPath, zipType, level));
            }
        }
        } catch (IllegalArgumentException e) {
            onZipListener.onError(e.getMessage());
            return;
        }
        // Exit code 0 is success. Any other code goes to onError as its decimal text, for example
        // 2 becomes "2".
        if (result == 0) {
            onZipListener.onSuccess();
        } else {
            onZipListener.onError(result + "");
        }
    }


    /**
     * 解压文件
     *
     * @param zipPath           压缩包路径
     * @param targetPath        解压后存放位置
     * @param password          压缩密码
     */

    public static void UnZipExecute(String zipPath, String targetPath, String password, OnZipListener onZipListener) {

        int result;
        try {
        // An empty password selects extraction without -p. A null password throws before any command
        // runs.
        if (password.isEmpty()) {
            result = P7ZipApi.executeCommand(Command.getExtractCmd(zipPath, targetPath));
        } else {
            result = P7ZipApi.executeCommand(Command.getExtractCmd(zipPath, targetPath, password));
        }
        } catch (IllegalArgumentException e) {
            onZipListener.onError(e.getMessage());
            return;
        }
        if (result != 0) {
            onZipListener.onError(result + "");
        } else {
            onZipListener.onSuccess();
        }
    }

}
