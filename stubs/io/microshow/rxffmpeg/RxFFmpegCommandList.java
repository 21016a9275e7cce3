/*
 * Stand-in for RxFFmpeg's RxFFmpegCommandList (io.microshow.rxffmpeg, not served here), written from
 * this app's callers: an argument list that starts with "ffmpeg -y" (an output may already exist
 * from an earlier run) and builds the String[] that RxFFmpegInvoke runs.
 */
package io.microshow.rxffmpeg;

import java.util.ArrayList;

public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList() {
        add("ffmpeg");
        add("-y");
    }

    public RxFFmpegCommandList append(String s) {
        add(s);
        return this;
    }

    public String[] build() {
        return toArray(new String[0]);
    }
}
