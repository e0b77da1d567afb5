package com.zaltavik.capp;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.core.app.JobIntentService;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.processors.PublishProcessor;
import razerdp.basepopup.BasePopupInitializer;
import razerdp.basepopup.BasePopupSDK;

/**
 * Does the host's part that Android does on a device: starts the backend stand-in on the address that
 * the app's setting names, starts the activities that the app asks for, runs the main looper while the
 * app's requests are answered, and draws what is on screen; and plays WeChat's part (no WeChat is installed here).
 */
public final class Host {

    /** The activities that the test started, to close when it ends. */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** WeChat's package and its signing certificate (public), as WeChat's SDK checks them. */
    private static final String WECHAT = "com.tencent.mm";
    /**
     * The certificate in hex; installWechat signs the installed package with it.
     */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /**
     * Only static helpers; no instances.
     */
    private Host() {
    }

    /** Starts the backend stand-in where R.string.api_base_url points, after forgetting what earlier tests left. */
    public static BackendServer startServer() {
        forgetEarlierTests();
        Uri base = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        return BackendServer.start(base.getHost(), base.getPort());
    }

    /**
     * Static state that a new process starts without but that outlives a test here (each test gets a new App,
     * clock and main looper; static fields stay): AntiShake's last click per key and ButterKnife's click guard,
     * whose re-enabling post an earlier test may have left unrun (both swallow this test's first taps); the
     * RxBus that earlier tests' screens still listen on (they would answer this test's events with calls to its
     * server); JobIntentService's work enqueuers, which keep an earlier App's JobScheduler; and the popup
     * library's application, which its initializer (a content provider of the manifest, which Android creates
     * at the process start) sets once and then tracks the top activity of.
     */
    private static void forgetEarlierTests() {
        try {
            ((Map<?, ?>) field(AntiShake.class, "LAST_CLICKS").get(null)).clear();
            field(DebouncingOnClickListener.class, "enabled").setBoolean(null, true);
            // A new serialized bus, so events posted from several threads reach subscribers one at
            // a time and no earlier subscriber remains.
            field(RxBus.class, "bus").set(RxBus.getDefault(), PublishProcessor.create().toSerialized());
            ((Map<?, ?>) field(JobIntentService.class, "sClassWorkEnqueuer").get(null)).clear();
            // Clearing the field lets the initializer below set it again, now with this test's
            // application; the order of these two steps matters.
            field(BasePopupSDK.class, "mApplicationContext").set(null, null);
        } catch (ReflectiveOperationException e) {
            // If a field is missing, the test fails at once instead of running with stale state.
            throw new AssertionError(e);
        }
        Robolectric.setupContentProvider(BasePopupInitializer.class);
    }

    /**
     * Ends a test as the system ends the app's process: closes every activity that the test started (their
     * presenters dispose their requests and timers) and every window still open, waits until the backend has
     * answered all that the app asked and the main looper has run what the answers posted, then stops the backend.
     * Robolectric resets the main looper between tests: nothing of this test may post to it after that.
     */
    public static void stop(BackendServer server) {
        // Newest first, as a back stack is unwound.
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            STARTED.get(i).close();
        }
        STARTED.clear();
        // Also closes windows that no activity controller owns, such as popups and dialogs.
        WindowManagerGlobal.getInstance().closeAll(null, null, null);
        // The backend and the looper must both stay quiet for 200 ms at a stretch. Any activity
        // restarts the count, within await's 15 s limit.
        long[] quietSince = {System.currentTimeMillis()};
        await(() -> {
            if (server.busy() || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] > 200;
        });
        // Stopped only after the quiet spell, so no request is cut off while it is still running.
        server.stop();
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * A user who signed in on an earlier run: the server knows a token for the phone, and the app holds it
     * with the agreement accepted and the guide seen.
     */
    public static void signedIn(BackendServer server, String phone) {
        String token = "test-" + phone;
        // The server maps the token to the phone's member id; the app then sends it as the
        // signed-in user.
        server.store().tokens.put(token, server.store().user(phone).mid);
        ImplPreferencesHelper prefs = App.getAppComponent().preferencesHelper();
        prefs.setIsAccepAgreement(true);
        // Per the method's note, this marks the guide as seen.
        prefs.setIsFirst(true);
        prefs.setToken(token);
    }

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    public static Activity launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start and resume, and makes it visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            STARTED.add(controller);
            Activity activity = controller.get();
            // Runs what the activity posted while starting.
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds the activity through its start, as the system would, and keeps its controller for the test's end. */
    public static <T extends Activity> ActivityController<T> setup(Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
        STARTED.add(controller);
        return controller;
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return cls.cast(launch(new Intent(RuntimeEnvironment.getApplication(), cls)));
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits (running the main looper) for the app to ask for an activity of the given class, and starts it. */
    public static <T extends Activity> T follow(Class<T> cls) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            // Started intents of other classes are taken off the queue and dropped, so follow must
            // be asked for screens in the order the app starts them.
            while ((next = nextStarted()) != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        // found[0] is set, since await returns only once a match was stored.
        return cls.cast(launch(found[0]));
    }

    /** WeChat installed, as WeChat's SDK looks for it: its package, signed with its certificate, naming its pay screen. */
    public static void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WECHAT;
        wechat.signatures = new Signature[] {new Signature(WECHAT_CERT)};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = WECHAT;
        wechat.applicationInfo.metaData = new Bundle();
        // The meta-data that this method's note says the SDK reads for WeChat's pay screen.
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", WECHAT + ".PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /**
     * WeChat's part: waits for the app's request to reach WeChat, then answers it as WeChat does, starting the app's
     * entry screen with the answer (toBundle) and the envelope that the SDK's handleIntent checks.
     */
    public static void wechatAnswers(Class<? extends Activity> entry, BaseResp resp) {
        await(() -> {
            // Drops every started intent up to and including the one for WeChat.
            for (Intent next; (next = nextStarted()) != null; ) {
                if (next.getComponent() != null && WECHAT.equals(next.getComponent().getPackageName())) {
                    return true;
                }
            }
            return false;
        });
        Application app = RuntimeEnvironment.getApplication();
        try {
            // Another app may start only an activity that the manifest declares exported.
            assertTrue(entry.getName() + " is not exported", app.getPackageManager().getActivityInfo(new ComponentName(app, entry), 0).exported);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        launch(new Intent(app, entry).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", WECHAT)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(null, Build.SDK_INT, WECHAT)));
    }

    /** Runs the main looper until the condition holds; the app's requests run on background threads meanwhile. */
    public static void await(BooleanSupplier condition) {
        // 15 s of real time, after which fail ends the test.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("the app did not get there in time");
            }
            try {
                // Gives the app's background threads time to answer between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper, letting the app's clock move on as the real one does (its delayed posts come due). */
    public static void idle() {
        // Each round moves the app's clock 50 ms while await sleeps only 20 ms, so the app's time
        // runs ahead of real time. For example, a post delayed by 1 s comes due after 20 rounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Draws the activity and the dialog over it, if one shows, into a PNG file. */
    public static File screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must have been laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            canvas.save();
            // Centres the dialog. For example, a 300-wide dialog on a 360-wide screen is moved 30
            // px to the right.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        File out = new File(path);
        // path must include a parent directory; getParentFile gives null for a bare file name.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
