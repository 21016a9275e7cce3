/*
 * Opens MainActivity directly on its Mine tab and checks the feedback, about, share and link
 * entries: which activity each one starts, the intents handed to settings, WeChat, QQ and the app
 * market, the clipboard, toasts and dialog texts. Sharing goes through a dialog, and each option
 * tested must close it. The share test initialises the SDKs before opening the screen.
 */
package com.solvalin.unzip.ui;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.solvalin.unzip.AppTestCase;
import com.solvalin.unzip.R;
import com.solvalin.unzip.tools.InitSDKTools;
import com.solvalin.unzip.tools.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22–24 and 26: Mine's feedback, about, share and links. */
public class MineJobsTest extends AppTestCase {

    @Test
    public void feedbackHintsOnBlankTextAndThanksOnText() {
        MainActivity main = mine();
        click(main.findViewById(R.id.viewFk));
        FeedBackActivity feed = follow(main, FeedBackActivity.class);
        EditText text = feed.findViewById(R.id.viewFeed);
        // Text made only of whitespace counts as empty and gets the empty-feedback message.
        text.setText(" \n ");
        click(feed.findViewById(R.id.viewSubmit));
        assertEquals(feed.getString(R.string.feed_null), message());
        latestDialog().dismiss();
        text.setText("解压后的文件名是乱码");
        click(feed.findViewById(R.id.viewSubmit));
        assertEquals(feed.getString(R.string.feed_ing), message());
        // The thanks message replaces the sending message after a delay, which idle(1000) lets
        // pass.
        idle(1000);
        assertEquals(feed.getString(R.string.feed_end), message());
    }

    @Test
    public void aboutOpensAppSettingsPrivacyAndTerms() {
        MainActivity main = mine();
        click(main.findViewById(R.id.viewAbout));
        AboutActivity about = follow(main, AboutActivity.class);
        click(about.findViewById(R.id.viewQx));
        Intent settings = shadowOf(about).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The package URI makes the settings intent open this app's own details page.
        assertEquals("package:com.solvalin.unzip", settings.getDataString());
        int[][] pages = {{R.id.viewYs, R.string.text_privacy}, {R.id.viewYh, R.string.text_agreement}};
        for (int[] page : pages) {
            click(about.findViewById(page[0]));
            AgreementActivity agreement = follow(about, AgreementActivity.class);
            String title = ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString();
            // The WebView gets the string resource's text through loadDataWithBaseURL, and the
            // page title must be that text's first line.
            String shown = shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
            assertEquals(agreement.getString(page[1]), shown);
            assertTrue(title, shown.startsWith(title + "\n"));
        }
    }

    /** WeChat gets the request (the SDK starts WeChat with it); QQ's stand-in answers "no QQ", which the app logs. */
    @Test
    public void sharesToWeChatAndQq() {
        // As BaseApplication does on each launch after the consent.
        InitSDKTools.INSTANCE.initSDK(RuntimeEnvironment.getApplication());
        // scene 0 comes from viewWx and scene 1 from viewWxFriend, and each value is checked
        // against the request's scene extra.
        MainActivity main = mine();
        for (int scene = 0; scene < 2; scene++) {
            Intent wechat = share(main, scene == 0 ? R.id.viewWx : R.id.viewWxFriend);
            assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
            assertEquals(scene, wechat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
            assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.solvalin.unzip",
                    wechat.getStringExtra("_wxwebpageobject_webpageUrl"));
            // The share request must carry a non-empty thumbnail.
            assertTrue(wechat.getByteArrayExtra("_wxobject_thumbdata").length > 0);
        }
        // The QQ options start no activity; each one reaches the app's error handler, which logs
        // once under ===onError, so two entries are expected.
        assertNull(share(main, R.id.viewQq));
        assertNull(share(main, R.id.viewQqFriend));
        assertEquals(2, ShadowLog.getLogsForTag("===onError").size());
    }

    @Test
    public void linksOpenMindCopyQqAndAskForMarket() {
        SpUtils.INSTANCE.put("showVip", true); // as the splash stores the backend's setting
        MainActivity main = mine();
        click(main.findViewById(R.id.viewMind));
        MindActivity mind = follow(main, MindActivity.class);
        WebView web = mind.findViewById(R.id.webView);
        assertEquals("https://activity.ydl.com/fx?cps_channel_p=YOUR_CHANNEL_ID", shadowOf(web).getLastLoadedUrl());
        // The page needs JavaScript enabled as well as the URL loaded.
        assertTrue(web.getSettings().getJavaScriptEnabled());

        click(main.findViewById(R.id.viewQq));
        Application app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // The QQ entry copies the group number to the clipboard instead of opening anything.
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("群号已复制到剪切板！", ShadowToast.getTextOfLatestToast());

        click(main.findViewById(R.id.viewVideo));
        assertEquals("market://details?id=com.solvalin.videoextract", shadowOf(main).getNextStartedActivity().getDataString());
        click(main.findViewById(R.id.viewAuido));
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.solvalin.musiceditor", market.getDataString());
        // A phone without an app market.
        shadowOf(app).checkActivities(true);
        // checkActivities(true) makes startActivity throw when nothing resolves the intent; the
        // app catches that, shows a toast and starts nothing.
        click(main.findViewById(R.id.viewVideo));
        assertEquals("您的手机没有安装Android应用市场", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The page's payment-app start link opens that app, and the WebView does not load it as a page. */
    @Test
    public void mindPageHandsAPaymentLinkToItsApp() {
        MainActivity main = mine();
        click(main.findViewById(R.id.viewMind));
        MindActivity mind = follow(main, MindActivity.class);
        WebView web = mind.findViewById(R.id.webView);
        String link = "alipays://platformapi/startApp?appId=20000067";
        // True means the WebView does not load the link itself, and the app starts an activity for
        // it instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadowOf(mind).getNextStartedActivity().getDataString());
    }

    /** MainActivity on its Mine tab. */
    private static MainActivity mine() {
        MainActivity main = launch(MainActivity.class);
        // Skipping the splash means no backend settings are stored unless a test puts them, as the
        // links test does with showVip.
        main.<BottomNavigationBar>findViewById(R.id.bottom_navigation_bar).selectTab(2);
        idle(500);
        return main;
    }

    /** Mine's share, then the option; the dialog closes; returns what the app started. */
    private static Intent share(MainActivity main, int option) {
        click(main.findViewById(R.id.viewShare));
        click(latestDialog().findViewById(option));
        // Each share option must close the dialog.
        assertFalse(latestDialog().isShowing());
        return shadowOf(main).getNextStartedActivity();
    }

    private static String message() {
        return ((TextView) latestDialog().findViewById(R.id.viewMsg)).getText().toString();
    }
}
