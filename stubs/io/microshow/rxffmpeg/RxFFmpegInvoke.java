/*
 * Stand-in for RxFFmpeg's RxFFmpegInvoke (io.microshow.rxffmpeg, not served here), written from this
 * app's callers: runs the given command (argv[0] "ffmpeg") with the host's ffmpeg binary, turns its
 * "time=" output against the input's "Duration:" into percent, and asks ffprobe for getMediaInfo.
 */
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    /** What runCommandRxJava hands back: the run starts on subscribe. */
    public static class CommandRun {
        private final String[] command;

        CommandRun(String[] command) {
            this.command = command;
        }

        public void subscribe(RxFFmpegSubscriber subscriber) {
            Thread thread = new Thread(() -> getInstance().runCommand(command, subscriber), "RxFFmpeg");
            thread.setDaemon(true);
            thread.start();
        }
    }

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean debug;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Runs the command to its end on the calling thread. The listener hears on the main thread, and
     * its last call (finish, error or cancel) is over before this returns, as when run in-process.
     */
    public int runCommand(String[] command, IFFmpegListener listener) {
        ArrayDeque<String> tail = new ArrayDeque<>();
        int code;
        try {
            Process process = new ProcessBuilder(command)
                    .redirectInput(new File("/dev/null"))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .start();
            BufferedReader err = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            StringBuilder line = new StringBuilder();
            double duration = 0;
            int percent = -1;
            for (int c = err.read(); c != -1; c = err.read()) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                String text = line.toString();
                line.setLength(0);
                if (text.isEmpty()) continue;
                if (debug) Log.d("RxFFmpeg", text);
                if (!text.startsWith(" ")) tail.addLast(text); // indented: banner and stream details
                if (tail.size() > 4) tail.removeFirst();
                Matcher d = DURATION.matcher(text);
                if (duration == 0 && d.find()) duration = seconds(d);
                Matcher t = TIME.matcher(text);
                if (duration > 0 && t.find()) {
                    double time = seconds(t);
                    int now = (int) Math.min(100, time * 100 / duration);
                    if (now != percent) {
                        percent = now;
                        deliver(() -> listener.onProgress(now, (long) (time * 1000)), false);
                    }
                }
            }
            code = process.waitFor();
        } catch (IOException e) {
            tail.addLast(e.toString());
            code = -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            deliver(listener::onCancel, true);
            return -1;
        }
        if (code == 0) {
            deliver(listener::onFinish, true);
        } else {
            String message = String.join("\n", tail);
            deliver(() -> listener.onError(message), true);
        }
        return code;
    }

    private void deliver(Runnable call, boolean wait) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        main.post(() -> {
            try {
                call.run();
            } finally {
                done.countDown();
            }
        });
        if (!wait) return;
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public CommandRun runCommandRxJava(String[] command) {
        // Returns a CommandRun instead of the library's Flowable: its subscribe only starts a
        // daemon thread and hands back nothing that could dispose of the run.
        return new CommandRun(command);
    }

    /** The first video stream's size, as "videostream_codecpar_width=W;videostream_codecpar_height=H;". */
    public String getMediaInfo(String path) {
        StringBuilder info = new StringBuilder();
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", "stream=width,height", "-of", "default=nw=1", path)
                    .redirectInput(new File("/dev/null"))
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = out.readLine()) != null; ) {
                // Only the width and height lines reach the result, while the library's string
                // also carries format fields.
                info.append("videostream_codecpar_").append(line).append(';');
            }
            process.waitFor();
        } catch (IOException e) {
            Log.e("RxFFmpeg", "ffprobe", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return info.toString();
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Double.parseDouble(m.group(3));
    }
}
