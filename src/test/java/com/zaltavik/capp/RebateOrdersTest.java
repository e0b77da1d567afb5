/*
 * Drives the rebate-order screens under Robolectric against a backend that is started fresh for
 * each test. Each test checks both what the screens show and what the backend's store records.
 * Every test signs in the same phone, opens the main screen's orders tab, and then picks up each
 * screen it opens through Host.follow. Order lists are read from adapter data inside nested
 * ViewPagers: the outer pager holds the mine and fans pages, each page holds a pager of status
 * tabs, and each status tab holds a RecyclerView. The expected order-id lists depend on the orders
 * the store is seeded with.
 */
package com.zaltavik.capp;

import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.taobao.activity.OrderRetrievalActivity;
import com.zaltavik.capp.ui.taobao.activity.TbkOrderDetailsActivity;
import com.zaltavik.capp.ui.taobao.activity.TbkOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/** Job 11: rebate orders (claiming one by its number, the lists of mine and my fans', details). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RebateOrdersTest {

    /**
     * The account every test signs in with; its store record is where the red envelope balance is
     * read.
     */
    private static final String PHONE = "19900000000";
    private BackendServer server;

    @Before
    public void setUp() {
        // A new server for each test, so a claim or deletion made in one test cannot change the
        // orders another test sees.
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    @Test
    public void claimListAndConfirm() {
        MainActivity main = ordersTab();
        click(main.findViewById(R.id.layout_order_retrieval));
        // Host.follow must come right after the click, so it picks up the activity that the click
        // started.
        OrderRetrievalActivity retrieval = Host.follow(OrderRetrievalActivity.class);
        search(retrieval, "260009001");
        TextView title = retrieval.findViewById(R.id.tv_order_title);
        // The order's details arrive with the search response, so the test polls until the title
        // is filled before it reads the other fields.
        Host.await(() -> "低糖燕麦片大袋装".equals(title.getText().toString()));
        assertEquals("待收货", text(retrieval, R.id.tv_order_state));
        assertEquals("送1.80红包", text(retrieval, R.id.tv_red_envelop_number));
        click(retrieval.findViewById(R.id.tv_retrieve_now));
        // The store record is kept so the awaits below can watch its fields change. get() fails at
        // once if the seeded order is missing.
        Store.TbkOrder claimed = server.store().tbkOrders.stream().filter(o -> o.orderId.equals("260009001")).findFirst().get();
        // The claim is checked on the store side by polling until the order's mid reads "10001".
        Host.await(() -> "10001".equals(claimed.mid));
        // A successful claim hides the details panel and empties the search box, ready for the
        // next order number.
        Host.await(() -> retrieval.findViewById(R.id.layout_order_details).getVisibility() == View.GONE);
        assertEquals("", text(retrieval, R.id.et_search));

        // My Taobao orders, newest first, with the claimed one; the paid tab; my fans' orders.
        click(main.findViewById(R.id.layout_taobao_order));
        TbkOrderListActivity list = Host.follow(TbkOrderListActivity.class);
        ViewPager mineAndFans = list.findViewById(R.id.viewpage);
        ViewPager mine = statusPager(mineAndFans, 0);
        // Status tab 0 lists all four of the user's orders with the claimed one first. Tab 1 keeps
        // only 260009001 and 260001001, and tab 3 keeps only 260001003.
        Host.await(() -> orderIds(statusList(mine, 0)).equals(Arrays.asList("260009001", "260001001", "260001003", "260001002")));
        Host.await(() -> orderIds(statusList(mine, 1)).equals(Arrays.asList("260009001", "260001001")));
        Host.await(() -> orderIds(statusList(mine, 3)).equals(Arrays.asList("260001003")));
        // The fans page is selected before its status pager is looked up.
        mineAndFans.setCurrentItem(1);
        ViewPager fans = statusPager(mineAndFans, 1);
        Host.await(() -> orderIds(statusList(fans, 0)).equals(Arrays.asList("260001005")));

        // The claimed order's details; confirming receipt settles it and pays its red envelope.
        RecyclerView all = statusList(mine, 0);
        // The rows must be laid out before the first one can be clicked; that row is 260009001.
        Host.await(() -> all.getChildCount() > 0);
        click(all.getChildAt(0));
        TbkOrderDetailsActivity details = Host.follow(TbkOrderDetailsActivity.class);
        Host.await(() -> "260009001".equals(text(details, R.id.tv_order_no)));
        assertEquals("低糖燕麦片大袋装", text(details, R.id.tv_order_title));
        assertEquals("待收货", text(details, R.id.tv_order_state));
        // The balance is read before confirming, so the payout can be checked as a difference.
        BigDecimal red = server.store().user(PHONE).asset("red_envelope");
        click(details.findViewById(R.id.tv_sure_sh));
        clickPopup(R.id.tv_popup_sure);
        Host.await(() -> "已结算".equals(text(details, R.id.tv_order_state)));
        assertEquals(3, claimed.tkStatus);
        // Worked example: with a starting balance b, settling adds the 1.80 shown earlier in
        // "送1.80红包", giving b + 1.80.
        assertEquals(red.add(new BigDecimal("1.80")), server.store().user(PHONE).asset("red_envelope"));
        // The lists reload: the order has left the paid tab.
        Host.await(() -> orderIds(statusList(mine, 1)).equals(Arrays.asList("260001001")));
    }

    /** An order number that is empty, unknown, already mine or claimed by someone else is refused with the reason. */
    @Test
    public void claimRefused() {
        MainActivity main = ordersTab();
        click(main.findViewById(R.id.layout_order_retrieval));
        OrderRetrievalActivity retrieval = Host.follow(OrderRetrievalActivity.class);
        // An empty number is refused without waiting, so the toast can be read at once.
        search(retrieval, "");
        assertEquals("请输入或者粘贴淘宝订单编号", toast());
        String[][] cases = {{"260000000", "未查询到该订单，请稍后再试"}, {"260001001", "该订单已在你的订单中"},
                {"260001004", "该订单已被其他用户找回"}};
        for (String[] c : cases) {
            search(retrieval, c[0]);
            awaitToast(c[1]);
            // Each refusal also shows the empty-result layout, and tv_retrieve is clicked before
            // the next number is searched.
            assertEquals(View.VISIBLE, retrieval.findViewById(R.id.layout_order_retrieval_empty).getVisibility());
            click(retrieval.findViewById(R.id.tv_retrieve));
        }
        // The order already claimed by another user still carries that user's mid after the
        // refused attempt.
        assertEquals("10002", server.store().tbkOrders.stream().filter(o -> o.orderId.equals("260001004")).findFirst().get().mid);
    }

    /** A settled order can be deleted from its details; it leaves the server's list and the screen's. */
    @Test
    public void deleteSettledOrder() {
        MainActivity main = ordersTab();
        click(main.findViewById(R.id.layout_taobao_order));
        TbkOrderListActivity list = Host.follow(TbkOrderListActivity.class);
        ViewPager mine = statusPager(list.findViewById(R.id.viewpage), 0);
        // Status tab 2 holds only the settled order 260001002.
        RecyclerView settled = statusList(mine, 2);
        Host.await(() -> orderIds(settled).equals(Arrays.asList("260001002")));
        ((ViewPager) mine).setCurrentItem(2);
        // The tab is made current so its single row is laid out and can be clicked.
        Host.await(() -> settled.getChildCount() == 1);
        click(settled.getChildAt(0));
        TbkOrderDetailsActivity details = Host.follow(TbkOrderDetailsActivity.class);
        Host.await(() -> "已结算".equals(text(details, R.id.tv_order_state)));
        // A settled order offers no confirm-receipt button, only deletion.
        assertEquals(View.GONE, details.findViewById(R.id.tv_sure_sh).getVisibility());
        click(details.findViewById(R.id.tv_delete_order));
        clickPopup(R.id.tv_popup_sure);
        Host.await(details::isFinishing);
        assertEquals("删除成功", toast());
        // The store keeps the record and marks it deleted instead of removing it.
        assertTrue(server.store().tbkOrders.stream().filter(o -> o.orderId.equals("260001002")).findFirst().get().deleted);
        // The deleted order leaves both the settled tab and the all tab. Because this test claims
        // nothing, 260001001 and 260001003 remain.
        Host.await(() -> orderIds(settled).isEmpty() && orderIds(statusList(mine, 0)).equals(Arrays.asList("260001001", "260001003")));
    }

    /**
     * Sign-in has to come before the launch so the main screen starts with a session.
     */
    private MainActivity ordersTab() {
        Host.signedIn(server, PHONE);
        MainActivity main = Host.launch(MainActivity.class);
        click(main.findViewById(R.id.ll_main_tab_order));
        return main;
    }

    private static void search(Activity retrieval, String orderId) {
        type(retrieval, R.id.et_search, orderId);
        click(retrieval.findViewById(R.id.tv_search));
    }

    /** The status tabs of the mine (0) or fans (1) page. */
    private static ViewPager statusPager(ViewPager mineAndFans, int index) {
        // Both the mine and fans pages contain a pager with this id, so the lookup is scoped to
        // the chosen page's view.
        return page(mineAndFans, index).findViewById(R.id.vp_order_status);
    }

    private static RecyclerView statusList(ViewPager statuses, int index) {
        // Every status page has a list with the id view_main, so the lookup is scoped to one page.
        return page(statuses, index).findViewById(R.id.view_main);
    }

    /**
     * An empty list is returned while the adapter is missing or of another type. This lets the
     * awaits keep polling instead of throwing. The adapter data is cast to TbkOrderListResponBean.
     */
    private static List<String> orderIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                ids.add(((TbkOrderListResponBean) o).getOrder_id());
            }
        }
        return ids;
    }
}
