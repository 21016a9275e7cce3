package com.solvalin.unzip.tools.FFmpeg;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The command lines of the branches the video screens take that their own tests do not reach. */
public class VideoCmdsTest {

    @Test
    public void rotationTurnsEachWay() {
        assertEquals("transpose=clock", after(VideoCmds.INSTANCE.getVideoRotateCmd("in.mp4", 90, "o.mp4"), "-vf"));
        assertEquals("transpose=cclock", after(VideoCmds.INSTANCE.getVideoRotateCmd("in.mp4", -90, "o.mp4"), "-vf"));
        assertEquals("hflip,vflip", after(VideoCmds.INSTANCE.getVideoRotateCmd("in.mp4", -180, "o.mp4"), "-vf"));
    }

    /** The bitrate screens pass Formatter's size text, which some locales write with a comma. */
    @Test
    public void bitrateCompressionReadsFormatterSizes() {
        String[] cmd = VideoCmds.INSTANCE.videoBitrateZip("in.mp4", "250k", "12,34\u00a0MB", "o.mp4");
        assertEquals("250k", after(cmd, "-maxrate"));
        assertEquals("12.34MB", after(cmd, "-bufsize"));
    }

    private static String after(String[] cmd, String option) {
        List<String> list = Arrays.asList(cmd);
        return list.get(list.indexOf(option) + 1);
    }
}
