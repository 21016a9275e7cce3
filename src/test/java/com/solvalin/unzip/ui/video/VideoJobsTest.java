/*
 * Drives the app's video tools end to end under Robolectric, checking real output files. Each test
 * first writes short clips into the emulated storage with the ffmpeg command line; ffmpeg and
 * ffprobe must be on the PATH, since the helpers start them as processes. Then app() opens the app
 * at the splash screen, pick or follow walk to the tool's screen, and played waits for the job and
 * returns the file handed to VideoPlayActivity. That file is checked with ffprobe or ffmpeg. Tests
 * share state through SpUtils (the VIP flag, set before the gated job runs), the AdvertUtils use
 * counter and the DCIM/unzip output folder.
 */
package com.solvalin.unzip.ui.video;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvalin.unzip.AppTestCase;
import com.solvalin.unzip.R;
import com.solvalin.unzip.bean.MediaInfo;
import com.solvalin.unzip.tools.AdvertUtils;
import com.solvalin.unzip.tools.AudioPlayer;
import com.solvalin.unzip.tools.SpUtils;
import com.solvalin.unzip.tools.view.ConfirmDialog;
import com.solvalin.unzip.tools.view.HintDialog;
import com.solvalin.unzip.tools.view.RangeSlider;
import com.solvalin.unzip.tools.view.ShowOnlyVipDialog;
import com.solvalin.unzip.tools.view.VideoVoiceDialog;
import com.solvalin.unzip.ui.MainActivity;
import com.solvalin.unzip.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8–13: the video tools from the Tools tab, on short videos made with ffmpeg. */
public class VideoJobsTest extends AppTestCase {

    /**
     * A lavfi test pattern of 320x180 at 15 fps; the rotate test depends on these sizes, expecting
     * 180 by 320 after a quarter turn.
     */
    private static final String PICTURE = "testsrc2=size=320x180:rate=15";

    @Test
    public void convertsToEachOtherFormatAndRefusesTheSame() throws Exception {
        clip("DCIM/a.mp4", PICTURE, "sine", 1);
        MainActivity main = app();
        SpUtils.INSTANCE.put("USER_STATES", "USER_STATES_VIP"); // seven uses in a row pass the gate
        VideoFormatActivity screen = pick(main, R.id.videoFormat, VideoFormatActivity.class);
        RecyclerView formats = screen.findViewById(R.id.viewList);
        tap(formats, 0); // mp4, the input's own format
        click(screen.findViewById(R.id.viewConfirm));
        // Choosing the input's own format must end in a hint dialog and must not start
        // VideoPlayActivity, as the next assertion checks.
        assertEquals(screen.getString(R.string.seDFormat), shown((HintDialog) latestDialog()));
        assertNull(shadowOf(screen).peekNextStartedActivity());
        // offered follows the order of the screen's format list, and muxers holds ffprobe's
        // format_name for each entry; index 0 (mp4) is never produced, so its entry is empty and
        // the loop starts at 1; for example i = 3 picks mov and expects "mov,mp4,m4a,3gp,3g2,mj2",
        // while amv is expected to probe as "avi".
        String[] offered = {"mp4", "mkv", "ts", "mov", "wmv", "avi", "flv", "amv"};
        String[] muxers = {"", "matroska,webm", "mpegts", "mov,mp4,m4a,3gp,3g2,mj2", "asf", "avi", "flv", "avi"};
        for (int i = 1; i < offered.length; i++) {
            // Each round opens a fresh screen with the first screen's intent, so every format is
            // made from the same source video.
            VideoFormatActivity again = launch(VideoFormatActivity.class, screen.getIntent());
            tap(again.findViewById(R.id.viewList), i);
            click(again.findViewById(R.id.viewConfirm));
            File out = played(again);
            // The output name must end with the fixed suffix and the chosen extension, e.g. ".mkv"
            // when i = 1.
            assertTrue(out.getName(), out.getName().endsWith("转格式." + offered[i]));
            assertEquals(out.getName(), muxers[i], probe(out, "format=format_name"));
            // The first stream ffprobe lists must be video, so the container holds the picture and
            // not just sound.
            assertEquals("video", probe(out, "stream=codec_type").split("\n")[0]);
        }
    }

