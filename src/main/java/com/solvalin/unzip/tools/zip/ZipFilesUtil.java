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
     * @param keyWord           压缩密码
     * @param zipType           压缩格式
     * @param resultPath        压缩结果存放位置
     * @param isSmallPackage    是否需要分卷压缩
     * @param compressionRatio  压缩率
     * @param smallPackageCount 分卷包大小
     */
    public static void ZipExecute(String objPath, String keyWord, String zipType, String resultPath, boolean isSmallPackage,
                                  int compressionRatio, int smallPackageCount,
                                  OnZipListener onZipListener) {

        int result;
        try {
        // An empty keyWord means no password, so the command without -p is chosen. keyWord must
        // not be null.
        if (keyWord.isEmpty()) {
            if (isSmallPackage) {
                result = P7ZipApi.executeCommand(Command.
                        getCompressFenCmd(objPath, resultPath, zipType, compressionRatio, smallPackageCount));
            } else {
                result = P7ZipApi.executeCommand(Command.getCompressCmd(objPath, resultPath, zipType, compressionRatio));
            }
        } else {
            if (isSmallPackage) {
                result = P7ZipApi.executeCommand(Command.
                        getCompressFenCmd(objPath, keyWord, resultPath, zipType, compressionRatio, smallPackageCount));
            } else {
                result = P7ZipApi.executeCommand(Command.getCompressCmd(objPath, keyWord, resultPath, zipType, compressionRatio));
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
     * @param keyWord           压缩密码
     */

    public static void UnZipExecute(String zipPath, String targetPath, String keyWord, OnZipListener onZipListener) {

        int result;
        try {
        // An empty keyWord selects extraction without -p. A null keyWord throws before any command
        // runs.
        if (keyWord.isEmpty()) {
            result = P7ZipApi.executeCommand(Command.getExtractCmd(zipPath, targetPath));
        } else {
            result = P7ZipApi.executeCommand(Command.getExtractCmd(zipPath, targetPath, keyWord));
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
