package com.solvalin.unzip.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.solvalin.unzip.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Objects;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: Robolectric is its host, as a phone would be. It starts the backend stand-in,
 * lets Robolectric create BaseApplication, registers the host's media provider stand-in, launches
 * the activity of the launcher intent, follows the app's own intents to MainActivity (the first
 * launch through the privacy consent, a second launch through the splash) and saves a PNG of each
 * screen it shows in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = {host.FileMetadataRetriever.class, host.FileMediaPlayer.class, host.DrawnTextureView.class, host.PreparedVideoView.class})
@LooperMode(LooperMode.Mode.PAUSED)
public class Start {

    private static final File SCREENS = new File("target/screens");

    public static void main(String[] args) throws Exception {
        System.setProperty("unzip.api.base", backend.BackendServer.start(0));
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        backend.BackendServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        SCREENS.mkdirs();
        host.MediaProvider.register();
        // Android's public folders (DCIM, Music, Download) lie at the storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The emulated volume the storage calls (isExternalStorageManager among them) ask for.
        ShadowEnvironment.addExternalDir("emulated");
        // First launch: the privacy consent; the user agrees.
        Activity splash = launch(launcherIntent());
        save("1-splash-consent", splash);
        Dialog consent = Objects.requireNonNull(ShadowDialog.getLatestDialog(), "no consent dialog");
        consent.findViewById(R.id.viewAgree).performClick();
        Activity main = follow(splash, Duration.ofSeconds(2));
        save("2-main-tools", main);
        String[] tabs = {"2-main-tools", "3-main-works", "4-main-mine"};
        for (int i = 1; i < tabs.length; i++) {
            main.<com.ashokvarma.bottomnavigation.BottomNavigationBar>findViewById(R.id.bottom_navigation_bar)
                    .selectTab(i);
            idle(Duration.ofMillis(500));
            save(tabs[i], main);
        }
        // A later launch: the splash (its ad stand-in fails, the app's fallback runs) to MainActivity.
        Activity again = launch(launcherIntent());
        save("5-splash", again);
        save("6-main-again", follow(again, Duration.ofSeconds(3)));
        System.out.println("screens saved in " + SCREENS.getAbsolutePath());
    }

    private static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0);
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(Duration.ofMillis(300));
        return activity;
    }

    /** Lets the app's posted work run, then launches the activity it asked for. */
    private static Activity follow(Activity from, Duration wait) throws ClassNotFoundException {
        idle(wait);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new IllegalStateException(from.getLocalClassName() + " started no activity");
        }
        return launch(next);
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Draws the activity's window and any dialog over it into target/screens/NAME.png. */
    private static void save(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(0x88000000);
            canvas.save();
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
