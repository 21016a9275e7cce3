/*
 * Launches the app from its launcher intent under Robolectric and checks the splash path: the
 * consent dialog on a first launch, the backend's switches and limits stored in SpUtils, and the
 * defaults when the backend fails or cannot be reached. It also covers the three main tabs, the
 * storage permission asked before a tool opens, and the usage gate on a real video rotation.
 * mainFrom, which AccountJobsTest also uses, waits until the splash has started MainActivity and
 * the settings are stored. The gate test needs ffmpeg on the host to make a clip.
 */
package com.solvalin.unzip.ui;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.permissionx.guolindev.dialog.DefaultDialog;
import com.solvalin.unzip.AppTestCase;
import com.solvalin.unzip.R;
import com.solvalin.unzip.tools.AdvertUtils;
import com.solvalin.unzip.tools.LiveDataBus;
import com.solvalin.unzip.tools.SpUtils;
import com.solvalin.unzip.tools.view.SecrecyDialog;
import com.solvalin.unzip.tools.view.ShowVipDialog;
import com.solvalin.unzip.ui.video.VideoListActivity;
import com.solvalin.unzip.ui.video.VideoPlayActivity;
import com.solvalin.unzip.ui.video.VideoRotateActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppOpsManager;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1–3: first and later launches, the main screen's tabs, the usage gate on a real job. */
public class StartJobsTest extends AppTestCase {

    private static final SpUtils SP = SpUtils.INSTANCE;

