/*
 * Robolectric tests that drive the app's mall-order, conversion-record and water-drop order
 * screens against a backend server started for each test, checking both what the screens show and
 * what the server's Store holds afterwards. setUp starts the server and signs in PHONE, and
 * tearDown stops it. Tests seed orders and ledger entries straight into the Store under its lock
 * before opening a screen. They then tap through the UI and read the same Store objects back, so a
 * status change the server makes shows up in the test's own Order reference. List rows are found
 * by order number in the adapter's data, not by position.
 */
package com.zaltavik.capp;

import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltavik.capp.model.bean.response.RedEnvelopessOrderListResponBean;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.mine.activity.RedPackageHomeActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.IcanExchangeActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.LogisticsInfoActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.NewWaterOrderDetailsActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.OrderSearchActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessOrderDetailsActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessOrderListActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.WaterOrderDetailsActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.WaterOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/** Jobs 14 (mall orders) and 15 (what the red envelopes can buy, conversion records, water-drop order details). */
@RunWith(RobolectricTestRunner.class)
public class MallOrdersTest {

    /**
     * Account whose orders the tests seed and read; canExchangeListsAffordableGoodsSorted signs in
     * a second account as well.
     */
    private static final String PHONE = "19900000000";
    private BackendServer server;
    /**
     * The running server's Store; helpers lock it while adding orders or ledger entries, and
     * assertions read its fields directly.
     */
    private Store store;

    @Before
    public void setUp() {
        server = Host.startServer();
        store = server.store();
        // Signing in needs the server started above, so these two steps keep this order.
        Host.signedIn(server, PHONE);
    }

    @After
    public void tearDown() {
        // Each test starts its own server in setUp and stops it here.
        Host.stop(server);
    }

