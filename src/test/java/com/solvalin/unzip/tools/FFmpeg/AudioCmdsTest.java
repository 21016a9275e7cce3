/*
 * Makes a one-second mono MP3 with ffmpeg, converts it to WAV with the app's getAudioFormatCmd,
 * and reads the WAV header to check that the output has two channels.
 */
package com.solvalin.unzip.tools.FFmpeg;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;

/** The audio commands, run with ffmpeg as the app runs them. */
public class AudioCmdsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void formatConversionGivesTwoChannels() throws Exception {
        File mono = new File(folder.getRoot(), "mono.mp3");
        File out = new File(folder.getRoot(), "out.wav");
        // The lavfi sine source gives a single channel, so any second channel must come from the
        // app's command.
        assertEquals(0, run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=d=1", mono.getPath()));
        assertEquals(0, run(AudioCmds.INSTANCE.getAudioFormatCmd(mono.getPath(), "wav", out.getPath())));
        try (RandomAccessFile wav = new RandomAccessFile(out, "r")) {
            wav.seek(22); // the WAV header's channel count, little-endian
            // Channel counts fit in the low byte, so one read() is enough.
            assertEquals(2, wav.read());
        }
    }

    /**
     * Returns the exit code; output is merged and discarded so a full pipe cannot block the
     * process.
     */
    private static int run(String... command) throws Exception {
        return new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
    }
}
