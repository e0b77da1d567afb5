/*
 * Tests for the main tabs and the home feed, run under Robolectric against a backend started fresh
 * for each test and stopped after it. Each test signs in PHONE's user through openMain and then
 * checks what the screens show against the backend's store, so expected counts and texts come from
 * the store rather than being fixed. The ApiLog rule counts API calls by name, which lets the
 * paging test tell whether a request was sent at all. The helpers at the end drive the home page's
 * scroll view and refresh layout as a finger would.
 */
package com.zaltavik.capp;

import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltavik.capp.app.App;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.ui.home.fragment.HomeFragment;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.mine.activity.OrderTabFragment;
import com.zaltavik.capp.ui.mine.activity.ProfitCenterActivity;
import com.zaltavik.capp.ui.mine.fragment.MyFragment;
import com.zaltavik.capp.ui.redenvelopes.fragment.RedEvnvelopessShoppingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;

import backend.BackendServer;
import backend.Store;

/**
 * Jobs 5 (main tabs) and 6 (home feed), from the launcher with a signed-in user, and the rules they
 * rest on: the home recommendations page until the server's last page, and grid and section taps
 * open what the server names (StringUtil.bannerToMake).
 */
@RunWith(RobolectricTestRunner.class)
public class MainAndHomeTest {

    private static final String PHONE = "19900000000";
    /**
     * calls(name) is read before and after an action; an equal count proves no request was made,
     * which a list size alone cannot show.
     */
    @Rule
    public final Ui.ApiLog log = new Ui.ApiLog();
    private BackendServer server;

    @Before
    public void setUp() {
        // Host.startServer also clears static state left by earlier tests, so each test starts
        // with a fresh App and a new backend.
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        // Host.stop closes the started activities and waits until the backend and main looper are
        // quiet before stopping the backend, so no answer is posted after the test ends.
        Host.stop(server);
    }

