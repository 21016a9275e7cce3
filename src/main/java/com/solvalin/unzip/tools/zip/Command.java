/*
 * Builds the 7z command lines that ZipFilesUtil hands to P7ZipApi, for extraction, for compression
 * and for compression into volumes, each with and without a password. Every string argument passes
 * through arg() before being wrapped in single quotes, and the int level and volume size are
 * formatted directly.
 */
package com.solvalin.unzip.tools.zip;

/**
 * @Package:        com.solvalin.unzip.tools.zip
 * @ClassName:      Command
 * @Description:     zip工具
 */

public class Command {

    /**
     * -aoa makes 7z overwrite existing files in the target folder without asking.
     */
    public static String getExtractCmd(String file, String targetPath) {
        return String.format("7z x '%s' '-o%s' -aoa", arg(file), arg(targetPath));
    }


    public static String getExtractCmd(String file, String targetPath, String passwd) {
        return String.format("7z x '%s' '-p%s' '-o%s' -aoa", arg(file), arg(passwd), arg(targetPath));
    }

    public static String getCompressCmd(String file, String objectFile, String type, int level) {
        // The archive path comes before the source path, as 7z's "a" command expects.
        return String.format("7z a '-t%s' -mx=%d '%s' '%s'", arg(type), level, arg(objectFile), arg(file));
    }

    public static String getCompressCmd(String file, String passwd, String objectFile, String type, int level) {
        return String.format("7z a '-t%s' '-p%s' -mx=%d '%s' '%s'", arg(type), arg(passwd), level, arg(objectFile), arg(file));
    }

    public static String getSplitCompressCmd(String file, String objectFile, String type, int level, int volumeSizeMb) {
        // The ints go in through %d, not arg(), so they need no quoting. For example, volumeSizeMb
        // 100 and level 5 give "-v100m -mx=5".
        return String.format("7z a '-t%s' -v%dm -mx=%d '%s' '%s'", arg(type), volumeSizeMb, level, arg(objectFile), arg(file));
    }

    public static String getSplitCompressCmd(String file, String passwd, String objectFile, String type, int level, int volumeSizeMb) {
        return String.format("7z a '-t%s' '-p%s' -v%dm -mx=%d '%s' '%s'", arg(type), arg(passwd), volumeSizeMb, level, arg(objectFile), arg(file));
    }

    /**
     * A single quote inside a value would end the quoted token early and split the command, so it
     * is rejected here; ZipFilesUtil catches this IllegalArgumentException and reports it through
     * onError. A null value throws NullPointerException at indexOf instead.
     */
    private static String arg(String value) {
        if (value.indexOf('\'') >= 0) {
            throw new IllegalArgumentException("Quote character is not supported in command arguments");
        }
        return value;
    }

}
