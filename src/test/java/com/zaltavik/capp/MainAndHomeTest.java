package com.zaltavik.capp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaltavik.capp.app.App;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.ui.home.fragment.HomeFragment;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.main.activity.WelcomeActivity;
import com.zaltavik.capp.ui.mine.activity.OrderTabFragment;
import com.zaltavik.capp.ui.mine.activity.ProfitCenterActivity;
import com.zaltavik.capp.ui.mine.fragment.MyFragment;
import com.zaltavik.capp.ui.redenvelopes.fragment.RedEvnvelopessShoppingFragment;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import backend.Store;

/**
 * Jobs 5 (main tabs) and 6 (home feed), from the launcher with a signed-in user, and the rules they
 * rest on: the home recommendations page until the server's last page, and banner, grid and
 * section taps open what the server names (StringUtil.bannerToMake).
 */
@RunWith(RobolectricTestRunner.class)
public class MainAndHomeTest {

    private static final String PHONE = "19900000000";
    private BackendServer server;
    private PrintStream out;
    /** What the backend stand-in logged (one line per API call) since setUp. */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        forgetClicks();
        out = System.out;
        System.setOut(new PrintStream(new Tee(out, log), true));
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        System.setOut(out);
    }

    /**
     * Job 5: the tabs switch (the red-envelope mall through the profit center's "exchange goods",
     * its tab button being hidden), member info loads, and two quick backs exit.
     */
    @Test
    public void mainTabsSwitchLoadMemberInfoAndDoubleBackExits() {
        MainActivity main = openMain();
        Store.User user = server.store().user(PHONE);
        HomeFragment home = fragment(main, HomeFragment.class);
        assertTrue(home.isVisible());
        Host.await(() -> userInfo() != null && user.nickname.equals(userInfo().getNickname()));
        assertEquals(user.mobile, userInfo().getMobile());

        tap(main.findViewById(R.id.ll_main_tab_order));
        OrderTabFragment orders = fragment(main, OrderTabFragment.class);
        assertTrue(orders.isVisible());
        assertTrue(home.isHidden());
        long send = server.store().orders(PHONE).stream().filter(o -> o.status == 1).count();
        long receive = server.store().orders(PHONE).stream().filter(o -> o.status == 2).count();
        TextView tip = orders.requireView().findViewById(R.id.tv_order_tip);
        Host.await(() -> ("待发货" + send + "单，待收货" + receive + "单").equals(tip.getText().toString()));

        tap(main.findViewById(R.id.ll_main_tab_my));
        MyFragment mine = fragment(main, MyFragment.class);
        assertTrue(mine.isVisible());
        assertTrue(orders.isHidden());
        TextView balance = mine.requireView().findViewById(R.id.tv_my_banlance);
        Host.await(() -> ("¥" + user.asset("balance").setScale(2)).equals(balance.getText().toString()));
        assertEquals(user.nickname, text(mine.requireView(), R.id.tv_nickname));
        assertEquals("邀请码" + user.invitation, text(mine.requireView(), R.id.tv_invite_code));

        View wallet = mine.requireView().findViewById(R.id.rv_wallet);
        Host.await(() -> find(wallet, "收益") != null);
        tap(find(wallet, "收益"));
        ProfitCenterActivity profit = Host.follow(ProfitCenterActivity.class);
        Host.await(() -> profit.findViewById(R.id.tv_exchange_goods) != null);
        tap(profit.findViewById(R.id.tv_exchange_goods));
        assertTrue(profit.isFinishing());
        RedEvnvelopessShoppingFragment shopping = fragment(main, RedEvnvelopessShoppingFragment.class);
        Host.await(shopping::isVisible);
        assertTrue(mine.isHidden());
        RecyclerView categories = shopping.requireView().findViewById(R.id.rv_category);
        Host.await(() -> categories.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("日用百货", "粮油食品", "家居家纺", "个护美妆"), texts(categories, R.id.tv_title));

        tap(main.findViewById(R.id.ll_main_tab_home));
        assertTrue(home.isVisible());
        assertTrue(shopping.isHidden());

        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Job 6: the home feed shows the server's banners, grid, sections, recommendations and unread count. */
    @Test
    public void homeShowsFeedPagesRecommendationsAndOpensTaps() {
        MainActivity main = openMain();
        View home = fragment(main, HomeFragment.class).requireView();
        RecyclerView recommend = home.findViewById(R.id.recyclerView_recommend);
        long unread = server.store().messages.stream().filter(m -> m.mid.equals("10001") && !m.read).count();
        // Page 1: the left and right banner rows and 20 goods.
        Host.await(() -> recommend.getAdapter().getItemCount() == 22 && count(home, R.id.rv_brand_sale) == 3
                && String.valueOf(unread).equals(text(home, R.id.tv_message_count)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_message_count).getVisibility());
        assertEquals(3, bannerPager(home).getAdapter().getCount());
        assertEquals(Arrays.asList("品牌特卖", "热销榜", "9.9包邮", "潮流范", "好货优选", "话费充值", "红包商城"),
                texts(home.findViewById(R.id.vp_grid_view), R.id.tv_grid_title));
        assertEquals(2, count(home, R.id.rv_flash_sale));
        assertTrue(text(home, R.id.tv_home_time).matches("\\d\\d点场"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_good_selection).getVisibility());
        assertEquals(3, count(home, R.id.recyclerView_good_selection));

        // All 32 goods: page 2 holds the last 12.
        loadMore(home);
        Host.await(() -> recommend.getAdapter().getItemCount() == 34);

        showBanner(home, 0);
        tap(bannerPage(home));
        assertEquals("com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessClassifyActivity", started().getComponent().getClassName());
        tap(gridCell(home, "品牌特卖"));
        assertEquals("com.zaltavik.capp.ui.taobao.activity.BrandSaleHomeActivity", started().getComponent().getClassName());
    }

    /**
     * The recommendations stop at the server's last page; a pull to refresh and a platform tab
     * start the list over from page 1, with paging open again.
     */
    @Test
    public void recommendPagingStopsAtLastPageAndStartsOver() {
        MainActivity main = openMain();
        View home = fragment(main, HomeFragment.class).requireView();
        RecyclerView recommend = home.findViewById(R.id.recyclerView_recommend);
        Host.await(() -> recommend.getAdapter().getItemCount() == 22);
        loadMore(home);
        Host.await(() -> recommend.getAdapter().getItemCount() == 34);

        int asked = calls("getNewIndexRecommend");
        loadMore(home);
        settle();
        assertEquals(asked, calls("getNewIndexRecommend"));
        assertEquals(34, recommend.getAdapter().getItemCount());

        // Taobao goods only (22 of the 32): page 1 replaces the list and page 2 can still be asked for.
        tap(home.findViewById(R.id.tab_tb));
        Host.await(() -> recommend.getAdapter().getItemCount() == 22 && calls("getNewIndexRecommend") == asked + 1);
        loadMore(home);
        Host.await(() -> recommend.getAdapter().getItemCount() == 24);

        pullDown(home);
        Host.await(() -> calls("getNewIndexRecommend") == asked + 3);
        settle();
        assertEquals(22, recommend.getAdapter().getItemCount());
        loadMore(home);
        Host.await(() -> recommend.getAdapter().getItemCount() == 24);
    }

    /** Banner, grid and section taps open the screens the server's target types name. */
    @Test
    public void homeTapsOpenTheServersTargets() {
        MainActivity main = openMain();
        View home = fragment(main, HomeFragment.class).requireView();
        Host.await(() -> count(home, R.id.rv_brand_sale) == 3 && count(home, R.id.rv_big_coupon) > 0);
        String ui = "com.zaltavik.capp.ui.";

        String[] banners = {"redenvelopes.activity.RedEnvelopessClassifyActivity", "taobao.activity.FlashSaleActivity",
                "home.activity.InviteFriendActivity"};
        for (int i = 0; i < banners.length; i++) {
            showBanner(home, i);
            tap(bannerPage(home));
            assertEquals(ui + banners[i], started().getComponent().getClassName());
        }
        String[][] grid = {{"品牌特卖", "taobao.activity.BrandSaleHomeActivity"}, {"热销榜", "taobao.activity.HotSaleActivity"},
                {"9.9包邮", "taobao.activity.ParcelPostActivity"}, {"潮流范", "taobao.activity.TrendFanActivity"},
                {"好货优选", "taobao.activity.SuperiorProductListActivity"}, {"话费充值", "thirdservices.activity.RechargePhoneBillActivity"},
                {"红包商城", "redenvelopes.activity.RedEnvelopessClassifyActivity"}};
        for (String[] g : grid) {
            tap(gridCell(home, g[0]));
            assertEquals(g[0], ui + g[1], started().getComponent().getClassName());
        }
        // Mixed sections: epidemic_prefecture, billion_allowance, national_strike, broup_subsidy.
        int[] mixes = {R.id.mix_01, R.id.mix_02, R.id.mix_03, R.id.mix_04};
        String[][] mixTargets = {{"taobao.activity.PddSpecialAreaActivity", "pdd_goods_type", "2"},
                {"taobao.activity.DailyExplosionActivity", "tk_goods_type", "6"},
                {"taobao.activity.PddSpecialAreaActivity", "pdd_goods_type", "3"},
                {"taobao.activity.PddSpecialAreaActivity", "pdd_goods_type", "4"}};
        for (int i = 0; i < mixes.length; i++) {
            tap(home.findViewById(mixes[i]));
            Intent intent = started();
            assertEquals(ui + mixTargets[i][0], intent.getComponent().getClassName());
            assertEquals(Integer.parseInt(mixTargets[i][2]), intent.getIntExtra(mixTargets[i][1], 0));
        }
        tap(home.findViewById(R.id.layout_book_mark));
        Intent bookMark = started();
        assertEquals(ui + "taobao.activity.DailyExplosionActivity", bookMark.getComponent().getClassName());
        assertEquals(5, bookMark.getIntExtra("tk_goods_type", 0));

        // A target that needs a user asks for a sign-in once the token is gone; others still open.
        App.getAppComponent().preferencesHelper().setToken("");
        tap(gridCell(home, "话费充值"));
        assertEquals(ui + "login.activity.LoginMainActivity", started().getComponent().getClassName());
        tap(gridCell(home, "热销榜"));
        assertEquals(ui + "taobao.activity.HotSaleActivity", started().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    private MainActivity openMain() {
        Host.signedIn(server, PHONE);
        Host.launch(WelcomeActivity.class);
        MainActivity main = Host.follow(MainActivity.class);
        while (Host.nextStarted() != null) {
            // Nothing else is asked for at start; drop what the start left.
        }
        return main;
    }

    /**
     * Click guards keep static state while each test starts a new clock and main looper: AntiShake's
     * last click per view id, and ButterKnife's flag whose re-enabling a finished test may leave
     * unrun. Left over, they swallow this test's first clicks.
     */
    @SuppressWarnings("unchecked")
    static void forgetClicks() throws Exception {
        Field clicks = AntiShake.class.getDeclaredField("LAST_CLICKS");
        clicks.setAccessible(true);
        ((Map<Object, Long>) clicks.get(null)).clear();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A tap, and the main looper run until the app has handled it. */
    static void tap(View view) {
        view.performClick();
        Host.idle();
    }

    private static UserInfoResponBean userInfo() {
        return App.getAppComponent().getDataManager().getUserInfoResponBean();
    }

    static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The activity the app asked for last. */
    static Intent started() {
        Intent last = null;
        for (Intent next; (next = Host.nextStarted()) != null; ) {
            last = next;
        }
        if (last == null) {
            throw new AssertionError("no activity was started");
        }
        return last;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int count(View root, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The non-empty texts of the shown views with this id under root, in layout order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id && v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    private static View gridCell(View home, String title) {
        return find(home.findViewById(R.id.vp_grid_view), title);
    }

    /** The clickable view that holds a shown text. */
    static View find(View v, String title) {
        if (v instanceof TextView && title.contentEquals(((TextView) v).getText())) {
            View cell = v;
            while (!cell.isClickable()) {
                cell = (View) cell.getParent();
            }
            return cell;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static ViewPager bannerPager(View home) {
        return (ViewPager) ((ViewGroup) home.findViewById(R.id.xbanner)).getChildAt(0);
    }

    static void showBanner(View home, int position) {
        bannerPager(home).setCurrentItem(position, false);
        Host.idle();
    }

    /** The banner page on screen. */
    static View bannerPage(View home) {
        ViewPager pager = bannerPager(home);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no banner page on screen");
    }

    /** Scrolls the home page to its end and pulls past it, as a user asks for more. */
    private static void loadMore(View home) {
        View page = home.findViewById(R.id.nsv_view);
        Host.await(() -> {
            page.scrollTo(0, 1_000_000);
            return !page.canScrollVertically(1);
        });
        drag(home.findViewById(R.id.refreshLayout), 0.8f, 0.1f);
    }

    /** Scrolls the home page to its top and pulls down past it, as a user asks for a refresh. */
    private static void pullDown(View home) {
        View page = home.findViewById(R.id.nsv_view);
        Host.await(() -> {
            page.scrollTo(0, 0);
            return !page.canScrollVertically(-1);
        });
        drag(home.findViewById(R.id.refreshLayout), 0.1f, 0.8f);
    }

    /** A finger drawn over the view from one height (a share of it) to another. */
    static void drag(View v, float fromShare, float toShare) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, from = v.getHeight() * fromShare, to = v.getHeight() * toShare;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** Lets requests the app may have sent come back. */
    static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            Host.idle();
        }
    }

    private int calls(String api) {
        return calls(log, api);
    }

    /** How many times the app called this API, by what the backend stand-in logged. */
    static int calls(ByteArrayOutputStream log, String api) {
        String text = log.toString();
        int n = 0;
        for (int i = text.indexOf("api/" + api + " "); i >= 0; i = text.indexOf("api/" + api + " ", i + 1)) {
            n++;
        }
        return n;
    }

    /** Writes to two streams. */
    static final class Tee extends OutputStream {
        private final OutputStream a, b;

        Tee(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public synchronized void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }

        @Override
        public synchronized void write(byte[] buf, int off, int len) throws java.io.IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }
    }
}