    @Test
    public void convertsAVideoGivenByItsPath() throws Exception {
        File video = clip("DCIM/a.mp4", PICTURE, "sine", 1);
        MainActivity main = app();
        // The screen is reached from the intent main starts, not through the video list, so the
        // path argument alone has to name the video.
        VideoFormatActivity.startActivity(main, video.getPath()); // the overload that takes a path
        VideoFormatActivity screen = follow(main, VideoFormatActivity.class);
        tap(screen.findViewById(R.id.viewList), 1); // mkv
        click(screen.findViewById(R.id.viewConfirm));
        assertEquals("matroska,webm", probe(played(screen), "format=format_name"));
    }

    @Test
    public void addsTheChosenMusicAtTheChosenVolumes() throws Exception {
        // The tones are kept apart: the video's sound is at 300 Hz, the chosen music at 5000 Hz
        // and the other track at 600 Hz. This lets a 3000 Hz high-pass measure only the music and
        // a 400 Hz low-pass only the video's sound.
        clip("DCIM/a.mp4", PICTURE, "sine=frequency=300", 2);
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=5000", "-t", "5", storage("Music/beat.mp3").getPath());
        // The second track gives the list two items, so the search below has something to filter
        // out.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=600", "-t", "3", storage("Music/other.mp3").getPath());
        VideoAddAudioActivity screen = pick(app(), R.id.videoAddAudio, VideoAddAudioActivity.class);
        click(screen.findViewById(R.id.imAddAudio));
        AudioListActivity audio = follow(screen, AudioListActivity.class);
        RecyclerView list = audio.findViewById(R.id.viewList);
        // The music list fills asynchronously, so the test waits up to 20 s for both files.
        waitUntil(() -> items(list).size() == 2, 20000);
        SearchView search = (SearchView) ((Toolbar) audio.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // Passing false filters without submitting; the idle lets the filtered list settle.
        search.setQuery("beat", false);
        idle(100);
        assertEquals(List.of("beat.mp3"), items(list).stream().map(m -> ((MediaInfo) m).getDisplayName())
                .collect(Collectors.toList()));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_play)); // preview
        assertTrue(AudioPlayer.Companion.getInstance().isPlaying());
        click(list.findViewHolderForAdapterPosition(0).itemView); // choose it
        // Choosing a track finishes the music list and shows its name without the extension on the
        // calling screen.
        assertTrue(audio.isFinishing());
        assertEquals("beat", ((TextView) screen.findViewById(R.id.audioName)).getText().toString());
        click(screen.findViewById(R.id.imAudioSet));
        VideoVoiceDialog volumes = (VideoVoiceDialog) latestDialog();
        ((SeekBar) volumes.findViewById(R.id.seekVideo)).setProgress(0); // the video's own sound off
        ((SeekBar) volumes.findViewById(R.id.seekAudio)).setProgress(50);
        click(volumes.findViewById(R.id.viewConfirm)); // applied to both players
        assertFalse(volumes.isShowing());
        click(screen.findViewById(R.id.saveVideoAddAuido));
        File out = played(screen);
        // The result keeps the video's 2 s length, not the 5 s of the music.
        assertEquals(2.0, Double.parseDouble(probe(out, "format=duration")), 0.2);
        assertEquals(Set.of("video", "audio"), Set.of(probe(out, "stream=codec_type").split("\n")));
        // the music at half its volume, halved again by amix's mix of two inputs, -3 dB from mono to stereo
        assertEquals(loudness(storage("Music/beat.mp3"), "highpass=f=3000") + 20 * Math.log10(0.5 * 0.5 * Math.sqrt(0.5)),
                loudness(out, "highpass=f=3000"), 1);
        // With the video slider at 0, the 300 Hz tone must fall below -60 dB.
        assertTrue(loudness(out, "lowpass=f=400") < -60);   // not the video's sound
    }

    @Test
    public void musicPausedAndPlayedAgainGoesOn() throws Exception {
        clip("DCIM/a.mp4", PICTURE, "sine", 2);
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=5000", "-t", "5", storage("Music/beat.mp3").getPath());
        MainActivity main = app();
        click(main.findViewById(R.id.videoAddAudio));
        VideoListActivity list = follow(main, VideoListActivity.class);
        RecyclerView videos = list.findViewById(R.id.viewList);
        waitUntil(() -> items(videos).size() == 1, 20000);
        tap(videos, 0);
        // The screen gets its own ActivityController, built from the list's started intent, so the
        // test can drive its pause, stop, restart and resume.
        ActivityController<VideoAddAudioActivity> controller = Robolectric.buildActivity(
                VideoAddAudioActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        VideoAddAudioActivity screen = controller.get();
        idle(200);
        click(screen.findViewById(R.id.imAddAudio));
        controller.pause().stop(); // the music list covers the screen, as on a phone
        AudioListActivity audio = follow(screen, AudioListActivity.class);
        RecyclerView songs = audio.findViewById(R.id.viewList);
        waitUntil(() -> items(songs).size() == 1, 20000);
        click(songs.findViewHolderForAdapterPosition(0).itemView);
        // Returning from the music list restarts and resumes the screen; the chosen music must
        // survive that.
        controller.restart().resume();
        idle(200);
        View play = screen.findViewById(R.id.imPlayVideo);
        // Reads the private player by reflection, so the field name here has to match the screen's
        // field.
        MediaPlayer music = ReflectionHelpers.getField(screen, "mAudioMediaPlayer");
        click(play); // video and music from the start
        idle(1000);
        click(play); // pause
        click(play); // play again
        // A play after pause that restarted the music from zero would leave the position under
        // 1000 ms and fail this check.
        assertTrue(String.valueOf(music.getCurrentPosition()), music.getCurrentPosition() >= 1000);
        // The test built this screen itself, so it also ends the screen's lifecycle.
        controller.pause().stop().destroy();
    }

    @Test
    public void trimsToTheRangeChosenOnTheSlider() throws Exception {
        clip("DCIM/a.mp4", PICTURE, "sine", 4);
        VideoCutActivity screen = pick(app(), R.id.videoCut, VideoCutActivity.class);
        RangeSlider slider = screen.findViewById(R.id.range_slider);
        // The test takes each slider thumb as 10 dp wide, converted to pixels with the display
        // density.
        float thumb = 10 * screen.getResources().getDisplayMetrics().density;
        // One tick is the track width left after both thumbs, divided by the tick count.
        float tick = (slider.getWidth() - 2 * thumb) / slider.getTickCount();
        // Presses the left thumb at its middle (half a thumb in) and moves it 25 ticks right.
        drag(slider, thumb / 2, 25 * tick + thumb / 2);
        // The right thumb's middle lies one and a half thumbs plus the whole track from the left
        // edge; it is dragged back to tick 75.
        drag(slider, 1.5f * thumb + slider.getTickCount() * tick, 1.5f * thumb + 75 * tick);
        assertEquals(25, slider.getLeftIndex());
        assertEquals(75, slider.getRightIndex());
        click(screen.findViewById(R.id.viewConfirm));
        File out = played(screen);
        // The expected 2 s is half the 4 s clip, the share that indices 25 to 75 cover on this
        // slider.
        assertEquals(2.0, Double.parseDouble(probe(out, "format=duration")), 0.15);
    }

    @Test
    public void rotatesClockwiseAndBackRefusingNoTurn() throws Exception {
        clip("DCIM/a.mp4", PICTURE, "sine", 1);
        VideoRotateActivity screen = pick(app(), R.id.videoRotate, VideoRotateActivity.class);
        // A clockwise turn followed by an inverse turn cancels out, so confirming must be refused
        // with the hint.
        click(screen.findViewById(R.id.bt_clockwise));
        click(screen.findViewById(R.id.bt_inverse));
        click(screen.findViewById(R.id.viewConfirm));
        assertEquals("视频方向未改变！", shown((HintDialog) latestDialog()));
        click(screen.findViewById(R.id.bt_clockwise));
        click(screen.findViewById(R.id.viewConfirm));
        File out = played(screen);
        // One clockwise turn swaps 320x180 to 180x320; probe prints width, then height, one per
        // line.
        assertEquals("180\n320", probe(out, "stream=width,height"));
    }

    @Test
    public void compressesOneVideoByBitrateAndByQualityCountingEachUseOnce() throws Exception {
        File video = clip("DCIM/a.mp4", PICTURE, "sine", 2);
        MainActivity main = app();
        click(main.findViewById(R.id.zipVideo));
        VideoMultipleListActivity list = follow(main, VideoMultipleListActivity.class);
        RecyclerView videos = list.findViewById(R.id.mImageRecyclerView);
        waitUntil(() -> items(videos).size() == 1, 20000);
        tap(videos, 0);
        click(list.findViewById(R.id.btn_save));
        VideoZipActivity bitrate = follow(list, VideoZipActivity.class);
        click(bitrate.findViewById(R.id.viewConfirm)); // viewBili, 50% of the bitrate
        File byBitrate = played(bitrate);
        assertTrue(byBitrate.length() < video.length());
        // AdvertUtils counts uses per screen name, so the first job leaves the count at 1.
        assertEquals(1, AdvertUtils.INSTANCE.getTimes("VideoZipActivity"));

        // A second screen from the same intent compresses the same video again; a count of 2
        // afterwards shows each job is counted once.
        VideoZipActivity quality = launch(VideoZipActivity.class, bitrate.getIntent());
        ((RadioButton) quality.findViewById(R.id.viewWendin)).setChecked(true);
        ((RadioButton) quality.findViewById(R.id.viewLow)).setChecked(true);
        // The quality path confirms with the bottom button, after both radio buttons are checked;
        // viewConfirm is used for the bitrate path.
        click(quality.findViewById(R.id.viewConfirmBottom));
        File byQuality = played(quality);
        assertTrue(byQuality.length() < video.length());
        assertEquals(2, AdvertUtils.INSTANCE.getTimes("VideoZipActivity"));
    }

    @Test
    public void refusesBitrateForAVideoCutShortWithoutDuration() throws Exception {
        File video = clip("DCIM/a.mp4", PICTURE, "sine", 2);
        // a recording cut off before its index was written: no duration can be read
        Files.write(video.toPath(), Arrays.copyOf(Files.readAllBytes(video.toPath()), (int) video.length() / 2));
        MainActivity main = app();
        // Opens the single-video list directly in its compression mode, instead of through the
        // Tools tab's multi-select list.
        VideoListActivity.startActivity(main, "INTENT_VIDEO_ZIP");
        VideoListActivity list = follow(main, VideoListActivity.class);
        RecyclerView videos = list.findViewById(R.id.viewList);
        waitUntil(() -> items(videos).size() == 1, 20000);
        tap(videos, 0);
        VideoZipActivity screen = follow(list, VideoZipActivity.class);
        click(screen.findViewById(R.id.viewConfirm)); // by bitrate
        // The bitrate path needs the duration, so this file must be refused with the not_sup hint
        // and no new screen.
        assertEquals(screen.getString(R.string.not_sup), shown((HintDialog) latestDialog()));
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }

    @Test
    public void compressesSeveralForVipOnlyEachByItsOwnBitrate() throws Exception {
        File shortOne = clip("DCIM/short.mp4", PICTURE, "sine", 1);
        File longOne = clip("DCIM/long.mp4", PICTURE, "sine", 6);
        // The older timestamp puts long.mp4 after short.mp4; the output names below rely on that
        // order.
        longOne.setLastModified(shortOne.lastModified() - 10_000); // listed second
        MainActivity main = app();
        VideoMultipleListActivity list = bothVideosTicked(main);
        click(list.findViewById(R.id.btn_save));
        // Without VIP, saving two videos only shows the VIP dialog and starts nothing.
        assertTrue(latestDialog() instanceof ShowOnlyVipDialog);
        assertNull(shadowOf(list).peekNextStartedActivity());

        SpUtils.INSTANCE.put("USER_STATES", "USER_STATES_VIP");
        // The same list is reused after the flag is set, and compressBatch presses save again.
        compressBatch(list);
        List<File> out = Arrays.asList(storage("DCIM/unzip").listFiles());
        assertEquals(out.toString(), 2, out.size());
        for (File file : out) { // each smaller than its own source
            // Outputs are numbered by batch position, so the name ending with index 0 comes from
            // short.mp4, the first listed.
            File source = file.getName().endsWith("压缩0.mp4") ? shortOne : longOne;
            // Each output is compared with its own source because the two sources differ in length
            // and size.
            assertTrue(file + " from " + source, file.length() < source.length());
        }
    }

    @Test
    @Config(qualifiers = "+fr") // a size reads like "1,23 Mo" here
    public void compressesSeveralByBitrateInAnotherLanguage() throws Exception {
        clip("DCIM/one.mp4", PICTURE, "sine", 1);
        clip("DCIM/two.mp4", PICTURE, "sine", 2);
        MainActivity main = app();
        SpUtils.INSTANCE.put("USER_STATES", "USER_STATES_VIP");
        VideoMultipleListActivity list = bothVideosTicked(main);
        compressBatch(list);
        File[] out = storage("DCIM/unzip").listFiles();
        assertEquals(Arrays.toString(out), 2, out.length);
        for (File file : out) {
            assertEquals(file.getName(), "video", probe(file, "stream=codec_type").split("\n")[0]);
        }
    }

    @Test
    public void mergesClipsInTheOrderChosen() throws Exception {
        File red = clip("DCIM/red.mp4", "color=c=red:size=160x120:rate=15", "sine", 1);
        File green = clip("DCIM/green.mp4", "color=c=green:size=160x120:rate=15", "sine", 2);
        File blue = clip("DCIM/blue.mp4", "color=c=blue:size=160x120:rate=15", "sine", 3);
        // Older timestamps list the clips as red, green, blue, the order the three taps add them
        // to the chosen row.
        green.setLastModified(red.lastModified() - 10_000);
        blue.setLastModified(red.lastModified() - 20_000);
        MainActivity main = app();
        click(main.findViewById(R.id.videoMerge));
        VideoMontageActivity screen = follow(main, VideoMontageActivity.class);
        RecyclerView videos = screen.findViewById(R.id.mVideoRecyclerView);
        // tap needs bound rows, so the test waits for the third row's view holder, not just three
        // items.
        waitUntil(() -> videos.findViewHolderForAdapterPosition(2) != null, 20000); // all three shown
        tap(videos, 0);
        tap(videos, 1);
        tap(videos, 2);
        RecyclerView chosen = screen.findViewById(R.id.recyclerview);
        idle(100);
        // Worked order: red, green, blue becomes blue, red, green after the drag. Removing
        // position 1 drops red, leaving blue (3 s) and green (2 s), which gives the 5 s checked
        // below.
        longPressDrag(chosen, 2, 0); // blue first: blue, red, green
        click(chosen.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.im_close)); // red out
        click(screen.findViewById(R.id.btSure));
        File out = played(screen);
        assertEquals(5.0, Double.parseDouble(probe(out, "format=duration")), 0.25);
        // Decodes the first frame scaled to 1x1 as rgb24, giving three bytes R, G, B.
        Process frame = new ProcessBuilder("ffmpeg", "-v", "error", "-i", out.getPath(), "-frames:v", "1",
                "-vf", "scale=1:1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = frame.getInputStream().readAllBytes();
        // A blue first frame has a high B and a low R.
        assertTrue(Arrays.toString(rgb), (rgb[2] & 0xff) > 200 && (rgb[0] & 0xff) < 50); // blue
    }

    @Test
    public void mergeStopsAtAClipItCannotConvertThenMergesAfresh() throws Exception {
        File red = clip("DCIM/red.mp4", "color=c=red:size=160x120:rate=15", "sine", 1);
        // An H.265 clip is written with libx265, 2 s long and green; its older timestamp lists it
        // second.
        File phone = storage("DCIM/phone.mp4"); // H.265, as many phones record
        ffmpeg("-f", "lavfi", "-i", "color=c=green:size=160x120:rate=15", "-f", "lavfi", "-i", "sine", "-t", "2",
                "-c:v", "libx265", "-x265-params", "log-level=error", "-pix_fmt", "yuv420p", "-c:a", "aac",
                phone.getPath());
        phone.setLastModified(red.lastModified() - 10_000);
        MainActivity main = app();
        click(main.findViewById(R.id.videoMerge));
        VideoMontageActivity screen = follow(main, VideoMontageActivity.class);
        RecyclerView videos = screen.findViewById(R.id.mVideoRecyclerView);
        waitUntil(() -> videos.findViewHolderForAdapterPosition(1) != null, 20000);
        tap(videos, 0);
        tap(videos, 1);
        click(screen.findViewById(R.id.btSure));
        // The wait ends either on a started screen or on a showing hint, so a failure does not use
        // up the full 60 s.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null
                || latestDialog() instanceof HintDialog && latestDialog().isShowing(), 60000);
        assertNull(shadowOf(screen).peekNextStartedActivity()); // no merge without the H.265 clip
        assertEquals(screen.getString(R.string.run_error), shown((HintDialog) latestDialog()));
        click(latestDialog().findViewById(R.id.viewConfirm));
        RecyclerView chosen = screen.findViewById(R.id.recyclerview);
        // In the chosen row, position 1 holds the H.265 clip (order: red, phone), so this removes
        // it.
        click(chosen.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.im_close));
        click(screen.findViewById(R.id.btSure)); // red alone, once
        // A 1 s result shows red was merged alone, with no leftover entries from the failed
        // attempt.
        assertEquals(1.0, Double.parseDouble(probe(played(screen), "format=duration")), 0.25);
    }

    /** The app from its start: the splash (which reads the backend's switches) to MainActivity. */
    private static MainActivity app() {
        SplashActivity splash = launch(SplashActivity.class);
        // The splash has up to 10 s to start its next screen.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000);
        return follow(splash, MainActivity.class);
    }

    /** A Tools tab button to the video list, whose first video opens the given screen. */
    private static <A extends Activity> A pick(MainActivity main, int button, Class<A> screen) {
        click(main.findViewById(button));
        VideoListActivity list = follow(main, VideoListActivity.class);
        RecyclerView videos = list.findViewById(R.id.viewList);
        // pick waits for exactly one video, so tests with two or more videos use other routes to
        // their screens.
        waitUntil(() -> items(videos).size() == 1, 20000);
        tap(videos, 0);
        return follow(list, screen);
    }

    /** Waits for the job to end in VideoPlayActivity, opens it, and gives the file it plays. */
    private static File played(Activity screen) {
        // A failed job shows a hint instead of starting VideoPlayActivity; waiting for either ends
        // the wait at once.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null
                || latestDialog() instanceof HintDialog && latestDialog().isShowing(), 60000); // or failed
        VideoPlayActivity play = follow(screen, VideoPlayActivity.class);
        // The output path comes from the "type" extra of VideoPlayActivity's intent.
        File file = new File(play.getIntent().getStringExtra("type"));
        // Every job is expected to write into DCIM/unzip.
        assertEquals(storage("DCIM/unzip"), file.getParentFile());
        return file;
    }

    /** Video compression's list with both of its videos ticked. */
    private static VideoMultipleListActivity bothVideosTicked(MainActivity main) {
        click(main.findViewById(R.id.zipVideo));
        VideoMultipleListActivity list = follow(main, VideoMultipleListActivity.class);
        RecyclerView videos = list.findViewById(R.id.mImageRecyclerView);
        waitUntil(() -> items(videos).size() == 2, 20000);
        tap(videos, 0);
        tap(videos, 1);
        return list;
    }

    /** Saves the ticked videos and compresses them as one batch, up to its done dialog. */
    private static void compressBatch(VideoMultipleListActivity list) {
        click(list.findViewById(R.id.btn_save));
        VideoBatchZipActivity batch = follow(list, VideoBatchZipActivity.class);
        click(batch.findViewById(R.id.viewConfirm));
        // The batch is done once a ConfirmDialog appears; the batch screen does not start
        // VideoPlayActivity.
        waitUntil(() -> latestDialog() instanceof ConfirmDialog, 60000);
    }

    private static List<?> items(RecyclerView list) {
        // Every list used here must have a BaseQuickAdapter, or the cast throws.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItems();
    }

    private static void tap(RecyclerView list, int position) {
        // The idle lets pending layout bind the row first, because
        // findViewHolderForAdapterPosition gives null for a row not laid out.
        idle(100);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String shown(HintDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.viewMsg)).getText().toString();
    }

    private static void touch(View view, long down, int action, float x, float y) {
        // Every event of one gesture shares the same down time, while each gets the current time
        // as its event time; meta state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private static void drag(View view, float from, float to) {
        long down = SystemClock.uptimeMillis();
        // The gesture is one press, a single move and a release, all at the view's middle height.
        float y = view.getHeight() / 2f;
        touch(view, down, MotionEvent.ACTION_DOWN, from, y);
        touch(view, down, MotionEvent.ACTION_MOVE, to, y);
        touch(view, down, MotionEvent.ACTION_UP, to, y);
        idle(100);
    }

    /** Long-presses the row at one position and drags it in steps onto another, as a finger would. */
    private static void longPressDrag(RecyclerView list, int from, int to) {
        View start = list.findViewHolderForAdapterPosition(from).itemView;
        View end = list.findViewHolderForAdapterPosition(to).itemView;
        float y = start.getTop() + start.getHeight() / 2f;
        float x0 = start.getLeft() + start.getWidth() / 2f;
        float x1 = end.getLeft() + 1; // the dragged row's left edge just past the target's
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x0, y);
        // Holding the press for 1 s runs past Android's long-press timeout, so the drag starts as
        // a long press.
        idle(1000);
        for (int step = 1; step <= 10; step++) {
            // Ten evenly spaced moves along x, the last landing on x1; e.g. from x0 = 201 to x1 =
            // 1, step 5 is at 101.
            touch(list, down, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 10, y);
            idle(50);
        }
        touch(list, down, MotionEvent.ACTION_UP, x1, y);
        // Gives the drop time to settle before the caller reads the new order.
        idle(1000);
    }

    private static File clip(String path, String picture, String sound, double seconds) throws Exception {
        File file = storage(path);
        // -t bounds both lavfi inputs to the clip's length. crf 10 gives large, high-quality
        // files, which the compression tests need to come out smaller.
        ffmpeg("-f", "lavfi", "-i", picture, "-f", "lavfi", "-i", sound, "-t", String.valueOf(seconds),
                "-c:v", "libx264", "-crf", "10", "-pix_fmt", "yuv420p", "-c:a", "aac", file.getPath());
        return file;
    }

    private static void ffmpeg(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-y", "-v", "error"));
        command.addAll(Arrays.asList(args));
        // -y overwrites existing files and -v error silences progress, so any printed line is an
        // error and fails the test, as does a nonzero exit in run.
        assertEquals(command.toString(), "", run(command.toArray(new String[0])));
    }

    /** ffprobe's values for the entries, one a line. */
    private static String probe(File file, String entries) throws Exception {
        // nw=1:nk=1 drops section wrappers and keys, leaving bare values, e.g. "180\n320" for
        // width and height.
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1",
                file.getPath()).trim();
    }

    /** Mean volume (dB) of the file's sound through the filter. */
    private static double loudness(File file, String filter) throws Exception {
        String out = run("ffmpeg", "-i", file.getPath(), "-af", filter + ",volumedetect", "-f", "null", "-");
        // volumedetect reports mean_volume in the merged output. A silent band reports -inf, which
        // is mapped to -Infinity so parseDouble accepts it.
        return Double.parseDouble(out.replaceAll("(?s).*mean_volume: (-?[0-9.inf]+) dB.*", "$1")
                .replace("inf", "Infinity"));
    }

    private static String run(String... command) throws Exception {
        // Merging stderr into stdout lets one read drain both streams before waitFor. A nonzero
        // exit fails the test with the output as its message.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(out, 0, process.waitFor());
        return out;
    }
}
