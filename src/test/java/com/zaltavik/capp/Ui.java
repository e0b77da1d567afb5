package com.zaltavik.capp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.main.activity.WelcomeActivity;
import com.zaltavik.capp.ui.taobao.activity.NewCouponGoodsDetailsActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** What a user does on the app's screens, and how a test finds what they show: the steps the test classes share. */
final class Ui {

    private Ui() {
    }

    // ---------------------------------------------------------------- taps and typing

    /** Taps the view as a user does: a second after the last tap (the app drops taps closer than that). */
    static void click(View view) {
        // Advancing the main looper's clock by a second gets the tap past the app's guard against
        // quick repeat taps, and runs whatever was due meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Runs what the tap posted, such as a screen start or a request.
        Host.idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the text shown under root: the nearest clickable view around it takes the tap. */
    static void clickText(View root, String text) {
        // Waits until the text shows, so a tap on a screen still loading doesn't fail at once.
        Host.await(() -> findText(root, text) != null);
        click(clickable(findText(root, text)));
    }

    static void clickRow(RecyclerView list, int position) {
        // Idling first gives the row at this position time to lay out; a row that isn't laid out
        // has no view holder and the tap fails.
        Host.idle();
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the view with this id on the popup shown last, once it shows. */
    static void clickPopup(int id) {
        // The popup must already hold the id, because the popup shown last may still be an earlier
        // one.
        Host.await(() -> latestPopup() != null && latestPopup().isShowing() && latestPopup().getContentView().findViewById(id) != null);
        click(latestPopup().getContentView().findViewById(id));
    }

    /** Types the digits on the pay-password keyboard that shows. */
    static void typePayPassword(String digits) {
        View keys = popup();
        for (char c : digits.toCharArray()) {
            View key = findText(keys, String.valueOf(c));
            assertNotNull("no key " + c, key);
            // Keys are tapped without click's one-second wait, so the digits go in one after
            // another.
            clickable(key).performClick();
        }
        Host.idle();
    }

    static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        Host.idle();
    }

    /** A finger drawn over the view from one height (a share of it) to another. */
    static void drag(View v, float fromShare, float toShare) {
        long t = SystemClock.uptimeMillis();
        // Shares run from 0 at the top to 1 at the bottom: on a view 1000 px high, 0.8 to 0.2
        // drags from y 800 up to y 200.
        float x = v.getWidth() / 2f, from = v.getHeight() * fromShare, to = v.getHeight() * toShare;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        // Ten moves 10 ms apart, then the lift at 120 ms, give the drag a speed the view can read.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** A finger's tap on the view (down and up at its centre), for views that follow touches rather than clicks. */
    static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Lifted 50 ms after the press, so it reads as a tap rather than a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.idle();
    }

    /** Lets requests the app may have sent come back. */
    static void settle() {
        // Waits in real time for 1.5 s rather than looper time, because server answers come back
        // on other threads.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            Host.idle();
        }
    }

    // ---------------------------------------------------------------- what the screens show

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The texts of the shown TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // A hidden view hides its whole subtree, so nothing under a GONE or INVISIBLE parent is
        // collected.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The non-empty texts of the shown views with this id under root, in layout order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Views with this id that show nothing are left out.
        if (root.getId() == id && root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The shown TextView under root whose text is exactly text, or null; a list is scrolled through. */
    static TextView findText(View root, String text) {
        TextView found = findShown(root, text);
        // Only when no laid-out row has the text: the list is scrolled one position at a time so
        // each row gets laid out, stopping at the first match and left scrolled there.
        if (found == null && root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getAdapter().getItemCount() && found == null; i++) {
                list.scrollToPosition(i);
                Host.idle();
                found = findShown(list, text);
            }
        }
        return found;
    }

