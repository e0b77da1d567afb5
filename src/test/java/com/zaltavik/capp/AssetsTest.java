/*
 * Robolectric tests that drive the asset screens against an in-process backend and then check the
 * stored amounts directly. Each test starts a server and signs in ME before any screen opens, and
 * stops the server afterwards. A test walks the screens with the shared Ui and MineSteps helpers
 * and waits for the texts that the server's answers fill in. It ends with assertAsset reading the
 * Store, so what is shown and what was booked must agree. The seeded starting amounts are 1000.00
 * diamonds, 200.00 drops (50.00 frozen), 5000 red beans, 10 shares, 300.00 in red packages and a
 * 520.00 balance.
 */
package com.zaltavik.capp;

import static com.zaltavik.capp.MineSteps.*;
import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.message.activity.NewMessageCenterActivity;
import com.zaltavik.capp.ui.message.activity.NewMessageListActivity;
import com.zaltavik.capp.ui.mine.activity.DiamondsIncreaseActivity;
import com.zaltavik.capp.ui.mine.activity.NewDiamondsDetailsHomeActivity;
import com.zaltavik.capp.ui.mine.activity.NewIntegralDetailsHomeActivity;
import com.zaltavik.capp.ui.mine.activity.NewIntegralIncreaseActivity;
import com.zaltavik.capp.ui.mine.activity.NewRedBeanHomeActivity;
import com.zaltavik.capp.ui.mine.activity.NewStockDetailsHomeActivity;
import com.zaltavik.capp.ui.mine.activity.RedPackageExchangeActivity;
import com.zaltavik.capp.ui.mine.activity.RedPackageHomeActivity;
import com.zaltavik.capp.ui.mine.activity.WaterAndRedbeanIncreaseActivity;
import com.zaltavik.capp.ui.mine.activity.WaterDetailsHomeActivity;
import com.zaltavik.capp.ui.mine.fragment.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.BackendServer;
import backend.Store;

