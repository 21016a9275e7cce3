/*
 * Runs the account flows from the splash screen through MainActivity's Mine tab under Robolectric:
 * QQ sign-in, the VIP price list, payment by Alipay and WeChat, a paid order that makes the user
 * VIP, and logout and account closing on the account page. Server state lives in
 * backend.BackendServer and is read and changed through BackendAnswer. WeChat's replies are
 * produced by sending the SDK's own reply intent in wechatAnswers. Checks read the stored user
 * state through SpUtils and its MMKV store, and waitUntil or pause give network answers time to
 * arrive.
 */
package com.solvalin.unzip.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.solvalin.unzip.AppTestCase;
import com.solvalin.unzip.R;
import com.solvalin.unzip.bean.LoginBean;
import com.solvalin.unzip.tools.AdvertUtils;
import com.solvalin.unzip.tools.InitSDKTools;
import com.solvalin.unzip.tools.SpUtils;
import com.solvalin.unzip.tools.view.ConfirmDialog;
import com.solvalin.unzip.tools.view.ConfirmDialog02;
import com.solvalin.unzip.tools.view.HintDialog;
import com.solvalin.unzip.wxapi.WXEntryActivity;
import com.solvalin.unzip.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18–20: log in, buy VIP, the account page; the sign-in stand-ins sign in, billing never pays. */
public class AccountJobsTest extends AppTestCase {

    private static final SpUtils SP = SpUtils.INSTANCE;

