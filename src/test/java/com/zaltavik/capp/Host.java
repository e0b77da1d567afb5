package com.zaltavik.capp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.core.app.JobIntentService;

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
 * app's requests are answered, and draws what is on screen.
 */
public final class Host {

    /** The activities that the test started, to close when it ends. */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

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
            field(RxBus.class, "bus").set(RxBus.getDefault(), PublishProcessor.create().toSerialized());
            ((Map<?, ?>) field(JobIntentService.class, "sClassWorkEnqueuer").get(null)).clear();
            field(BasePopupSDK.class, "mApplicationContext").set(null, null);
        } catch (ReflectiveOperationException e) {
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
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            STARTED.get(i).close();
        }
        STARTED.clear();
        WindowManagerGlobal.getInstance().closeAll(null, null, null);
        long[] quietSince = {System.currentTimeMillis()};
        await(() -> {
            if (server.busy() || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] > 200;
        });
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
        server.store().tokens.put(token, server.store().user(phone).mid);
        ImplPreferencesHelper prefs = App.getAppComponent().preferencesHelper();
        prefs.setIsAccepAgreement(true);
        prefs.setIsFirst(true);
        prefs.setToken(token);
    }

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    public static Activity launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            STARTED.add(controller);
            Activity activity = controller.get();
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
            while ((next = nextStarted()) != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return cls.cast(launch(found[0]));
    }

    /** Runs the main looper until the condition holds; the app's requests run on background threads meanwhile. */
    public static void await(BooleanSupplier condition) {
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
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper, letting the app's clock move on as the real one does (its delayed posts come due). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Draws the activity and the dialog over it, if one shows, into a PNG file. */
    public static File screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        File out = new File(path);
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
