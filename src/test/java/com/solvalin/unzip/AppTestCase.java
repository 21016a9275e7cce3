package com.solvalin.unzip;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host as the app meets it on a phone: the backend stand-in up and the app pointed at it, the
 * media provider registered, storage granted, the privacy consent given (as after a first launch).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = {host.FileMetadataRetriever.class, host.FileMediaPlayer.class, host.DrawnTextureView.class, host.PreparedVideoView.class})
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {

    private static String backendUrl;
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void setUpHost() throws Exception {
        if (backendUrl == null) {
            backendUrl = backend.BackendServer.start(0);
        }
        System.setProperty("unzip.api.base", backendUrl);
        host.MediaProvider.register();
        // Android's public folders (DCIM, Music, Download) lie at the storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The emulated volume the storage calls (isExternalStorageManager among them) ask for.
        ShadowEnvironment.addExternalDir("emulated");
        // FileProvider keeps the storage root it first saw; each test has a new one.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        com.solvalin.unzip.tools.SpUtils.INSTANCE.put("FRIST_COME_APP", false);
        // A phone starts each run in a new process: the app's static event bus starts empty.
        Field channels = com.solvalin.unzip.tools.LiveDataBus.class.getDeclaredField("channels");
        channels.setAccessible(true);
        ((Map<?, ?>) channels.get(null)).clear();
    }

    /** The run ends with its process: its screens are destroyed, so none hears the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : launched) {
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
        }
        launched.clear();
    }

    /** Creates, starts and resumes the activity, then lets its posted work run. */
    protected static <A extends Activity> A launch(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        idle(200);
        return controller.get();
    }

    protected static <A extends Activity> A launch(Class<A> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Launches the activity that {@code from} started last (as Android would), or fails. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A follow(Activity from, Class<A> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return launch(expected, next);
    }

    /** Runs the main looper's due and delayed work for the given milliseconds. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits (really) for background work such as ffmpeg or 7z, running the main looper meanwhile. */
    protected static void waitUntil(java.util.function.BooleanSupplier done, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void click(View view) {
        if (!view.performClick()) {
            throw new AssertionError("no click listener on " + view);
        }
        idle(100);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A file on the emulated external storage, its folders made. */
    protected static File storage(String path) {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        return file;
    }
}