/**
 * Jobs 24 (assets: diamonds, integral (water drops), red beans and stock) and 25 (red packages).
 * The diamond and integral homes open from their Mine tiles; the screens the server's messages open
 * (red beans, stock, diamond worth) are opened directly after the Mine tab has loaded the member.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {

    /**
     * ME is the signed-in account in every test. FRIEND receives the gifts, and its masked form
     * 138****0001 appears in ME's records.
     */
    private static final String ME = "19900000000", FRIEND = "13800000001";
    private BackendServer server;
    /**
     * The server's own data, read under its lock by assertAsset.
     */
    private Store store;

    @Before
    public void setUp() {
        // Started for each test. All tests assume the same starting amounts, so none may depend on
        // another's changes.
        server = Host.startServer();
        store = server.store();
        // Sign-in happens before any screen opens, so the first screen already loads ME's assets.
        Host.signedIn(server, ME);
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the server is always stopped.
        Host.stop(server);
    }

    @Test
    public void diamondsGiveAndTransferOut() {
        MainActivity main = openMine();
        // Give 100 (5% fee) from the diamonds home.
        Activity home = openTile(main, R.id.rv_cygn, "我的钻石", NewDiamondsDetailsHomeActivity.class);
        // The amount is filled in by an asynchronous server answer, so the test waits instead of
        // reading it at once.
        Host.await(() -> "1000.00".equals(text(home, R.id.tv_my_diamonds)));
        click(home, R.id.tv_increase);
        Activity give = Host.follow(DiamondsIncreaseActivity.class);
        // Page 0 of the pager is the give tab and page 1 is transfer-out.
        View giveTab = showPage(give, R.id.viewpage, 0);
        // Waiting for the rate label makes sure the fee settings have arrived before the fee is
        // computed from the typed amount.
        Host.await(() -> text(giveTab, R.id.tv_service_charge_rate).contains("5%"));
        type(giveTab, R.id.et_receive_account, FRIEND);
        type(giveTab, R.id.et_increase_number, "100");
        // The fee is computed on the screen while typing, before anything is sent: 100 × 5% =
        // 5.00.
        assertEquals("5.00", text(giveTab, R.id.tv_service_charge));
        click(giveTab.findViewById(R.id.tv_sure_increase));
        // 123456 is the pay password the server accepts for ME; wrongPayPasswordIsRefused shows
        // that another one is refused.
        typePayPassword("123456");
        awaitToast("转赠成功");
        // A successful give closes the give screen.
        assertTrue(give.isFinishing());
        // 1000.00 − (100 + 5.00 fee) = 895.00, and the home shows it on return.
        Host.await(() -> "895.00".equals(text(home, R.id.tv_my_diamonds)));
        View details = showPage(home, R.id.viewpage, 0);
        // The record names the receiver with the middle four digits masked.
        Host.await(() -> texts(details).contains("转赠给138****0001"));
        // The record's amount includes the fee: 100 + 5 = 105.
        assertTrue(texts(details).contains("-105.00"));

        // Transfer 200 out to the wallet (3% fee, worth 0.85) from the other diamonds screen.
        Activity water = Host.launch(WaterDetailsHomeActivity.class);
        // This screen shows the same diamond amount, 895.00, as the diamonds home.
        Host.await(() -> "895.00".equals(text(water, R.id.tv_my_water)));
        click(water, R.id.tv_increase);
        Activity out = Host.follow(DiamondsIncreaseActivity.class);
        // Page 1 is the transfer-out tab, which has a 3% rate.
        View outTab = showPage(out, R.id.viewpage, 1);
        Host.await(() -> text(outTab, R.id.tv_service_charge_rate).contains("3%"));
        type(outTab, R.id.et_increase_number, "200");
        // The received value is shown before sending: 200 × 0.85 = 170.00.
        assertTrue(text(outTab, R.id.tv_receive_text).startsWith("170.00元"));
        click(outTab.findViewById(R.id.tv_sure_increase));
        typePayPassword("123456");
        awaitToast("转出成功");
        // 895.00 − (200 + 6.00 fee) = 689.00.
        Host.await(() -> "689.00".equals(text(water, R.id.tv_my_water)));

        // The store keeps the diamonds under the kind integral.
        assertAsset(ME, "integral", "689.00");
        // The receiving side of the give.
        assertAsset(FRIEND, "integral", "300.00");
        // 520.00 starting balance + 170.00 received = 690.00.
        assertAsset(ME, "balance", "690.00");
    }

    @Test
    public void integralUnlockGiveAndTransferOut() {
        MainActivity main = openMine();
        // Opening the integral screen shows the drops and unlocks nothing of its own.
        Activity home = openTile(main, R.id.rv_cygn, "我的积分", NewIntegralDetailsHomeActivity.class);
        // Both the available and the frozen drops must be shown before the unlock check starts.
        Host.await(() -> "200.00".equals(text(home, R.id.tv_my_water)) && "50.00".equals(text(home, R.id.tv_froze_water)));
        // Waits a full second of wall-clock time, so any unlocking tied to merely opening the
        // screen would have had time to show.
        long later = System.currentTimeMillis() + 1000;
        Host.await(() -> System.currentTimeMillis() > later);
        assertEquals("50.00", text(home, R.id.tv_froze_water));
        // Tapping 解锁积分 unlocks 10% of the frozen drops (50 -> 45, 200 -> 205).
        click(home, R.id.tv_unlocking);
        awaitToast("解锁成功");
        // Both labels change only after the toast, once the server's new amounts are loaded.
        Host.await(() -> "205.00".equals(text(home, R.id.tv_my_water)) && "45.00".equals(text(home, R.id.tv_froze_water)));

        click(home, R.id.tv_increase);
        Activity give = Host.follow(NewIntegralIncreaseActivity.class);
        View giveTab = showPage(give, R.id.viewpage, 0);
        // The give tab starts from the amount just unlocked, 205.00, not the 200.00 seen at first.
        assertEquals("可用数量：205.00", text(giveTab, R.id.tv_integral_number));
        type(giveTab, R.id.et_receive_account, FRIEND);
        type(giveTab, R.id.et_increase_number, "10");
        click(giveTab.findViewById(R.id.tv_sure_increase));
        typePayPassword("123456");
        awaitToast("转赠成功");
        // 205.00 − 10 − 0.50 fee = 194.50, a 5% fee as on diamonds.
        Host.await(() -> "194.50".equals(text(home, R.id.tv_my_water)));

        click(home, R.id.tv_increase);
        Activity out = Host.follow(NewIntegralIncreaseActivity.class);
        View outTab = showPage(out, R.id.viewpage, 1);
        // The transfer-out tab has no receiver field, so only the amount is typed.
        type(outTab, R.id.et_increase_number, "20");
        click(outTab.findViewById(R.id.tv_sure_increase));
        typePayPassword("123456");
        awaitToast("转出成功");
        // 194.50 − 20 − 0.60 fee = 173.90, a 3% fee.
        Host.await(() -> "173.90".equals(text(home, R.id.tv_my_water)));
        View details = showPage(home, R.id.viewpage, 0);
        // Page 0 of the home lists the records, and the transfer-out record is named 水滴转出到余额.
        Host.await(() -> texts(details).contains("水滴转出到余额"));

        assertAsset(ME, "water_drop", "173.90");
        // Unlocking moved 5 drops; the give and the transfer-out left the frozen part untouched.
        assertAsset(ME, "frozen_water_drop", "45.00");
        // The friend's drops, the receiving side of the 10 given.
        assertAsset(FRIEND, "water_drop", "60.00");
        // 520.00 + 2.00 = 522.00: the 20 drops turned into 2.00 of balance, one tenth.
        assertAsset(ME, "balance", "522.00");
    }

    @Test
    public void redBeansConvertToStock() {
        // Only the Mine tab's loading matters here; its activity is not used afterwards.
        openMine();
        Activity stock = Host.launch(NewStockDetailsHomeActivity.class);
        // Both the share count and the total value must arrive before converting.
        Host.await(() -> "10".equals(text(stock, R.id.tv_stocks_num)) && "12010".equals(text(stock, R.id.tv_stocks_total)));
        click(stock, R.id.tv_conversion);
        Activity convert = Host.follow(WaterAndRedbeanIncreaseActivity.class);
        // The converter shows the 5000 beans available.
        Host.await(() -> "当前可用分红豆5000".equals(text(convert, R.id.tv_all)));
        type(convert, R.id.et_shares_num, "3");
        // The bean field follows the shares typed: 3 × 100 = 300.
        assertEquals("300", text(convert, R.id.et_red_bean_num));
        click(convert, R.id.tv_sure_increase);
        awaitToast("转化成功");
        // The stock screen, still underneath, picks up the new count 10 + 3 = 13.
        Host.await(() -> "13".equals(text(stock, R.id.tv_stocks_num)));
        View shares = showPage(stock, R.id.viewpage, 0);
        Host.await(() -> texts(shares).contains("分红豆兑换") && texts(shares).contains("+3"));
        // Page 1 of the stock screen is the dividend list, which has a 分红股分红 entry.
        assertTrue(texts(showPage(stock, R.id.viewpage, 1)).contains("分红股分红"));

        Activity beans = Host.launch(NewRedBeanHomeActivity.class);
        // 5000 − 300 = 4700.
        Host.await(() -> "4700".equals(text(beans, R.id.tv_my_red_bean)));
        Host.await(() -> texts(beans.findViewById(R.id.view_main)).contains("-300"));

        assertAsset(ME, "bonus_bean", "4700");
        assertAsset(ME, "stock", "13");
    }

    /** A server message opens an asset home: Mine tab -> messages -> activity messages -> red beans. */
    @Test
    public void messageOpensRedBeanHome() {
        // The message icon sits on the Mine fragment's view, so openMine must have created the
        // fragment first.
        click(fragment(openMine(), MyFragment.class).getView().findViewById(R.id.iv_message));
        // Each step taps the row holding the given text on the screen that the previous tap
        // started.
        click(row(Host.follow(NewMessageCenterActivity.class).findViewById(R.id.view_main), "活动消息"));
        click(row(Host.follow(NewMessageListActivity.class).findViewById(R.id.view_main), "分红豆明细"));
        Activity beans = Host.follow(NewRedBeanHomeActivity.class);
        // Reached this way, the screen shows the untouched 5000 beans.
        Host.await(() -> "5000".equals(text(beans, R.id.tv_my_red_bean)));
    }

    @Test
    public void moreThanHeldIsRefused() {
        MainActivity main = openMine();
        // Giving 960 diamonds costs 1008 with the fee: refused before any password is asked.
        Activity home = openTile(main, R.id.rv_cygn, "我的钻石", NewDiamondsDetailsHomeActivity.class);
        Host.await(() -> "1000.00".equals(text(home, R.id.tv_my_diamonds)));
        click(home, R.id.tv_increase);
        Activity give = Host.follow(DiamondsIncreaseActivity.class);
        View giveTab = showPage(give, R.id.viewpage, 0);
        Host.await(() -> text(giveTab, R.id.tv_service_charge_rate).contains("5%"));
        type(giveTab, R.id.et_receive_account, FRIEND);
        type(giveTab, R.id.et_increase_number, "960");
        click(giveTab.findViewById(R.id.tv_sure_increase));
        // The check is 960 × 1.05 = 1008 against the 1000.00 held, and its toast can be read right
        // after the tap.
        assertEquals("钻石可用数量不足", toast());
        // No password popup was opened.
        assertEquals(null, latestPopup());

        // Transferring out 200 integral (206 with the fee) of 200: refused as well.
        Activity integral = openTile(main, R.id.rv_cygn, "我的积分", NewIntegralDetailsHomeActivity.class);
        // Opened on top of the diamond screens; the drops are still 200.00.
        Host.await(() -> "200.00".equals(text(integral, R.id.tv_my_water)));
        click(integral, R.id.tv_increase);
        View outTab = showPage(Host.follow(NewIntegralIncreaseActivity.class), R.id.viewpage, 1);
        type(outTab, R.id.et_increase_number, "200");
        // 200 × 1.03 = 206 against the 200.00 held.
        click(outTab.findViewById(R.id.tv_sure_increase));
        assertEquals("可用数量不足", toast());

        // Converting 60 shares needs 6000 red beans of 5000: the server refuses.
        Activity stock = Host.launch(NewStockDetailsHomeActivity.class);
        click(stock, R.id.tv_conversion);
        Activity convert = Host.follow(WaterAndRedbeanIncreaseActivity.class);
        // Only the prefix of the label is awaited; the amount itself is not checked here.
        Host.await(() -> text(convert, R.id.tv_all).startsWith("当前可用分红豆"));
        // 60 × 100 = 6000 beans against 5000.
        type(convert, R.id.et_shares_num, "60");
        click(convert, R.id.tv_sure_increase);
        // This refusal comes back from the server, so it is awaited.
        awaitToast("分红豆不足");
        // The converter stays open after a refusal, so the amount can be changed.
        assertFalse(convert.isFinishing());

        // None of the three refusals moved anything.
        assertAsset(ME, "integral", "1000.00");
        assertAsset(ME, "water_drop", "200.00");
        assertAsset(ME, "bonus_bean", "5000");
        assertAsset(ME, "stock", "10");
    }

    @Test
    public void wrongPayPasswordIsRefused() {
        Activity home = openTile(openMine(), R.id.rv_cygn, "我的钻石", NewDiamondsDetailsHomeActivity.class);
        Host.await(() -> "1000.00".equals(text(home, R.id.tv_my_diamonds)));
        click(home, R.id.tv_increase);
        Activity out = Host.follow(DiamondsIncreaseActivity.class);
        View outTab = showPage(out, R.id.viewpage, 1);
        // The 3% label shows that the transfer-out settings have loaded before the amount is
        // typed.
        Host.await(() -> text(outTab, R.id.tv_service_charge_rate).contains("3%"));
        type(outTab, R.id.et_increase_number, "100");
        click(outTab.findViewById(R.id.tv_sure_increase));
        // A password other than 123456.
        typePayPassword("654321");
        awaitToast("支付密码错误");
        // The screen stays open so the password can be tried again.
        assertFalse(out.isFinishing());
        assertAsset(ME, "integral", "1000.00");
        // 520.00 is the starting balance, untouched.
        assertAsset(ME, "balance", "520.00");
    }

    @Test
    public void redPackageExchangeToBalance() {
        MainActivity main = openMine();
        // The Mine banner "我的红包" opens the red package home.
        tapBanner(main, 0);
        // Index 0 of the banner is the red package entry.
        Activity home = Host.follow(RedPackageHomeActivity.class);
        // 300.00 in red packages to start with.
        Host.await(() -> "300.00".equals(text(home, R.id.tv_red_package)));
        RecyclerView list = home.findViewById(R.id.view_main);
        // The record list fills separately from the amount.
        Host.await(() -> texts(list).contains("购物奖励红包"));

        click(home, R.id.tv_recharge);
        Activity exchange = Host.follow(RedPackageExchangeActivity.class);
        click(exchange, R.id.tv_exchange);
        // An empty amount is refused at once with a toast.
        assertEquals("请输入兑换数量", toast());
        // Decimal amounts are accepted.
        type(exchange, R.id.et_red_package_card, "120.5");
        click(exchange, R.id.tv_exchange);
        awaitToast("兑换成功");
        // A successful exchange closes the exchange screen.
        assertTrue(exchange.isFinishing());
        // 300.00 − 120.50 = 179.50.
        Host.await(() -> "179.50".equals(text(home, R.id.tv_red_package)));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        // The new record is expected only after the list is refreshed above; its amount shows as
        // −120.50.
        Host.await(() -> texts(list).contains("红包兑换余额") && texts(list).contains("-120.50"));

        assertAsset(ME, "red_envelope", "179.50");
        // 520.00 + 120.50 = 640.50, so red packages exchange one to one.
        assertAsset(ME, "balance", "640.50");

        // More than is left: the server refuses and nothing moves.
        click(home, R.id.tv_recharge);
        Activity again = Host.follow(RedPackageExchangeActivity.class);
        // 180 is more than the 179.50 left.
        type(again, R.id.et_red_package_card, "180");
        click(again, R.id.tv_exchange);
        awaitToast("红包不足");
        // A refused exchange leaves the screen open.
        assertFalse(again.isFinishing());
        assertAsset(ME, "red_envelope", "179.50");
    }

    // ---------------------------------------------------------------- helpers

    private void assertAsset(String phone, String kind, String expected) {
        // Holds the store's monitor while reading, so the read is ordered with any other code that
        // locks the store.
        synchronized (store) {
            // Both sides drop trailing zeros before the comparison, so scale does not matter:
            // 1000.00 and a stored 1000 both become "1000". The phone and the kind form the
            // failure message.
            assertEquals(phone + " " + kind, new BigDecimal(expected).stripTrailingZeros().toPlainString(),
                    store.user(phone).asset(kind).stripTrailingZeros().toPlainString());
        }
    }
}
