/*
 * Robolectric tests of the in-app web pages, the first-start agreement dialog, the start-up work,
 * push messages, the event that switches the main tab and the required update. Each test starts
 * its own server. Web tests reach a page from a native screen, call the page's JavaScript bridge
 * through callBridge and follow the native screen it starts. Start-up and bridge tests run code on
 * threads of their own, as the system or the WebView would, and wait for its effects with
 * Host.await. The crash-handler test puts the process-wide default handler back afterwards.
 */
package com.zaltavik.capp;

import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.zaltavik.capp.component.InitializeJobIntentService;
import com.zaltavik.capp.ui.home.activity.InviteFriendActivity;
import com.zaltavik.capp.ui.home.fragment.HomeFragment;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.main.activity.WelcomeActivity;
import com.zaltavik.capp.ui.mine.activity.RedPackageHomeActivity;
import com.zaltavik.capp.ui.mine.fragment.MyFragment;
import com.zaltavik.capp.ui.mystores.activity.MyStoresHomeActivity;
import com.zaltavik.capp.ui.thirdservices.activity.RechargePhoneBillActivity;
import com.zaltavik.capp.ui.web.MyAgentWebActivity;
import com.zaltavik.capp.ui.web.MyWebviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;

import backend.BackendServer;

/** Jobs 32 (in-app web pages), 33 (background start-up, push messages, events between screens) and 34 (app update). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WebAndBackgroundTest {

    /**
     * The account signed in by the tests that open the main screen.
     */
    private static final String PHONE = "19900000000";

    private BackendServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    @Test
    public void webPageShowsItsTitleAndItsBridgeOpensNativeScreens() {
        // The red package home (the Mine tab's banner 我的红包) links to its guide.
        MainActivity main = openMain(server, PHONE);
        // The Mine tab holds the banner.
        click(main, R.id.ll_main_tab_my);
        MineSteps.tapBanner(main, 0);
        click(Host.follow(RedPackageHomeActivity.class), R.id.tv_how_get);
        MyWebviewActivity page = Host.follow(MyWebviewActivity.class);
        WebView engine = engine(page);
        // The guide page's address, as loaded by the WebView.
        assertEquals("https://h5.example/hongbaoIntroduction", shadowOf(engine).getLastLoadedUrl());
        // Until the page reports a title, the caller's title shows.
        assertEquals("红包攻略", text(page, R.id.bar_title));

        // The page reports its own title, which replaces the one the caller gave.
        shadowOf(engine).getWebChromeClient().onReceivedTitle(engine, "省钱攻略");
        // The page's own title replaced it at once.
        assertEquals("省钱攻略", text(page, R.id.bar_title));

        // Its script asks for native screens: the invitation, then the red-envelope details.
        callBridge(page, "inviteFriend");
        // Each bridge call starts a native screen from the page.
        Host.follow(InviteFriendActivity.class);
        callBridge(page, "redEnvelopesDetail");
        Host.follow(RedPackageHomeActivity.class);
    }

    @Test
    public void fuelCardPageLoadsTheAddressTheServerGives() {
        Host.signedIn(server, PHONE);
        // With web_type 200 the page loads an address it gets from the server, so the load is
        // awaited.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebviewActivity.class).putExtra("web_type", 200);
        MyWebviewActivity page = (MyWebviewActivity) Host.launch(intent);
        WebView engine = engine(page);
        Host.await(() -> (server.baseUrl() + "/web/oil_card").equals(shadowOf(engine).getLastLoadedUrl()));
        // The same page's bridge opens the store home.
        callBridge(page, "goMyStore");
        Host.follow(MyStoresHomeActivity.class);
    }

    @Test
    public void agreementPagesOpenFromTheFirstStart() {
        WelcomeActivity welcome = Host.launch(WelcomeActivity.class);
        // The first start shows the agreement dialog, whose text holds the two links as clickable
        // spans.
        TextView links = awaitDialog(Dialog.class).findViewById(R.id.xieyi);
        clickSpan(links, "《隐私政策》");
        MyAgentWebActivity privacy = Host.follow(MyAgentWebActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.tv_title));
        // The privacy page comes from a remote address with a query parameter whose value is not
        // checked.
        assertTrue(shadowOf(engine(privacy)).getLastLoadedUrl().startsWith("https://pages-host.example/file/h109.html?et="));
        clickSpan(links, "《晴川用户协议》");
        MyAgentWebActivity terms = Host.follow(MyAgentWebActivity.class);
        assertEquals("用户协议", text(terms, R.id.tv_title));
        // The user agreement comes from the app's assets.
        assertEquals("file:///android_asset/11.html", shadowOf(engine(terms)).getLastLoadedUrl());
        // The dialog stays open underneath, since neither link accepts the terms.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void acceptingTheTermsQueuesTheStartUpWorkWhichInstallsTheCrashHandler() throws Exception {
        // The current default handler is saved so it can be put back, because the start-up work
        // replaces it for the whole process.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            Host.launch(WelcomeActivity.class);
            click(awaitDialog(Dialog.class).findViewById(R.id.tv_xieyi_yes));
            JobScheduler jobs = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
            // Exactly one job is queued, and it is for the start-up service.
            assertEquals(1, jobs.getAllPendingJobs().size());
            assertEquals(InitializeJobIntentService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());

            // The system runs the queued work on the service's worker thread.
            InitializeJobIntentService service = Robolectric.setupService(InitializeJobIntentService.class);
            Method onHandleWork = InitializeJobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
            onHandleWork.setAccessible(true);
            // The work runs on another thread, as the system runs it, so the main thread stays
            // free to deliver the X5 answer the work waits for.
            Thread worker = new Thread(() -> {
                try {
                    onHandleWork.invoke(service, new Intent("initApplication"));
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            });
            // A daemon thread does not keep the test JVM alive if the work never ends.
            worker.setDaemon(true);
            worker.start();
            // The new handler shows that the work has reached its crash-handler setup.
            Host.await(() -> Thread.getDefaultUncaughtExceptionHandler() != before);

            // A crash anywhere in the app is now logged with the app's name before it goes on as before.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("worker-x"), new IllegalStateException("boom"));
            ShadowLog.LogItem logged = ShadowLog.getLogsForTag("CrashHandler").get(0);
            assertTrue(logged.msg, logged.msg.contains("com.zaltavik.capp") && logged.msg.contains("worker-x"));
            assertEquals("boom", logged.throwable.getMessage());
            // The X5 core's start-up answers on the main thread, and the work ends.
            Host.await(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("X5 core loaded")));
            // Waits at most 15 seconds, and the next assertion shows that the work finished.
            worker.join(15000);
            assertFalse(worker.isAlive());
        } finally {
            // Put back even when the test fails, so later tests see the original handler.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void tappedPushMessageOpensItsTarget() throws Exception {
        Host.signedIn(server, PHONE);
        Host.launch(MainActivity.class);
        HashMap<String, String> extras = new HashMap<>();
        // The push payload is JSON in the pushData extra, and its target_type chooses the screen
        // to open.
        extras.put("pushData", "{\"target_type\":\"recharge_phone\",\"target_address\":\"\",\"is_auth\":\"1\"}");
        // Delivers the message as the push service would.
        MobPush.deliver(RuntimeEnvironment.getApplication(), new MobPushNotifyMessage("m1", "话费充值9.8折", "今天充话费更划算", extras));
        Host.idle();

        // The message shows as a notification; the user taps it and lands on its target.
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The first notification posted belongs to this message.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("话费充值9.8折", shown.extras.getString(Notification.EXTRA_TITLE));
        // Sending the notification's content intent is what a tap does.
        shown.contentIntent.send();
        Host.follow(RechargePhoneBillActivity.class);
    }

    @Test
    public void webPageAsksForTheMineTabThroughTheEventBus() {
        MainActivity main = openMain(server, PHONE);
        // The community icon opens a web page.
        click(main, R.id.iv_community);
        MyWebviewActivity page = Host.follow(MyWebviewActivity.class);

        // The page's "my content" link: the main screen shows the Mine tab and the page closes.
        callBridge(page, "gotoMyContent");
        // The bridge call closes the page.
        assertTrue(page.isFinishing());
        // The tab switch arrives through the event bus after the call, so it is awaited; the
        // fragments are found by their class-name tags.
        Host.await(() -> !main.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isHidden());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void payPasswordAskedForOnTheBridgeThreadGoesBackToThePage() throws Exception {
        click(openMain(server, PHONE), R.id.iv_community);
        MyWebviewActivity page = Host.follow(MyWebviewActivity.class);
        // The WebView calls the bridge on its own thread, not the main one.
        Object bridge = shadowOf(engine(page)).getJavascriptInterface("AndroidWebView");
        // The call is made on a fresh thread and joined, so any popup it shows must have been
        // handed over to the main thread.
        Thread caller = new Thread(() -> {
            try {
                bridge.getClass().getMethod("getPayPassword").invoke(bridge);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        caller.start();
        caller.join();
        // Types on the keyboard popup that the call brought up.
        typePayPassword("123456");
        // The password goes back to the page by loading a javascript: URL that calls its
        // setPayPassword.
        assertEquals("javascript:window._glob.setPayPassword('123456')", shadowOf(engine(page)).getLastLoadedUrl());

        // A page of another host, reached from there, gets no keyboard for the password.
        Host.await(() -> !latestPopup().isShowing());
        // The page moves to another host.
        shadowOf(engine(page)).getWebViewClient().onPageStarted(engine(page), "https://other.example/", null);
        callBridge(page, "getPayPassword");
        // On that host the bridge call shows no keyboard.
        assertFalse(latestPopup().isShowing());
    }

    /** Job 34: while the server requires an update, the main screen's start-up config answers 3002; the app offers it and downloads the APK. */
    @Test
    public void requiredUpdateIsOfferedAndItsApkDownloaded() throws Exception {
        // While this is set, the server's start-up config asks for an update.
        server.store().updateRequired = true;
        openMain(server, PHONE);
        // The offer dialog appears once the config has been answered.
        Host.await(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本v1.1.0") != null);
        View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(offer).contains("1.修复已知问题\n2.优化购物体验"));
        // Tapping upgrade starts the download in the same dialog.
        clickText(offer, "升级");
        // 点击安装 shows once the download has finished.
        Host.await(() -> findText(offer, "点击安装") != null);
        // The APK is saved under appupdate in the app's files directory.
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "appupdate/capp-1.1.0.apk");
        // Compares the saved file with what the server serves under the same name.
        try (InputStream served = new URL(server.baseUrl() + "/apk/capp-1.1.0.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
        // The install is started with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", started().getType());
    }

    /** Clicks the link span that covers the text. */
    private static void clickSpan(TextView view, String text) {
        // The TextView holds spanned text with the links.
        Spanned shown = (Spanned) view.getText();
        int at = shown.toString().indexOf(text);
        // Takes the spans overlapping the text's range, and there must be exactly one.
        ClickableSpan[] spans = shown.getSpans(at, at + text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(view);
        // Runs the main looper so the screen the link starts is ready to follow.
        Host.idle();
    }
}