    /**
     * Job 14: the orders tab's mall orders (seeded: 浓缩洗衣液 shipped, 湿巾 completed, plus one
     * awaiting shipment): logistics and confirm receipt from the list, delete and cancel on the
     * details screen, and the order search.
     */
    @Test
    public void mallOrdersTrackConfirmDeleteCancelAndSearch() {
        Store.Order pending = pendingOrder("r10", "每日坚果三十袋", "50.00");
        Store.Order shipped = order("浓缩洗衣液两瓶装");
        Store.Order done = order("湿巾八十抽三包");
        // Read after pendingOrder has already deducted its price, so a later red.add(pending.red)
        // is the balance the cancellation must restore: with 300 left after the 50 deduction, 350
        // is expected.
        BigDecimal red = store.user(PHONE).asset("red_envelope");

        MainActivity main = Host.launch(MainActivity.class);
        main.findViewById(R.id.ll_main_tab_order).performClick();
        click(main.findViewById(R.id.layout_mall_order_all));
        RedEnvelopessOrderListActivity orders = Host.follow(RedEnvelopessOrderListActivity.class);
        ViewPager pager = orders.findViewById(R.id.viewpage);
        RecyclerView all = page(pager, 0).findViewById(R.id.view_main);
        // Three rows: the pending order added above plus the shipped and completed orders of this
        // user.
        Host.await(() -> all.getAdapter().getItemCount() == 3);
        assertEquals("待发货", text(rowWith(all, pending.id), R.id.tv_order_state));
        assertEquals("待收货", text(rowWith(all, shipped.id), R.id.tv_order_state));
        assertEquals("已完成", text(rowWith(all, done.id), R.id.tv_order_state));

        tapRow(all, shipped, R.id.tv_look_wl);
        LogisticsInfoActivity logistics = Host.follow(LogisticsInfoActivity.class);
        // The logistics data loads asynchronously, so the test waits for the express number
        // instead of reading it at once.
        Host.await(() -> shipped.expressNo.equals(text(logistics, R.id.tv_no)));
        assertEquals("物流公司：顺达快递", text(logistics, R.id.tv_logistics_name));
        assertTrue(texts(logistics.findViewById(R.id.view_main)).contains("商家已发货"));
        // Closing the logistics screen returns to the list for the next row action.
        logistics.finish();

        tapRow(all, shipped, R.id.tv_sure_sh);
        clickPopup(R.id.tv_popup_sure);
        awaitToast("收货成功");
        // Status 3 is the value the list shows as 已完成, which the next await checks after the list
        // refreshes.
        assertEquals(3, shipped.status);
        Host.await(() -> "已完成".equals(text(rowWith(all, shipped.id), R.id.tv_order_state)));

        RedEnvelopessOrderDetailsActivity doneDetails = details(all, done);
        assertEquals(View.GONE, doneDetails.findViewById(R.id.tv_cancel_order).getVisibility());
        click(doneDetails.findViewById(R.id.tv_delete_order));
        clickPopup(R.id.tv_popup_sure);
        // Deleting closes the details screen, so the test waits for both the toast and
        // isFinishing.
        Host.await(() -> "删除成功".equals(toast()) && doneDetails.isFinishing());
        assertTrue(done.deleted);

        RedEnvelopessOrderDetailsActivity pendingDetails = details(all, pending);
        assertEquals(View.VISIBLE, pendingDetails.findViewById(R.id.tv_cancel_order).getVisibility());
        assertEquals(View.GONE, pendingDetails.findViewById(R.id.tv_sure_sh).getVisibility());
        click(pendingDetails.findViewById(R.id.tv_cancel_order));
        clickPopup(R.id.tv_popup_sure);
        awaitToast("取消成功");
        // Status 4 marks the cancelled order, and the refund puts its red envelopes back on the
        // balance.
        assertEquals(4, pending.status);
        assertEquals(red.add(pending.red), store.user(PHONE).asset("red_envelope"));
        Host.await(() -> pendingDetails.findViewById(R.id.tv_cancel_order).getVisibility() == View.GONE);
        // The deleted completed order drops out of the list while the cancelled one stays, so 3
        // rows become 2.
        Host.await(() -> all.getAdapter().getItemCount() == 2);

        click(orders.findViewById(R.id.iv_order_search));
        OrderSearchActivity search = Host.follow(OrderSearchActivity.class);
        type(search, R.id.et_search, "洗衣液");
        click(search.findViewById(R.id.tv_search));
        RecyclerView found = search.findViewById(R.id.view_main);
        // Only the laundry-liquid order matches 洗衣液, and since its receipt was confirmed above it
        // now reads 已完成.
        Host.await(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("已完成", text(rowWith(found, shipped.id), R.id.tv_order_state));
    }

    /** Job 14's rule: an order shipped while its details are open can no longer be cancelled. */
    @Test
    public void cancelRefusedOnceShipped() {
        Store.Order pending = pendingOrder("r10", "每日坚果三十袋", "50.00");
        BigDecimal red = store.user(PHONE).asset("red_envelope");
        RedEnvelopessOrderDetailsActivity details = (RedEnvelopessOrderDetailsActivity) Host.launch(orderIntent(
                RedEnvelopessOrderDetailsActivity.class, pending));
        Host.await(() -> pending.title.equals(text(details, R.id.tv_order_title)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_cancel_order).getVisibility());
        // The server ships the order behind the open details screen, which still shows the cancel
        // button, so the refusal is decided on the server side.
        assertTrue(store.shipOrder(pending.id));
        click(details.findViewById(R.id.tv_cancel_order));
        clickPopup(R.id.tv_popup_sure);
        awaitToast("订单已发货，无法取消");
        // Status stays 2 (shipped) and the balance is unchanged, so no refund happened.
        assertEquals(2, pending.status);
        assertEquals(red, store.user(PHONE).asset("red_envelope"));
    }

    /**
     * Job 15: red package home -> "what I can exchange": the goods the user's 50 red envelopes cover,
     * sorted by red envelopes up and down.
     */
    @Test
    public void canExchangeListsAffordableGoodsSorted() {
        // A second account, whose red envelopes cover only some goods.
        String phone = "13800000001";
        Host.signedIn(server, phone);
        MainActivity main = Host.launch(MainActivity.class);
        main.findViewById(R.id.ll_main_tab_my).performClick();
        // Banner 0 on the Mine tab opens the red package home screen.
        MineSteps.tapBanner(main, 0);
        RedPackageHomeActivity home = Host.follow(RedPackageHomeActivity.class);
        click(home.findViewById(R.id.tv_red_package_task));
        IcanExchangeActivity exchange = Host.follow(IcanExchangeActivity.class);
        RecyclerView list = exchange.findViewById(R.id.view_main);
        // Waits for a full first page before sorting.
        Host.await(() -> list.getAdapter().getItemCount() == Store.PAGE_SIZE);

        // The first tap sorts by red envelopes ascending (r06, the cheapest at 10.00, comes
        // first), and the second tap reverses it so r10 leads.
        click(exchange.findViewById(R.id.layout_price));
        Host.await(() -> "r06".equals(redGoods(list).get(0).getGoods_id()));
        assertEquals("10.00", redGoods(list).get(0).getRed_envelope_num());
        click(exchange.findViewById(R.id.layout_price));
        Host.await(() -> "r10".equals(redGoods(list).get(0).getGoods_id()));
        // Checks that every neighbouring pair in the descending order is non-increasing.
        for (int i = 1; i < redGoods(list).size(); i++) {
            BigDecimal before = new BigDecimal(redGoods(list).get(i - 1).getRed_envelope_num());
            assertTrue(before.compareTo(new BigDecimal(redGoods(list).get(i).getRed_envelope_num())) >= 0);
        }
        // The most expensive listed item still fits the balance, so every row shown is affordable.
        assertTrue(new BigDecimal(redGoods(list).get(0).getRed_envelope_num()).compareTo(store.user(phone).asset("red_envelope")) <= 0);
    }

    /**
     * Job 15, opened directly: the conversion records (WaterOrderListActivity, which a server
     * message opens, -> WaterOrderDetailsActivity) and the water-drop order details
     * (NewWaterOrderDetailsActivity, no caller in the app: cancel, confirm receipt, delete).
     */
    @Test
    public void conversionRecordsAndWaterOrderActions() {
        // The diamond transfer is two days old and the water-drop one a day old, so a newest-first
        // list puts the water-drop row on top.
        Store.Entry integral = conversion("integral", "钻石转出到余额", "-100.00", 2);
        conversion("water_drop", "水滴转出到余额", "-30.00", 1);
        Activity records = Host.launch(WaterOrderListActivity.class);
        RecyclerView rows = records.findViewById(R.id.view_main);
        Host.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(List.of("水滴转出到余额", "钻石转出到余额"),
                List.of(text(rows.getChildAt(0), R.id.tv_order_title), text(rows.getChildAt(1), R.id.tv_order_title)));
        // Row 1 is the older diamond record.
        click(rows.getChildAt(1));
        WaterOrderDetailsActivity record = Host.follow(WaterOrderDetailsActivity.class);
        Host.await(() -> "钻石转出到余额".equals(text(record, R.id.tv_order_title)));
        assertEquals("-100.00", text(record, R.id.tv_fund_fee));
        // The record screen shows the ledger entry id as its order number.
        assertEquals(String.valueOf(integral.id), text(record, R.id.tv_order_no));
        assertTrue(text(record, R.id.tv_created_at).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        Store.Order pending = pendingOrder("r05", "湿巾八十抽三包", "12.00");
        Activity waterOrder = Host.launch(orderIntent(NewWaterOrderDetailsActivity.class, pending));
        // Pending orders hide the logistics button; the await also covers the details loading.
        Host.await(() -> waterOrder.findViewById(R.id.tv_look_wuliu).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, waterOrder.findViewById(R.id.tv_cancel_order).getVisibility());
        click(waterOrder.findViewById(R.id.tv_cancel_order));
        clickPopup(R.id.tv_popup_sure);
        awaitToast("取消成功");
        assertEquals(4, pending.status);

        Store.Order shipped = order("浓缩洗衣液两瓶装");
        Activity shippedOrder = Host.launch(orderIntent(NewWaterOrderDetailsActivity.class, shipped));
        // For a shipped order the cancel button is hidden and confirm receipt is shown instead.
        Host.await(() -> shippedOrder.findViewById(R.id.tv_cancel_order).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, shippedOrder.findViewById(R.id.tv_sure_sh).getVisibility());
        click(shippedOrder.findViewById(R.id.tv_sure_sh));
        clickPopup(R.id.tv_popup_sure);
        // After confirmation the order counts as completed and offers deletion.
        Host.await(() -> shippedOrder.findViewById(R.id.tv_delete_order).getVisibility() == View.VISIBLE);
        assertEquals(3, shipped.status);
        click(shippedOrder.findViewById(R.id.tv_delete_order));
        clickPopup(R.id.tv_popup_sure);
        // Deleting closes the screen.
        Host.await(shippedOrder::isFinishing);
        assertTrue(shipped.deleted);
    }

    // ---------------------------------------------------------------- helpers

    /** The user's seeded mall order of this goods. */
    private Store.Order order(String title) {
        // Matches on title only, so the first order of this user with that title wins.
        for (Store.Order o : store.orders(PHONE)) {
            if (o.title.equals(title)) {
                return o;
            }
        }
        // Fails the test when the seeded order is missing.
        throw new AssertionError("no order of " + title);
    }

    /** An order awaiting shipment, paid with the user's red envelopes (what buying it leaves on the server). */
    private Store.Order pendingOrder(String goodsId, String title, String red) {
        // The lock keeps the id derived from orders.size() and the add below together, so no other
        // add can land between them.
        synchronized (store) {
            Store.User me = store.user(PHONE);
            Store.Order o = new Store.Order();
            // Ids follow the order count, e.g. with 5 orders stored the new one is "900005".
            o.id = String.valueOf(900000 + store.orders.size());
            o.mid = me.mid;
            o.goodsId = goodsId;
            // The spec id is the goods id plus "-1", the same form buyTwoPiecesWithRedEnvelopes
            // sees as "r01-1".
            o.specId = goodsId + "-1";
            o.specTitle = "标准装";
            o.title = title;
            o.img = server.baseUrl() + "/img/" + goodsId + ".png";
            o.count = 1;
            o.red = new BigDecimal(red);
            // Status 1 is the state the list shows as 待发货.
            o.status = 1;
            o.time = System.currentTimeMillis();
            // Uses the first stored address as the delivery address.
            o.address = store.addresses.get(0);
            // Deducts the price from the balance as buying would, so cancelling can be checked as
            // a refund.
            me.assets.put("red_envelope", me.asset("red_envelope").subtract(o.red));
            store.orders.add(o);
            return o;
        }
    }

    /** A transfer out of an asset to the balance, as the asset screens leave it in the ledger. */
    private Store.Entry conversion(String kind, String title, String amount, int daysAgo) {
        synchronized (store) {
            Store.Entry e = new Store.Entry();
            // Ledger ids follow the ledger size, starting from 800000.
            e.id = 800000 + store.ledger.size();
            e.mid = store.user(PHONE).mid;
            e.kind = kind;
            e.itype = "out";
            e.title = title;
            e.amount = new BigDecimal(amount);
            // The 1000L literal makes the last multiplication long; two days back is 172,800,000
            // ms.
            e.time = System.currentTimeMillis() - daysAgo * 24 * 3600 * 1000L;
            store.ledger.add(e);
            return e;
        }
    }

    /**
     * Opens a details screen for an order the way the app passes it, with the order number and a
     * from value of 2.
     */
    private static Intent orderIntent(Class<? extends Activity> screen, Store.Order order) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("pintuanorder_no", order.id).putExtra("pintuanorder_from", 2);
    }

    /**
     * Opens the details screen from the order's row and waits until it shows this order's title.
     */
    private static RedEnvelopessOrderDetailsActivity details(RecyclerView list, Store.Order order) {
        tapRow(list, order, 0);
        RedEnvelopessOrderDetailsActivity details = Host.follow(RedEnvelopessOrderDetailsActivity.class);
        Host.await(() -> order.title.equals(text(details, R.id.tv_order_title)));
        return details;
    }

    /** Taps the order's row (button 0) or a button on it. */
    private static void tapRow(RecyclerView list, Store.Order order, int button) {
        View row = rowWith(list, order.id);
        // Android resource ids are never 0, so 0 can stand for the row itself.
        click(button == 0 ? row : row.findViewById(button));
    }

    /** The row of the order list for this order number, scrolled into view. */
    private static View rowWith(RecyclerView list, String orderId) {
        // Lets pending loads finish so the adapter's data is current.
        Host.idle();
        @SuppressWarnings("unchecked")
        List<RedEnvelopessOrderListResponBean> rows = ((BaseQuickAdapter<RedEnvelopessOrderListResponBean, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getOrder_id().equals(orderId)) {
                // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
                // the list scrolls there and idles first.
                list.scrollToPosition(i);
                Host.idle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // Fails the test when the list does not contain the order.
        throw new AssertionError("no row shows order " + orderId);
    }
}