    private static TextView findShown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findShown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view itself if it takes taps, else the nearest parent that does. */
    static View clickable(View view) {
        View v = view;
        // With nothing clickable up to the top, the topmost view is returned.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The first view of the class under root, or null. */
    static <T extends View> T first(View root, Class<T> cls) {
        // The root itself counts, and children are searched depth-first in layout order.
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list (its direct child) that shows the text, once it shows. */
    static View row(View list, String text) {
        Host.await(() -> findText(list, text) != null);
        View v = findText(list, text);
        // The text must be inside the list, or the climb runs past the list and fails.
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The view of a pager's page, once made. */
    static View page(ViewPager pager, int index) {
        // The array carries the fragment out of the lambda.
        Fragment[] page = new Fragment[1];
        Host.await(() -> {
            page[0] = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
            return page[0].getView() != null;
        });
        return page[0].getView();
    }

    /** Shows a pager's page, as a swipe or its tab does, and returns its view. */
    static View showPage(Activity activity, int pagerId, int index) {
        ViewPager pager = activity.findViewById(pagerId);
        pager.setCurrentItem(index);
        Host.idle();
        return page(pager, index);
    }

    /** The activity's fragment of the class, once its view is made. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        Object[] found = new Object[1];
        Host.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return cls.cast(found[0]);
    }

    /** The view of the activity's fragment whose argument key holds value, once it is made. */
    static View fragmentWith(FragmentActivity activity, String key, int value) {
        View[] found = new View[1];
        Host.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Fragments without the key read as -1, so a value of -1 would match them too.
                if (f.getArguments() != null && f.getArguments().getInt(key, -1) == value && f.getView() != null) {
                    found[0] = f.getView();
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The goods ids a goods list holds. */
    static List<String> goodsIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Any other adapter yields an empty list; items must be CouponGoodsResponseDetailsBean.
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                ids.add(((CouponGoodsResponseDetailsBean) item).getGoods_id());
            }
        }
        return ids;
    }

    /** Taps the goods of this id in a goods list: its details open with that goods. */
    static NewCouponGoodsDetailsActivity openGoods(RecyclerView list, String goodsId) {
        Host.await(() -> goodsIds(list).contains(goodsId));
        int pos = goodsIds(list).indexOf(goodsId);
        list.scrollToPosition(pos);
        // Scrolling takes effect on the next layout, so wait until the row exists before tapping
        // it.
        Host.await(() -> list.findViewHolderForAdapterPosition(pos) != null);
        click(list.findViewHolderForAdapterPosition(pos).itemView);
        NewCouponGoodsDetailsActivity details = Host.follow(NewCouponGoodsDetailsActivity.class);
        // The screen must have opened for the goods tapped, not just for any goods.
        CouponGoodsResponseDetailsBean goods = (CouponGoodsResponseDetailsBean) details.getIntent().getSerializableExtra("coupon_goods_info");
        assertEquals(goodsId, goods.getGoods_id());
        return details;
    }

    /** The goods of a red-envelope goods list. */
    @SuppressWarnings("unchecked")
    static List<RedEnvelopesGoodsDetailsBean> redGoods(RecyclerView list) {
        return ((BaseQuickAdapter<RedEnvelopesGoodsDetailsBean, ?>) list.getAdapter()).getData();
    }

    // ---------------------------------------------------------------- banners

    /** The pager of the XBanner under root. */
    static ViewPager bannerPager(View root) {
        // The XBanner's first child is taken to be its pager.
        return (ViewPager) ((ViewGroup) root.findViewById(R.id.xbanner)).getChildAt(0);
    }

    static void showBanner(View root, int position) {
        // Jumps without animation, so the page is in place after the idle.
        bannerPager(root).setCurrentItem(position, false);
        Host.idle();
    }

    /** The banner page on screen. */
    static View bannerPage(View root) {
        ViewPager pager = bannerPager(root);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge sits at the pager's scroll offset is the one on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no banner page on screen");
    }

    // ---------------------------------------------------------------- windows, screens and toasts

    /** The activity the app asked for last. */
    static Intent started() {
        Intent last = null;
        // Drains every started intent and keeps the last, so earlier ones are lost to later calls.
        for (Intent next; (next = Host.nextStarted()) != null; ) {
            last = next;
        }
        if (last == null) {
            throw new AssertionError("no activity was started");
        }
        return last;
    }

    /** The popup window (razerdp popups are PopupWindows) shown last, or null. */
    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The content of the popup window shown last, once it shows. */
    static View popup() {
        Host.await(() -> latestPopup() != null && latestPopup().isShowing());
        return latestPopup().getContentView();
    }

    static <T extends Dialog> T awaitDialog(Class<T> cls) {
        // Waits for both the right dialog class and its being shown.
        Host.await(() -> cls.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return cls.cast(ShadowDialog.getLatestDialog());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    static void awaitToast(String text) {
        try {
            Host.await(() -> text.equals(toast()));
        } catch (AssertionError e) {
            // Reports whether the text was ever shown, which tells a missed toast from one that a
            // later toast replaced.
            throw new AssertionError("no toast \"" + text + "\" (shown before: " + ShadowToast.showedToast(text) + "); latest: " + toast());
        }
    }

    /** The app's stored settings (token, agreement, guide seen). */
    static ImplPreferencesHelper prefs() {
        return App.getAppComponent().preferencesHelper();
    }

    // ---------------------------------------------------------------- web pages

    /** The browser engine under the page's X5 view (the system WebView while no X5 core is loaded). */
    static WebView engine(Activity activity) {
        WebView found = first(activity.getWindow().getDecorView(), WebView.class);
        assertNotNull("no web view on " + activity, found);
        return found;
    }

    /** What the page's script does with window.AndroidWebView.NAME(args): calls the object the app gave the page. */
    static void callBridge(Activity page, String method, Object... args) {
        // The bridge is found under the name the app gave it on the page.
        Object bridge = shadowOf(engine(page)).getJavascriptInterface("AndroidWebView");
        assertNotNull("the page has no AndroidWebView bridge", bridge);
        try {
            for (Method m : bridge.getClass().getMethods()) {
                // Matched by name and argument count, and only among @JavascriptInterface methods,
                // since a page can call no others; the first match is used.
                if (m.getName().equals(method) && m.getParameterCount() == args.length && m.isAnnotationPresent(JavascriptInterface.class)) {
                    m.invoke(bridge, args);
                    Host.idle();
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("the bridge offers no " + method);
    }

    // ---------------------------------------------------------------- starting and the backend's log

    /** A signed-in user's start from the launcher: the main screen, with what the start asked for dropped. */
    static MainActivity openMain(BackendServer server, String phone) {
        Host.signedIn(server, phone);
        Host.launch(WelcomeActivity.class);
        MainActivity main = Host.follow(MainActivity.class);
        // Drains the screens the start asked for, so later checks see only what the test causes.
        while (Host.nextStarted() != null) {
            // Nothing else is asked for at start.
        }
        return main;
    }

    /** A copy of System.out while a test runs, where the backend stand-in logs one line per API call. */
    static final class ApiLog extends ExternalResource {
        private final ByteArrayOutputStream log = new ByteArrayOutputStream();
        private PrintStream out;

        @Override
        protected void before() {
            // Kept both to restore at the end and to keep echoing output while the copy is taken.
            out = System.out;
            // Every byte goes to the console and the log alike; auto-flush pushes each line
            // through at once.
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public synchronized void write(int c) {
                    out.write(c);
                    log.write(c);
                }

                @Override
                public synchronized void write(byte[] buf, int off, int len) {
                    out.write(buf, off, len);
                    log.write(buf, off, len);
                }
            }, true));
        }

        @Override
        protected void after() {
            // Puts the console back so later tests aren't copied into this log.
            System.setOut(out);
        }

        /** How many times the app called this API so far in the test. */
        int calls(String api) {
            String text = log.toString();
            int n = 0;
            // The trailing space stops "api/user" from counting "api/userInfo"; the count covers
            // everything since before().
            for (int i = text.indexOf("api/" + api + " "); i >= 0; i = text.indexOf("api/" + api + " ", i + 1)) {
                n++;
            }
            return n;
        }
    }
}
