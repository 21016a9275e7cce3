/*
 * Checks the 7z command strings that Command builds, with each argument wrapped in single quotes.
 * It then runs ZipFilesUtil against the host's 7z in a temporary folder: it compresses a folder
 * with a password, extracts with a wrong and then the right password, extracts a missing archive,
 * and passes a path that contains a quote. The outcome helper folds each listener callback into
 * one string per case.
 */
package com.solvalin.unzip.tools.zip;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import static org.junit.Assert.*;

/** The 7z command lines and what ZipFilesUtil reports when the host's 7z runs them. */
public class ZipCommandTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void commandLines() {
        // The level is passed with or without split volumes.
        assertEquals("7z a '-tzip' '-pk' -mx=0 '/o.zip' '/in'", Command.getCompressCmd("/in", "k", "/o.zip", "zip", 0));
        assertEquals("7z a '-t7z' -v2m -mx=9 '/o.7z' '/in'", Command.getSplitCompressCmd("/in", "/o.7z", "7z", 9, 2));
        assertEquals("7z x '/a b.zip' '-p1' '-o/out' -aoa", Command.getExtractCmd("/a b.zip", "/out", "1"));
        // A single quote would end the single-quoted argument, so getExtractCmd throws
        // IllegalArgumentException rather than build the command.
        assertThrows(IllegalArgumentException.class, () -> Command.getExtractCmd("/it's.zip", "/out"));
    }

    @Test
    public void outcomes() throws Exception {
        File in = tmp.newFolder("in");
        Files.writeString(new File(in, "a.txt").toPath(), "text");
        String zip = new File(tmp.getRoot(), "o zip.zip").getPath();
        String out = tmp.newFolder("out").getPath();
        assertEquals("ok", outcome(l -> ZipFilesUtil.ZipExecute(in.getPath(), "pw", "zip", zip, false, 5, 100, l)));
        // A wrong password reports the message "2", the same text that a missing archive reports
        // below.
        assertEquals("2", outcome(l -> ZipFilesUtil.UnZipExecute(zip, out, "bad", l)));
        assertEquals("ok", outcome(l -> ZipFilesUtil.UnZipExecute(zip, out, "pw", l)));
        // The archive keeps the folder's name, so the file comes out under in/ inside the output
        // folder.
        assertEquals("text", Files.readString(new File(out, "in/a.txt").toPath()));
        assertEquals("2", outcome(l -> ZipFilesUtil.UnZipExecute(zip + ".gone", out, "", l)));
        assertEquals("Quote character is not supported in command arguments",
                outcome(l -> ZipFilesUtil.UnZipExecute("/it's.zip", out, "", l)));
    }

    /** "ok" on success, else the error message. */
    private static String outcome(Consumer<ZipFilesUtil.OnZipListener> call) {
        // The one-element array lets the anonymous listener store its result; result[0] is read
        // right after accept, so this only works if ZipExecute and UnZipExecute call back before
        // they return, otherwise null comes back.
        String[] result = new String[1];
        call.accept(new ZipFilesUtil.OnZipListener() {
            @Override
            public void onSuccess() {
                result[0] = "ok";
            }

            @Override
            public void onError(String message) {
                result[0] = message;
            }
        });
        return result[0];
    }
}