    /**
     * Job 5: the tabs switch (the red-envelope mall through the profit center's "exchange goods",
     * its tab button being hidden), member info loads, and two quick backs exit.
     */
    @Test
    public void mainTabsSwitchLoadMemberInfoAndDoubleBackExits() {
        MainActivity main = openMain(server, PHONE);
        Store.User user = server.store().user(PHONE);
        HomeFragment home = fragment(main, HomeFragment.class);
        assertTrue(home.isVisible());
        // userInfo() is called twice because the cached bean stays null until the member-info
        // answer arrives.
        Host.await(() -> userInfo() != null && user.nickname.equals(userInfo().getNickname()));
        assertEquals(user.mobile, userInfo().getMobile());

        click(main.findViewById(R.id.ll_main_tab_order));
        OrderTabFragment orders = fragment(main, OrderTabFragment.class);
        assertTrue(orders.isVisible());
        assertTrue(home.isHidden());
        // The tip is built from the store: for example, two orders with status 1 and one with
        // status 2 give "待发货2单，待收货1单".
        long send = server.store().orders(PHONE).stream().filter(o -> o.status == 1).count();
        long receive = server.store().orders(PHONE).stream().filter(o -> o.status == 2).count();
        TextView tip = orders.requireView().findViewById(R.id.tv_order_tip);
        Host.await(() -> ("待发货" + send + "单，待收货" + receive + "单").equals(tip.getText().toString()));

        click(main.findViewById(R.id.ll_main_tab_my));
        MyFragment mine = fragment(main, MyFragment.class);
        assertTrue(mine.isVisible());
        assertTrue(orders.isHidden());
        TextView balance = mine.requireView().findViewById(R.id.tv_my_banlance);
        // setScale(2) formats the stored balance the way the screen shows it, so 12.5 becomes
        // "¥12.50".
        Host.await(() -> ("¥" + user.asset("balance").setScale(2)).equals(balance.getText().toString()));
        assertEquals(user.nickname, text(mine.requireView(), R.id.tv_nickname));
        assertEquals("邀请码" + user.invitation, text(mine.requireView(), R.id.tv_invite_code));

        View wallet = mine.requireView().findViewById(R.id.rv_wallet);
        clickText(wallet, "收益");
        ProfitCenterActivity profit = Host.follow(ProfitCenterActivity.class);
        // The view is looked up again on each round because it may not be in the view tree until
        // the profit center's data arrives.
        Host.await(() -> profit.findViewById(R.id.tv_exchange_goods) != null);
        click(profit.findViewById(R.id.tv_exchange_goods));
        // The exchange tap finishes the profit center and switches the main screen to the
        // red-envelope mall, whose own tab button is hidden.
        assertTrue(profit.isFinishing());
        RedEvnvelopessShoppingFragment shopping = fragment(main, RedEvnvelopessShoppingFragment.class);
        Host.await(shopping::isVisible);
        assertTrue(mine.isHidden());
        RecyclerView categories = shopping.requireView().findViewById(R.id.rv_category);
        // The test waits for all four categories to be bound before it reads their titles, since
        // texts reads the item views.
        Host.await(() -> categories.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("日用百货", "粮油食品", "家居家纺", "个护美妆"), texts(categories, R.id.tv_title));

        click(main.findViewById(R.id.ll_main_tab_home));
        assertTrue(home.isVisible());
        assertTrue(shopping.isHidden());

        // The first back press only shows the toast; the second, made right after it, finishes the
        // activity and kills the process.
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Job 6: the home feed shows the server's banners, grid, sections, recommendations and unread count. */
    @Test
    public void homeShowsFeedPagesRecommendationsAndOpensTaps() {
        MainActivity main = openMain(server, PHONE);
        View home = fragment(main, HomeFragment.class).requireView();
        RecyclerView recommend = home.findViewById(R.id.recyclerView_recommend);
        // Unread messages are counted from the store for member 10001, and the badge must show
        // exactly that number.
        long unread = server.store().messages.stream().filter(m -> m.mid.equals("10001") && !m.read).count();
        // Page 1 of the Taobao tab: the left and right banner rows and 20 goods.
        Host.await(() -> recommend.getAdapter().getItemCount() == 22 && count(home, R.id.rv_brand_sale) == 3
                && String.valueOf(unread).equals(text(home, R.id.tv_message_count)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_message_count).getVisibility());
        // One banner page is expected for each banner the server sends.
        assertEquals(3, bannerPager(home).getAdapter().getCount());
        assertEquals(Arrays.asList("品牌特卖", "热销榜", "9.9包邮", "潮流范", "好货优选", "话费充值", "红包商城"),
                texts(home.findViewById(R.id.vp_grid_view), R.id.tv_grid_title));
        assertEquals(2, count(home, R.id.rv_flash_sale));
        // The session label is two digits followed by 点场, for example "10点场".
        assertTrue(text(home, R.id.tv_home_time).matches("\\d\\d点场"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_good_selection).getVisibility());
        assertEquals(3, count(home, R.id.recyclerView_good_selection));

        // The 22 Taobao goods: page 2 holds the last 2.
        loadMore(home);
        // Page 2 adds the last 2 of the 22 Taobao goods: 22 + 2 = 24.
        Host.await(() -> recommend.getAdapter().getItemCount() == 24);

        // Each tap is checked through the next started intent, without opening the target screen.
        showBanner(home, 0);
        click(bannerPage(home));
        assertEquals("com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessClassifyActivity", started().getComponent().getClassName());
        click(gridCell(home, "品牌特卖"));
        assertEquals("com.zaltavik.capp.ui.taobao.activity.BrandSaleHomeActivity", started().getComponent().getClassName());
    }

    /**
     * The recommendations stop at the server's last page; a pull to refresh and a platform tab
     * start the list over from page 1, with paging open again.
     */
    @Test
    public void recommendPagingStopsAtLastPageAndStartsOver() {
        MainActivity main = openMain(server, PHONE);
        View home = fragment(main, HomeFragment.class).requireView();
        RecyclerView recommend = home.findViewById(R.id.recyclerView_recommend);
        Host.await(() -> recommend.getAdapter().getItemCount() == 22);
        loadMore(home);
        Host.await(() -> recommend.getAdapter().getItemCount() == 24);

        // This baseline is taken after the last page has loaded, so any further call would be a
        // request past the end.
        int asked = log.calls("getNewIndexRecommend");
        loadMore(home);
        // settle runs the pending work first, so an unchanged count really means that no request
        // was sent.
        settle();
        assertEquals(asked, log.calls("getNewIndexRecommend"));
        assertEquals(24, recommend.getAdapter().getItemCount());

        // All 32 goods: page 1 replaces the list and page 2 can still be asked for.
        click(home.findViewById(R.id.tab_pdd_sticky));
        // The tab starts the list over: 20 goods and 2 banner rows make 22, and exactly one new
        // call was made.
        Host.await(() -> recommend.getAdapter().getItemCount() == 22 && log.calls("getNewIndexRecommend") == asked + 1);
        loadMore(home);
        // Of the 32 goods, 20 came on page 1 and 12 come on page 2: 22 + 12 = 34.
        Host.await(() -> recommend.getAdapter().getItemCount() == 34);

        pullDown(home);
        // Three calls since the baseline: the tab's page 1, its page 2, and the refresh's page 1.
        Host.await(() -> log.calls("getNewIndexRecommend") == asked + 3);
        settle();
        // After the refresh the list is back to page 1 only, and the next loadMore proves that
        // paging is open again.
        assertEquals(22, recommend.getAdapter().getItemCount());
        loadMore(home);
        Host.await(() -> recommend.getAdapter().getItemCount() == 34);
    }

    /** Banner, grid and section taps open the screens the server's target types name. */
    @Test
    public void homeTapsOpenTheServersTargets() {
        MainActivity main = openMain(server, PHONE);
        View home = fragment(main, HomeFragment.class).requireView();
        // The test waits until the sections are bound, because the mix and book-mark views only
        // lead somewhere once the data has arrived.
        Host.await(() -> count(home, R.id.rv_brand_sale) == 3 && count(home, R.id.rv_big_coupon) > 0);
        String ui = "com.zaltavik.capp.ui.";

        String[] banners = {"redenvelopes.activity.RedEnvelopessClassifyActivity", "taobao.activity.FlashSaleActivity",
                "home.activity.InviteFriendActivity"};
        for (int i = 0; i < 3; i++) {
            showBanner(home, i);
            click(bannerPage(home));
            assertEquals(ui + banners[i], started().getComponent().getClassName());
        }
        String[][] grid = {{"品牌特卖", "taobao.activity.BrandSaleHomeActivity"}, {"热销榜", "taobao.activity.HotSaleActivity"},
                {"9.9包邮", "taobao.activity.ParcelPostActivity"}, {"潮流范", "taobao.activity.TrendFanActivity"},
                {"好货优选", "taobao.activity.SuperiorProductListActivity"}, {"话费充值", "thirdservices.activity.RechargePhoneBillActivity"},
                {"红包商城", "redenvelopes.activity.RedEnvelopessClassifyActivity"}};
        for (String[] g : grid) {
            click(gridCell(home, g[0]));
            // The grid title is the failure message, so a failing assertion names the cell.
            assertEquals(g[0], ui + g[1], started().getComponent().getClassName());
        }
        // Mixed sections: epidemic_prefecture, billion_allowance, national_strike, broup_subsidy.
        int[] mixes = {R.id.mix_01, R.id.mix_02, R.id.mix_03, R.id.mix_04};
        // Each row holds the target class, the int extra's name and its expected value;
        // getIntExtra defaults to 0, so a missing extra fails.
        String[][] mixTargets = {{"taobao.activity.PddSpecialAreaActivity", "pdd_goods_type", "2"},
                {"taobao.activity.DailyExplosionActivity", "tk_goods_type", "6"},
                {"taobao.activity.PddSpecialAreaActivity", "pdd_goods_type", "3"},
                {"taobao.activity.PddSpecialAreaActivity", "pdd_goods_type", "4"}};
        for (int i = 0; i < mixes.length; i++) {
            click(home.findViewById(mixes[i]));
            Intent intent = started();
            assertEquals(ui + mixTargets[i][0], intent.getComponent().getClassName());
            assertEquals(Integer.parseInt(mixTargets[i][2]), intent.getIntExtra(mixTargets[i][1], 0));
        }
        click(home.findViewById(R.id.layout_book_mark));
        Intent bookMark = started();
        assertEquals(ui + "taobao.activity.DailyExplosionActivity", bookMark.getComponent().getClassName());
        assertEquals(5, bookMark.getIntExtra("tk_goods_type", 0));

        // A target that needs a user asks for a sign-in once the token is gone; others still open.
        prefs().setToken("");
        // With the token cleared, a target that needs a user opens the login screen, while 热销榜,
        // which needs none, still opens its list.
        click(gridCell(home, "话费充值"));
        assertEquals(ui + "login.activity.LoginMainActivity", started().getComponent().getClassName());
        click(gridCell(home, "热销榜"));
        assertEquals(ui + "taobao.activity.HotSaleActivity", started().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    private static UserInfoResponBean userInfo() {
        // This reads what DataManager cached from the last member-info answer; it is null until
        // that answer arrives.
        return App.getAppComponent().getDataManager().getUserInfoResponBean();
    }

    private static int count(View root, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
        // A missing adapter counts as 0 so that awaits can poll before the list has been set up.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static View gridCell(View home, String title) {
        return clickable(findText(home.findViewById(R.id.vp_grid_view), title));
    }

    /** Scrolls the home page to its end and pulls past it, as a user asks for more. */
    private static void loadMore(View home) {
        View page = home.findViewById(R.id.nsv_view);
        // The page scrolls again on every round, because loading can make the content taller; the
        // loop ends only once it cannot scroll further down.
        Host.await(() -> {
            page.scrollTo(0, 1_000_000);
            return !page.canScrollVertically(1);
        });
        // The drag fractions run from 0.8 to 0.1 of the refresh layout, the reverse of pullDown's,
        // which asks the layout for more.
        drag(home.findViewById(R.id.refreshLayout), 0.8f, 0.1f);
    }

    /** Scrolls the home page to its top and pulls down past it, as a user asks for a refresh. */
    private static void pullDown(View home) {
        View page = home.findViewById(R.id.nsv_view);
        Host.await(() -> {
            page.scrollTo(0, 0);
            // Being unable to scroll up (-1) means the page is at its top, where a downward drag
            // is taken as a refresh.
            return !page.canScrollVertically(-1);
        });
        drag(home.findViewById(R.id.refreshLayout), 0.1f, 0.8f);
    }
}
