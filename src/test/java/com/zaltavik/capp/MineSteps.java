package com.zaltavik.capp;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.local.Bibeibean;
import com.zaltavik.capp.ui.main.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.processors.PublishProcessor;

/** What a user does on the Mine screens, for CollectionsAndAgentTest, AssetsTest and ProfileTest. */
final class MineSteps {

    private MineSteps() {
    }

    /**
     * Static state that outlives a test while each test starts a new App, clock and main looper:
     * ButterKnife's flag whose re-enabling a click posts (a post a finished test may leave unrun),
     * which swallows this test's first taps; and the RxBus that the presenters of earlier tests'
     * screens (never destroyed) still listen on, which would answer this test's events with calls
     * to this test's server. Each test gets them fresh.
     */
    static void forgetEarlierTests() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field bus = RxBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        bus.set(RxBus.getDefault(), PublishProcessor.create().toSerialized());
    }

    /** Launches the app's main screen and opens the Mine tab; returns once the member info is shown. */
    static MainActivity openMine() {
        MainActivity main = Host.launch(MainActivity.class);
        main.findViewById(R.id.ll_main_tab_my).performClick();
        RecyclerView wallet = main.findViewById(R.id.rv_wallet);
        Host.await(() -> wallet.getAdapter() != null && wallet.getAdapter().getItemCount() > 0);
        return main;
    }

    /** Taps the Mine grid tile with this title and starts the screen it asks for. */
    static <T extends Activity> T openTile(MainActivity main, int gridId, String title, Class<T> target) {
        RecyclerView grid = main.findViewById(gridId);
        Host.await(() -> indexOf(grid, title) >= 0);
        clickRow(grid, indexOf(grid, title));
        return Host.follow(target);
    }

    /** Taps a view as a user does: a moment after the previous tap (the app drops taps closer than 1 s). */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        v.performClick();
        Host.idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    static void awaitToast(String text) {
        try {
            Host.await(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\" (shown before: " + ShadowToast.showedToast(text)
                    + "); latest: " + toast());
        }
    }

    /** The view of a pager's page, after showing it. */
    static View page(Activity a, int pagerId, int index) {
        ViewPager pager = a.findViewById(pagerId);
        pager.setCurrentItem(index);
        Host.idle();
        View v = ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
        assertNotNull(v);
        return v;
    }

    /** Types the digits on the pay-password keyboard that is showing. */
    static void enterPayPassword(String digits) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pay-password keyboard", popup);
        View keys = popup.getContentView();
        for (char c : digits.toCharArray()) {
            View key = find(keys, String.valueOf(c));
            assertNotNull("no key " + c, key);
            key.performClick();
        }
        Host.idle();
    }

    /** The first visible TextView under root whose text is exactly this. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Adapter position of the grid tile with this title, or of the shown row containing this text; -1 if none. */
    static int indexOf(RecyclerView list, String text) {
        Host.idle();
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) instanceof Bibeibean && text.equals(((Bibeibean) data.get(i)).getTitle())) {
                    return i;
                }
            }
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAdapterPosition(list.getChildAt(i));
            }
        }
        return -1;
    }

    static void clickRow(RecyclerView list, int position) {
        Host.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.idle();
    }

    /** The texts of the visible TextViews under a view, each followed by '|'. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collectTexts(v, sb);
        return sb.toString();
    }

    private static void collectTexts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), sb);
            }
        }
    }
}
