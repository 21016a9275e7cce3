/*
 * Makes a 64x48 clip and calls mergeToVideoTs with 72 and 128 while the default locale is Persian,
 * which writes digits in its own numerals. It then reads the result back with ffprobe and expects
 * 72x128.
 */
package com.solvalin.unzip.tools.FFmpeg;

import com.solvalin.unzip.AppTestCase;

import org.junit.Test;

import java.io.File;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** The montage's re-encoding of a clip to the first clip's size, on a phone set to Persian. */
public class FFmpegHelperTest extends AppTestCase {

    @Test
    public void clipIsScaledWhateverTheLocaleDigits() throws Exception {
        File clip = storage("DCIM/a.mp4");
        File ts = storage("DCIM/unzip/0.ts");
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=5", "-t", "1", clip.getPath());
        Locale locale = Locale.getDefault();
        // The locale is restored in finally so later tests in the same JVM keep theirs.
        Locale.setDefault(Locale.forLanguageTag("fa"));
        try {
            FFmpegHelper.INSTANCE.mergeToVideoTs(clip.getPath(), 72, 128, ts.getPath());
        } finally {
            Locale.setDefault(locale);
        }
        // csv=p=0 prints one "width,height" line per stream; the first line is compared.
        assertEquals("72,128", run("ffprobe", "-v", "error", "-show_entries", "stream=width,height",
                "-of", "csv=p=0", ts.getPath()).trim().split("\n")[0]);
    }

    /**
     * Reading all output before waitFor keeps a full pipe from stalling ffmpeg; the output is the
     * failure message when the exit code is not 0.
     */
    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(out, 0, process.waitFor());
        return out;
    }
}
