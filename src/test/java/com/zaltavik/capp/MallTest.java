/*
 * Robolectric tests of the red-envelope mall screens and of buying with red envelopes, run against
 * a backend server that setUp starts and tearDown stops for each test. Tests that need an account
 * sign it in themselves; the special-area test opens its screens without signing in. Each test
 * walks the screens by tapping and awaiting, then checks the texts shown and, for purchases, the
 * orders, balance and ledger entries left in the server's Store. Refused purchases are checked by
 * the toast shown, by no new screen being started, and by the Store staying unchanged.
 */
package com.zaltavik.capp;

import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.NewAloneOrderPaystatusActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessClassifyActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessGoodsDetailsActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessGoodsListActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessOrderDetailsActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.RedEnvelopessSureOrderActivity;
import com.zaltavik.capp.ui.redenvelopes.fragment.RedEnvelopessMallFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/** Jobs 12 (the red-envelope mall) and 13 (buying with red envelopes), with the rules buying rests on. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    /**
     * Account used for listing and for the successful purchase.
     */
    private static final String PHONE = "19900000000";
    private BackendServer server;

    @Before
    public void setUp() {
        // Only the server starts here, because not every test signs in.
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    /** Job 12: the mall tab (categories, recommended and exchangeable goods) and the category screen. */
    @Test
    public void mallTabListsGoodsAndOpensCategories() {
        Host.signedIn(server, PHONE);
        MainActivity main = Host.launch(MainActivity.class);
        main.findViewById(R.id.ll_main_tab_shopping).performClick();
        RecyclerView categories = main.findViewById(R.id.rv_category);
        // Waits for the four category rows the mall tab loads.
        Host.await(() -> categories.getAdapter().getItemCount() == 4);
        assertEquals(List.of("日用百货", "粮油食品", "家居家纺", "个护美妆"), texts(categories));

        ViewPager pager = main.findViewById(R.id.viewpage);
        RecyclerView recommended = page(pager, 0).findViewById(R.id.recyclerView);
        // The recommended tab fills one full page.
        Host.await(() -> recommended.getAdapter().getItemCount() == Store.PAGE_SIZE);
        assertEquals("r01", redGoods(recommended).get(0).getGoods_id());
        // A goods card shows its title, its red-envelope price and its exchanged count.
        assertTrue(texts(recommended).containsAll(List.of("浓缩洗衣液两瓶装", "30红包", "已兑1200")));

        // Page 1 of the pager is the exchangeable list, which holds exactly ten goods in the
        // listed id order.
        pager.setCurrentItem(1);
        RecyclerView exchangeable = page(pager, 1).findViewById(R.id.recyclerView);
        Host.await(() -> exchangeable.getAdapter().getItemCount() == 10);
        List<String> ids = new ArrayList<>();
        redGoods(exchangeable).forEach(g -> ids.add(g.getGoods_id()));
        assertEquals(List.of("r03", "r04", "r06", "r09", "r11", "r13", "r16", "r20", "r22", "r24"), ids);

        // Tapping a category opens the category screen, with top-level categories on the left and
        // sub-categories on the right.
        clickRow(categories, 1);
        RedEnvelopessClassifyActivity classify = Host.follow(RedEnvelopessClassifyActivity.class);
        RecyclerView left = classify.findViewById(R.id.classic_recycle);
        RecyclerView right = classify.findViewById(R.id.classic_right_view);
        Host.await(() -> left.getAdapter() != null && left.getAdapter().getItemCount() == 4);
        // Waits for the right-hand list to bind before reading it.
        Host.idle();
        assertEquals(List.of("清洁用品", "纸品湿巾"), texts(right));
        // Tapping the second left row replaces the right-hand list with that category's
        // sub-categories.
        clickRow(left, 1);
        Host.idle();
        assertEquals(List.of("米面粮油", "休闲零食"), texts(right));
    }

    /**
     * Job 12, mall lists opened directly: the special area (RedEnvelopessGoodsListActivity, which a
     * server message opens; 2 hot recommend, else new people) and one category of the water-drop
     * mall (RedEnvelopessMallFragment, no caller in the app; hosted in a bare activity).
     */
    @Test
    public void specialAreasAndWaterMallCategoryListTheirGoods() {
        // A cat id of 2 opens the hot-recommend area; the next launch copies this intent and sets
        // 1 to get the new-people area.
        Intent hot = new Intent(RuntimeEnvironment.getApplication(), RedEnvelopessGoodsListActivity.class)
                .putExtra("red_envelopes_cat_id", 2);
        Activity area = Host.launch(hot);
        RecyclerView list = area.findViewById(R.id.view_main);
        Host.await(() -> list.getAdapter().getItemCount() == 8 && "热门推荐".equals(text(area, R.id.tv_title)));
        assertEquals("r01", redGoods(list).get(0).getGoods_id());
        assertEquals("r23", redGoods(list).get(7).getGoods_id());

        Activity fresh = Host.launch(new Intent(hot).putExtra("red_envelopes_cat_id", 1));
        RecyclerView freshList = fresh.findViewById(R.id.view_main);
        Host.await(() -> freshList.getAdapter().getItemCount() == 8 && "新人专享".equals(text(fresh, R.id.tv_title)));
        assertEquals("r22", redGoods(freshList).get(7).getGoods_id());

        // A plain FragmentActivity hosts the fragment; commitNow makes getView available on the
        // next lines.
        FragmentActivity host = Host.setup(FragmentActivity.class).get();
        RedEnvelopessMallFragment fragment = new RedEnvelopessMallFragment();
        Bundle args = new Bundle();
        // The category id in the arguments selects which goods the fragment lists; rc2 holds r08
        // and r11.
        args.putString("red_envelopes_category", "rc2");
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView water = fragment.getView().findViewById(R.id.view_main);
        Host.await(() -> water.getAdapter().getItemCount() == 2);
        assertEquals(List.of("r08", "r11"), List.of(redGoods(water).get(0).getGoods_id(), redGoods(water).get(1).getGoods_id()));
    }

    /** Job 13: goods details -> confirm order with two pieces -> pay password -> paid, and the order it leaves. */
    @Test
    public void buyTwoPiecesWithRedEnvelopes() {
        Host.signedIn(server, PHONE);
        Store.User me = server.store().user(PHONE);
        // Counted before buying so the new order can be checked as exactly one more.
        int ordersBefore = server.store().orders(PHONE).size();
        MainActivity main = Host.launch(MainActivity.class);
        main.findViewById(R.id.ll_main_tab_shopping).performClick();
        RecyclerView recommended = page(main.findViewById(R.id.viewpage), 0).findViewById(R.id.recyclerView);
        Host.await(() -> recommended.getAdapter().getItemCount() > 0);
        // The first recommended card is r01, the laundry liquid.
        clickRow(recommended, 0);

        RedEnvelopessGoodsDetailsActivity details = Host.follow(RedEnvelopessGoodsDetailsActivity.class);
        Host.await(() -> "浓缩洗衣液两瓶装".equals(text(details, R.id.tv_good_title)));
        assertEquals("30.00红包", text(details, R.id.tv_red_envelope_num));
        assertTrue(text(details, R.id.tv_address).contains("示例路1号"));
        click(details.findViewById(R.id.tv_buy));

        RedEnvelopessSureOrderActivity sure = Host.follow(RedEnvelopessSureOrderActivity.class);
        Host.await(() -> "浓缩洗衣液两瓶装".equals(text(sure, R.id.tv_order_title)));
        assertEquals("体验用户", text(sure, R.id.tv_order_name));
        // One plus tap makes two pieces, so the total is 2 × 30 = 60.
        sure.findViewById(R.id.btn_sku_quantity_plus).performClick();
        assertEquals("共计2件,合计:", text(sure, R.id.tv_total));
        assertEquals("60", text(sure, R.id.tv_order_paymoney));
        type(sure, R.id.et_order_remarks, "工作日送货");
        click(sure.findViewById(R.id.tv_order_topay));
        // Submitting asks for the pay password, typed into its popup.
        typePayPassword("123456");

        NewAloneOrderPaystatusActivity paid = Host.follow(NewAloneOrderPaystatusActivity.class);
        assertEquals("您兑换的浓缩洗衣液两瓶装，已经支付成功！", text(paid, R.id.tv_content));
        List<Store.Order> orders = server.store().orders(PHONE);
        assertEquals(ordersBefore + 1, orders.size());
        // Index 0 is the order just created, so the store lists newest first.
        Store.Order order = orders.get(0);
        assertEquals("r01", order.goodsId);
        assertEquals("r01-1", order.specId);
        assertEquals(2, order.count);
        assertEquals(1, order.status);
        assertEquals("工作日送货", order.remark);
        assertEquals("示例路1号", order.address.address_detail);
        // The balance drops by the 60 paid; 240 left implies 300 before.
        assertEquals(new BigDecimal("240.00"), me.asset("red_envelope"));
        // The newest red-envelope ledger entry records the payment as -60.00.
        assertEquals(new BigDecimal("-60.00"), server.store().entries(PHONE, "red_envelope").get(0).amount);

        click(paid.findViewById(R.id.tv_look_order));
        RedEnvelopessOrderDetailsActivity orderDetails = Host.follow(RedEnvelopessOrderDetailsActivity.class);
        Host.await(() -> "浓缩洗衣液两瓶装".equals(text(orderDetails, R.id.tv_order_title)));
        assertEquals(order.id, text(orderDetails, R.id.tv_order_no));
        // The order details show the piece count as "x2".
        assertEquals("x2", text(orderDetails, R.id.tv_order_num));
    }

    /**
     * Job 13's rules: goods costing more red envelopes than the user has are refused at "exchange";
     * a wrong pay password, and two pieces the red envelopes don't cover, are refused when paying.
     * Nothing is ordered and no red envelope moves.
     */
    @Test
    public void buyingRefusedForTooFewRedEnvelopesOrWrongPassword() {
        // This account holds 50 red envelopes, as the final assertion checks.
        String phone = "13800000001";
        Host.signedIn(server, phone);
        Store.User fan = server.store().user(phone);
        // Gives this account a delivery address before buying.
        addAddress(fan);
        Host.launch(MainActivity.class);

        RedEnvelopessGoodsDetailsActivity dear = openRedGoods("r17");
        Host.await(() -> "陶瓷餐具套装".equals(text(dear, R.id.tv_good_title)));
        // Drains the record of screens started so far, so the assertNull below sees only what the
        // buy tap started.
        while (Host.nextStarted() != null) {
            // forget the screens started so far
        }
        click(dear.findViewById(R.id.tv_buy));
        // r17 costs 20 more than the 50 held, i.e. 70, so no confirm-order screen opens.
        awaitToast("红包不足，还差20.00");
        Host.idle();
        assertNull(Host.nextStarted());

        RedEnvelopessGoodsDetailsActivity rice = openRedGoods("r07");
        Host.await(() -> "东北大米五公斤".equals(text(rice, R.id.tv_good_title)));
        click(rice.findViewById(R.id.tv_buy));
        RedEnvelopessSureOrderActivity sure = Host.follow(RedEnvelopessSureOrderActivity.class);
        // One piece of r07 costs 40, which the balance covers.
        Host.await(() -> "40".equals(text(sure, R.id.tv_order_paymoney)));
        click(sure.findViewById(R.id.tv_order_topay));
        typePayPassword("654321");
        // A wrong password is refused before any order is made.
        awaitToast("支付密码错误");

        sure.findViewById(R.id.btn_sku_quantity_plus).performClick();
        // Two pieces cost 80, more than the 50 held, so paying is refused.
        assertEquals("80", text(sure, R.id.tv_order_paymoney));
        click(sure.findViewById(R.id.tv_order_topay));
        typePayPassword("123456");
        // Only the prefix is checked because the toast goes on to name the amount.
        Host.await(() -> toast().startsWith("红包不足"));
        Host.idle();
        // No order, no balance change and no ledger entry are left by any refusal.
        assertTrue(server.store().orders(phone).isEmpty());
        assertEquals(new BigDecimal("50.00"), fan.asset("red_envelope"));
        assertTrue(server.store().entries(phone, "red_envelope").isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    /** Gives the user a delivery address (as the address screens would), a copy of the seeded one. */
    private void addAddress(Store.User user) {
        // Copies region fields from the first stored address and adds it under the store's lock.
        Store store = server.store();
        synchronized (store) {
            Store.Address a = new Store.Address();
            Store.Address seeded = store.addresses.get(0);
            a.mid = user.mid;
            a.address_id = 1;
            a.address_receiver = user.nickname;
            a.address_mobile = user.mobile;
            a.province = seeded.province;
            a.city = seeded.city;
            a.district = seeded.district;
            a.address_area_detail = seeded.address_area_detail;
            a.address_detail = "示例路2号";
            // Marked as the user's default address.
            a.is_default = "1";
            store.addresses.add(a);
        }
    }

    /** The goods details screen, opened as the mall's goods cards open it. */
    private static RedEnvelopessGoodsDetailsActivity openRedGoods(String goodsId) {
        // Opens details for one goods id by intent extra, bypassing the mall lists.
        return (RedEnvelopessGoodsDetailsActivity) Host.launch(new Intent(RuntimeEnvironment.getApplication(),
                RedEnvelopessGoodsDetailsActivity.class).putExtra("red_envelopes_goods_id", goodsId));
    }
}
