/*
 * Stand-in for libp7zip's P7ZipApi (com.hzy.libp7zip, not served here), written from this app's
 * caller tools/zip/ZipFilesUtil: runs the 7z command line that tools/zip/Command builds with the
 * host's 7z binary and returns its exit code.
 */
package com.hzy.libp7zip;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class P7ZipApi {

    public static int executeCommand(String command) {
        try {
            // No input: a 7z that asks for a password ends with an error instead of waiting.
            return new ProcessBuilder(split(command))
                    .redirectInput(new File("/dev/null"))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start()
                    .waitFor();
        } catch (IOException e) {
            Log.e("P7ZipApi", command, e);
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    /** Splits at spaces outside single quotes; the quotes themselves are dropped. */
    private static List<String> split(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder arg = new StringBuilder();
        boolean quoted = false;
        boolean inArg = false;
        for (char c : command.toCharArray()) {
            if (c == '\'') {
                quoted = !quoted;
                inArg = true;
            } else if (c == ' ' && !quoted) {
                if (inArg) args.add(arg.toString());
                arg.setLength(0);
                inArg = false;
            } else {
                arg.append(c);
                inArg = true;
            }
        }
        if (inArg) args.add(arg.toString());
        return args;
    }
}