    @Test
    public void firstLaunchAsksConsentAndLaterLaunchesGoThroughTheSplash() {
        SP.removeKey("FRIST_COME_APP"); // a fresh install
        SplashActivity refused = launch(SplashActivity.class, launcherIntent());
        // Refusing consent finishes the splash and starts no other screen.
        click(((SecrecyDialog) latestDialog()).findViewById(R.id.viewUnAgree));
        idle(2000);
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).peekNextStartedActivity());

        SplashActivity first = launch(SplashActivity.class, launcherIntent());
        click(((SecrecyDialog) latestDialog()).findViewById(R.id.viewAgree));
        mainFrom(first);
        // FRIST_COME_APP turns false once consent is given, so later launches skip the dialog.
        assertEquals(false, SP.getBoolean("FRIST_COME_APP", true));
        // The backend stand-in's switches and limits (stubs/backend/settings.json) are stored.
        assertEquals(true, SP.getBoolean("showVip", false));
        assertEquals(true, SP.getBoolean("showAdvert", false));
        assertEquals(true, SP.getBoolean("showDiscuss", false));
        assertEquals(3, (int) SP.getInt("MAX_TIMES"));
        assertEquals(3, (int) SP.getInt("VIDEO_TIME"));
        assertTrue(SP.getLong("NOW_TIME") > 0);

        // A later launch: no consent; the splash ad stand-in loads nothing and the app goes on.
        Dialog consent = latestDialog();
        SplashActivity later = launch(SplashActivity.class, launcherIntent());
        // The latest dialog is still the earlier consent dialog and it is hidden, so no new
        // consent dialog was made.
        assertTrue(latestDialog() == consent && !consent.isShowing());
        mainFrom(later);
    }

    @Test
    public void failedSwitchRequestsFallBackToTheDefaults() throws Exception {
        SP.put("showVip", true); // stored by an earlier launch
        SP.put("MAX_TIMES", 5);
        // Every path under /service/api/ answers code 500 until the try block closes; close
        // removes the handler, so later tests get normal answers again.
        try (BackendAnswer down = BackendAnswer.down("/service/api/")) {
            launch(SplashActivity.class, launcherIntent());
            // The stored 5 and true are replaced by the defaults: MAX_TIMES and VIDEO_TIME 2, and
            // all three switches off.
            waitUntil(() -> SP.getInt("MAX_TIMES") == 2 && !SP.getBoolean("showVip", true), 10000);
        }
        assertEquals(2, (int) SP.getInt("VIDEO_TIME"));
        assertEquals(false, SP.getBoolean("showAdvert", true));
        assertEquals(false, SP.getBoolean("showDiscuss", true));
    }

    @Test
    public void unreachableBackendFallsBackToTheDefaults() {
        SP.put("showVip", true); // stored by an earlier launch
        SP.put("MAX_TIMES", 5);
        // A loopback port with no listener refuses the connection, so the request fails with no
        // server answer at all.
        System.setProperty("unzip.api.base", "http://127.0.0.1:1"); // nothing listens: no connection
        launch(SplashActivity.class, launcherIntent());
        waitUntil(() -> SP.getInt("MAX_TIMES") == 2 && !SP.getBoolean("showVip", true), 10000);
    }

    @Test
    public void bottomBarAndPagerSwitchTheThreeTabs() {
        MainActivity main = mainFrom(launch(SplashActivity.class, launcherIntent()));
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        ViewGroup tabs = bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        // The three tab views are tools, works and mine, at indices 0 to 2.
        assertEquals(3, tabs.getChildCount());
        click(tabs.getChildAt(1));
        idle(500);
        assertEquals(1, pager.getCurrentItem());
        TabLayout works = main.findViewById(R.id.tabLayoutMain);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < works.getTabCount(); i++) {
            titles.append(works.getTabAt(i).getText()).append(' ');
        }
        assertEquals("图片作品 视频作品 压缩文件 解压文件 ", titles.toString());
        click(tabs.getChildAt(2));
        idle(500);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("用户", ((TextView) main.findViewById(R.id.viewName)).getText().toString());
        pager.setCurrentItem(0); // a swipe back to Tools
        idle(500);
        // A pager swipe updates the bottom bar, so the two stay in step in both directions.
        assertEquals(0, bar.getCurrentSelectedPosition());
        LiveDataBus.INSTANCE.with("look_video").setStickyData("look_video"); // a job's "查看"
        idle(500);
        // A sticky look_video event on LiveDataBus switches the pager to the works tab.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aToolOpensFromTheFirstTapOnceStorageIsGranted() {
        MainActivity main = mainFrom(launch(SplashActivity.class, launcherIntent()));
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppOpsManager ops = shadowOf(app.getSystemService(AppOpsManager.class));
        String op = AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE;
        // MODE_ERRORED on the all-files op means storage is not granted, so the tap must ask for
        // it before opening a tool.
        ops.setMode(op, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        PermissionGroupInfo storage = new PermissionGroupInfo(); // the phone's group, in PermissionX's dialog
        storage.name = "android.permission-group.STORAGE";
        storage.icon = android.R.drawable.ic_menu_save;
        // PermissionX's dialog looks up the storage permission group, so the group is registered
        // here.
        shadowOf(app.getPackageManager()).addPermissionGroupInfo(storage);
        click(main.findViewById(R.id.videoRotate));
        assertNull(shadowOf(main).peekNextStartedActivity());
        click(((DefaultDialog) latestDialog()).getPositiveButton()); // the reason, understood
        // The positive button sends the user to the all-files access settings page, started for a
        // result.
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        ops.setMode(op, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Granting the op before the result comes back lets the original tap go on to
        // VideoListActivity without a second tap.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null); // back from Settings
        idle(300);
        follow(main, VideoListActivity.class);
    }

    @Test
    public void usageGateStopsANonVipUserPastMaxTimesButNeverAVip() throws Exception {
        File clip = storage("DCIM/a.mp4");
        // ffmpeg writes a one-second 160x120 test clip into shared storage, so the video list has
        // an entry.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc2=size=160x120:rate=10", "-t", "1",
                "-pix_fmt", "yuv420p", clip.getPath());
        MainActivity main = mainFrom(launch(SplashActivity.class, launcherIntent()));
        VideoRotateActivity rotate = rotateScreen(main);
        click(rotate.findViewById(R.id.viewConfirm));
        awaitPlayer(rotate);
        // A finished rotation counts one use for this job.
        assertEquals(1, AdvertUtils.INSTANCE.getTimes("VideoRotateActivity"));

        SP.put("VideoRotateActivity", 3); // as after MAX_TIMES (3) runs
        VideoRotateActivity gated = rotateScreen(main);
        click(gated.findViewById(R.id.viewConfirm));
        Dialog gate = latestDialog();
        assertTrue(gate instanceof ShowVipDialog && gate.isShowing());
        click(gate.findViewById(R.id.viewWatch)); // the reward ad stand-in loads nothing: no run
        click(gated.findViewById(R.id.viewConfirm));
        // The gate's VIP option opens PayVipActivity and nothing else, and the count stays at 3
        // because no rotation ran.
        click(latestDialog().findViewById(R.id.viewVip));
        assertEquals(PayVipActivity.class.getName(),
                shadowOf(gated).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(gated).peekNextStartedActivity());
        assertEquals(3, AdvertUtils.INSTANCE.getTimes("VideoRotateActivity"));

        SP.put("USER_STATES", "USER_STATES_VIP"); // test-only: the user is VIP
        click(gated.findViewById(R.id.viewConfirm));
        awaitPlayer(gated);
        // A VIP passes the gate, and the run still counts, taking the count to 4.
        assertEquals(4, AdvertUtils.INSTANCE.getTimes("VideoRotateActivity"));
    }

    private static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Resolving the intent finds whichever activity the manifest marks as launcher, and the
        // intent is aimed at it.
        return intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }

    /** Waits for the splash to hand on to MainActivity with the backend's answers stored, and opens it. */
    static MainActivity mainFrom(Activity splash) {
        // getBoolean with defaults true and false agree only if showVip was really stored, so
        // together with a non-zero MAX_TIMES the wait covers the backend's answer.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null && SP.getInt("MAX_TIMES") != 0
                && SP.getBoolean("showVip", true) == SP.getBoolean("showVip", false), 10000);
        return follow(splash, MainActivity.class);
    }

    /** Tools → rotate a video → the first video, turned clockwise once. */
    private static VideoRotateActivity rotateScreen(MainActivity main) {
        click(main.findViewById(R.id.videoRotate));
        VideoListActivity list = follow(main, VideoListActivity.class);
        RecyclerView videos = list.findViewById(R.id.viewList);
        // The list fills asynchronously, so the test waits up to 20 s for at least one item.
        waitUntil(() -> videos.getAdapter() != null
                && !((BaseQuickAdapter<?, ?>) videos.getAdapter()).getItems().isEmpty(), 20000);
        idle(100);
        click(videos.findViewHolderForAdapterPosition(0).itemView);
        VideoRotateActivity rotate = follow(list, VideoRotateActivity.class);
        click(rotate.findViewById(R.id.bt_clockwise));
        return rotate;
    }

    private static void awaitPlayer(Activity screen) {
        // The rotation ends by opening VideoPlayActivity, and up to 60 s is allowed for the run.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 60000);
        assertEquals(VideoPlayActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static void run(String... command) throws Exception {
        // Output is merged and read fully before waitFor, so a full pipe cannot stall the process;
        // on a non-zero exit it becomes the failure message.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(out, 0, process.waitFor());
    }
}