    @Test
    public void qqLoginSignsInAndMineShowsTheUser() {
        InitSDKTools.INSTANCE.initSDK(RuntimeEnvironment.getApplication()); // as a launch after consent
        MainActivity main = mine();
        click(main.findViewById(R.id.viewName));
        LoginActivity login = follow(main, LoginActivity.class);
        // Before the agreement box is ticked, a sign-in tap only shows a hint dialog.
        click(login.findViewById(R.id.viewLoginQQ));
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", hint());
        tick(login);
        // No WeChat package is installed yet, so the WeChat login shows the not-installed hint
        // instead of leaving the app.
        click(login.findViewById(R.id.viewLogin));
        assertEquals("您还未安装微信客户端777！", hint());
        click(login.findViewById(R.id.viewLoginQQ));
        // Sign-in answers arrive asynchronously; waiting on isFinishing allows up to ten seconds,
        // and the idle afterwards lets the Mine tab redraw the name.
        waitUntil(login::isFinishing, 10000);
        idle(300);
        assertEquals("QQ用户", text(main.getWindow().getDecorView(), R.id.viewName));
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewZhsz).getVisibility());
        assertEquals("USER_STATES_LOGIN", SP.getString("USER_STATES", ""));
        assertEquals("USER_LOGIN_QQ", SP.getString("USER_LOGIN_WAY", ""));
    }

    @Test
    public void vipPricesComeFromTheBackendAndOrdersEndUnpaid() throws Exception {
        MainActivity main = mine();
        click(main.findViewById(R.id.ll_vip));
        PayVipActivity pay = follow(main, PayVipActivity.class);
        RecyclerView prices = pay.findViewById(R.id.viewRecyclerView);
        // The prices come from the backend asynchronously, so the test waits for all three rows
        // before reading the first one.
        waitUntil(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 3, 10000);
        idle(100);
        View first = prices.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("月度会员", text(first, R.id.viewStartName));
        assertEquals("￥15.0", text(first, R.id.viewStartPrice));
        click(pay.findViewById(R.id.payXY));
        assertEquals("支付协议", follow(pay, AgreementActivity.class).getIntent().getStringExtra("INTENT_KER"));

        // Logged out, paying asks for a login first; a WeChat login then resumes the payment (Alipay).
        wechatInstalled();
        // While logged out, tapping pay opens LoginActivity instead of placing an order.
        click(pay.findViewById(R.id.viewSure));
        LoginActivity login = follow(pay, LoginActivity.class);
        tick(login);
        click(login.findViewById(R.id.viewLogin));
        // The WeChat login leaves the app as an intent to the WeChat package, and its extras carry
        // the SendAuth request's scope.
        Intent toWechat = shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", toWechat.getStringExtra("_wxapi_sendauth_req_scope"));
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.code = "code2";
        // The auth code reaches the app through WXEntryActivity, which must finish at once.
        assertTrue(wechatAnswers(granted, WXEntryActivity.class).isFinishing());
        waitUntil(login::isFinishing, 10000);
        assertEquals("USER_STATES_LOGIN", SP.getString("USER_STATES", ""));
        // orders counts this member's orders on the server, so a count of one shows that the
        // payment resumed after login; the pause then gives any payment result time to change the
        // state, and the user is still not VIP.
        String member = memberId();
        waitUntil(() -> orders(member) == 1, 10000);
        pause(1000);
        assertEquals("USER_STATES_LOGIN", SP.getString("USER_STATES", "")); // Alipay's SDK: not paid

        // A login posted earlier starts no payment when the page opens again.
        ActivityController<PayVipActivity> again = Robolectric.buildActivity(PayVipActivity.class).setup();
        pause(1000);
        assertEquals(1, orders(member));
        // Tearing this page down leaves only the first pay screen for the WeChat steps below.
        again.pause().stop().destroy();

        // WeChat pay: an order for the member; WeChat reports the payment cancelled.
        click(pay.findViewById(R.id.viewWx));
        click(pay.findViewById(R.id.viewSure));
        waitUntil(() -> orders(member) == 2, 10000);
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null, 10000); // PayReq to WeChat
        // The prepay id sent to WeChat must match the order number the app stored under
        // wechat_pay_no.
        assertEquals(SP.getString("wechat_pay_no"),
                shadowOf(pay).getNextStartedActivity().getStringExtra("_wxapi_payreq_prepayid"));
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        wechatAnswers(cancelled, WXPayEntryActivity.class);
        // idle lets the pay entry activity's result reach the toast before the toast is read.
        idle(100);
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        // WeChat reports it paid: the order query at the backend says unpaid, the user stays non-VIP.
        wechatAnswers(new PayResp(), WXPayEntryActivity.class);
        // The pause gives the app's order query time to answer before the state is read.
        pause(1500);
        assertEquals("USER_STATES_LOGIN", SP.getString("USER_STATES", ""));
    }

    @Test
    public void paidOrderMakesTheUserVipAndLiftsTheGate() throws Exception {
        InitSDKTools.INSTANCE.initSDK(RuntimeEnvironment.getApplication());
        // A count of 9 is well past the stored limit, so the gate is closed before the purchase.
        SP.put("VideoRotateActivity", 9);
        MainActivity main = mine();
        qqSignIn(main);
        assertTrue(AdvertUtils.INSTANCE.bShowVipDialog("VideoRotateActivity"));
        wechatInstalled();
        click(main.findViewById(R.id.ll_vip));
        ActivityController<PayVipActivity> controller =
                Robolectric.buildActivity(PayVipActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        PayVipActivity pay = controller.get();
        waitUntil(() -> pay.<RecyclerView>findViewById(R.id.viewRecyclerView).getAdapter() != null, 10000);
        click(pay.findViewById(R.id.viewWx));
        click(pay.findViewById(R.id.viewSure));
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null, 10000);
        assertEquals("com.tencent.mm", shadowOf(pay).getNextStartedActivity().getComponent().getPackageName());
        controller.pause().stop();
        // 86400000 ms is one day, so the member is VIP until one day after the epoch.
        BackendAnswer.pay(SP.getString("wechat_pay_no"), 86400000L); // test-only: the order is paid
        wechatAnswers(new PayResp(), WXPayEntryActivity.class);
        controller.restart().resume(); // back from WeChat
        // On resume the app shows a ConfirmDialog with the result; waiting for it keeps the reads
        // below in order.
        waitUntil(() -> latestDialog() instanceof ConfirmDialog && latestDialog().isShowing(), 10000);
        pause(1000); // the member's VIP state, asked on resume, agrees
        assertEquals("支付成功！", text(latestDialog().getWindow().getDecorView(), R.id.tvMsg));
        assertEquals("USER_STATES_VIP", SP.getString("USER_STATES", ""));
        assertEquals("86400000", SP.getString("TAG_VIP_TIME", ""));
        // One day after the epoch in UTC can show as the first or the second day in local time, so
        // only the prefix up to the day's first digit is compared.
        assertTrue(text(main.getWindow().getDecorView(), R.id.tv_vip_time).startsWith("到期时间:1970.01.0"));
        // With USER_STATES now VIP, the gate that was closed at the start opens.
        assertFalse(AdvertUtils.INSTANCE.bShowVipDialog("VideoRotateActivity"));
    }

    @Test
    public void accountPageLogsOutAndClosesTheAccount() {
        InitSDKTools.INSTANCE.initSDK(RuntimeEnvironment.getApplication());
        MainActivity main = mine();
        qqSignIn(main);
        String member = memberId();
        click(main.findViewById(R.id.viewZhsz));
        PersonListActivity person = follow(main, PersonListActivity.class);
        // Logout asks for confirmation in a dialog, and confirming it finishes the account page.
        click(person.findViewById(R.id.viewTc));
        click(latestDialog().findViewById(R.id.viewConfirm));
        assertTrue(person.isFinishing());
        assertLoggedOut(main);

        qqSignIn(main); // the same QQ user again, its QQ session still valid: the backend finds its member
        assertEquals(member, memberId());
        // After signing in again, the Mine tab shows the close-account and logout entries again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewZx).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewTc).getVisibility());
        click(main.findViewById(R.id.viewZhsz));
        person = follow(main, PersonListActivity.class);
        click(person.findViewById(R.id.viewZx));
        // Closing the account uses ConfirmDialog02, not the dialog that logout uses.
        assertTrue(latestDialog() instanceof ConfirmDialog02);
        click(latestDialog().findViewById(R.id.viewConfirm));
        assertEquals("已注销登录账号~", ShadowToast.getTextOfLatestToast());
        assertTrue(person.isFinishing());
        assertLoggedOut(main);
    }

    /**
     * Logout and account closing must leave the same state: USER_STATES not logged in, no
     * LoginBean in MMKV, the default name, and both account entries gone. The idle first lets the
     * Mine tab catch up.
     */
    private static void assertLoggedOut(MainActivity main) {
        idle(300);
        assertEquals("USER_STATES_NOTLOGIN", SP.getString("USER_STATES", ""));
        assertNull(SP.getMmkv().decodeParcelable("USER_BEAN", LoginBean.class));
        assertEquals("用户", text(main.getWindow().getDecorView(), R.id.viewName));
        assertEquals(View.GONE, main.findViewById(R.id.viewZx).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.viewTc).getVisibility());
    }

    /** Mine's name → LoginActivity, agreement ticked → QQ登录, until the login screen closes. */
    private static void qqSignIn(MainActivity main) {
        click(main.findViewById(R.id.viewName));
        LoginActivity login = follow(main, LoginActivity.class);
        tick(login);
        click(login.findViewById(R.id.viewLoginQQ));
        waitUntil(login::isFinishing, 10000);
        idle(300);
    }

    /** The member id of the signed-in user, as the app stored it. */
    private static String memberId() {
        // decodeParcelable gives null when nothing is stored, so this throws NullPointerException
        // unless a user is signed in.
        return SP.getMmkv().decodeParcelable("USER_BEAN", LoginBean.class).getMemberId();
    }

    /** The app from the splash to MainActivity, on the Mine tab. */
    private static MainActivity mine() {
        // Going through the splash, not straight to MainActivity, stores the backend's settings
        // first.
        MainActivity main = StartJobsTest.mainFrom(launch(SplashActivity.class));
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        ViewGroup tabs = bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        // Child 2 of the bottom bar's item container is the Mine tab.
        click(tabs.getChildAt(2));
        idle(500);
        return main;
    }

    /** This phone has WeChat installed. */
    private static void wechatInstalled() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.applicationInfo.metaData = new Bundle(); // where WeChat takes pay requests
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        // Installing the package lets the SDK's installed-app check find WeChat, which turns the
        // WeChat login and pay into outgoing intents.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** WeChat answers the app as it does: an intent to the app's entry activity, which opens. */
    private static <A extends Activity> A wechatAnswers(BaseResp resp, Class<A> entry) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args reply = new MMessageActV2.Args();
        reply.targetPkgName = app.getPackageName();
        reply.targetClassName = entry.getName();
        reply.content = "weixin://sendresp";
        reply.bundle = new Bundle();
        // The response goes into the bundle together with the token key the SDK expects; send
        // returns false if the reply could not go out, and that fails the test.
        resp.toBundle(reply.bundle);
        reply.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        assertTrue(MMessageActV2.send(app, reply));
        // send only starts an intent, so the entry activity is launched from it here to run the
        // app's response handler.
        return launch(entry, shadowOf(app).getNextStartedActivity());
    }

    /** Ticks the agreement box, as a tap does. */
    private static void tick(LoginActivity login) {
        login.findViewById(R.id.viewCheck).performClick();
        idle(100);
    }

    /** Lets real time pass (network answers), running the main looper meanwhile. */
    private static void pause(long millis) {
        // The deadline is wall-clock time; waitUntil's timeout gets five seconds of slack so that
        // the timeout does not fire before the deadline passes.
        long until = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > until, millis + 5000);
    }

    private static String hint() {
        // Null unless the latest dialog is a HintDialog that is showing, so a hint check cannot
        // pass on some other dialog's text.
        return latestDialog() instanceof HintDialog && latestDialog().isShowing()
                ? text(latestDialog().getWindow().getDecorView(), R.id.viewMsg) : null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The member's orders at the backend stand-in. */
    private static int orders(String member) {
        try {
            // BackendAnswer.orders maps order number to member id, so the member id's frequency
            // among the values is that member's order count; reflection errors become assertion
            // failures.
            return java.util.Collections.frequency(BackendAnswer.orders().values(), member);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
