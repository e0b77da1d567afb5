/*
 * Robolectric tests that drive the wallet and profit-center screens against a fresh BackendServer
 * per test, then check both what the screens show and what the server's Store holds afterwards.
 * Each test signs a user in through Host, moves through the screens with the Ui helpers and
 * Host.follow, and awaits values that arrive later. The expected figures rest on what the store
 * holds for PHONE before any step: balance 520.00, income 20.80, pay password 123456 and a bound
 * Alipay account. Money in the store is compared as BigDecimal, and refused actions are checked by
 * showing that balance, ledger and orders did not change.
 */
package com.zaltavik.capp;

import static com.zaltavik.capp.MineSteps.openMine;
import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.mine.activity.ChangeBodyWithCodeActivity;
import com.zaltavik.capp.ui.mine.activity.NewMyWalletActivity;
import com.zaltavik.capp.ui.mine.activity.ProfitCenterActivity;
import com.zaltavik.capp.ui.mine.activity.ProfitCenterDetailsActivity;
import com.zaltavik.capp.ui.mine.activity.WalletBillActivity;
import com.zaltavik.capp.ui.mine.activity.WalletCashActivity;
import com.zaltavik.capp.ui.mine.activity.WalletRechargeActivity;
import com.zaltavik.capp.ui.mine.activity.WithdrawalSuccessActivity;
import com.zaltavik.capp.ui.mine.fragment.OtherProfitFragment;
import com.zaltavik.capp.ui.mine.fragment.RedProfitDetailsFragment;
import com.zaltavik.capp.ui.mine.fragment.RedProfitFragment;
import com.zaltavik.capp.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/**
 * Jobs 17 (wallet: withdraw, bill, recharge) and 18 (profit center), with the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The signed-in user for most tests; every expected figure below (520.00, 20.80, 300.00,
     * 88.80) belongs to this phone's data in the store.
     */
    private static final String PHONE = "19900000000";
    private BackendServer server;

    @Before
    public void setUp() {
        // A new server for each test, so one test's withdrawals or orders never reach the next
        // one.
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so the next test's startServer does not
        // meet a server that is still running.
        Host.stop(server);
    }

    /** Job 17: wallet figures, a withdrawal with the pay password, the refreshed wallet and the bill. */
    @Test
    public void withdrawAndBill() {
        Host.signedIn(server, PHONE);
        MainActivity main = openMine();
        clickText(main.findViewById(R.id.rv_wallet), "钱包");
        NewMyWalletActivity wallet = Host.follow(NewMyWalletActivity.class);
        // The balance is awaited instead of read at once; the income is read only after the
        // balance has shown.
        Host.await(() -> "520.00".equals(text(wallet, R.id.tv_balance)));
        assertEquals("20.80", text(wallet, R.id.tv_all_income));

        click(wallet, R.id.tv_cash);
        WalletCashActivity cash = Host.follow(WalletCashActivity.class);
        // Matched with contains because the view holds more text around the amount.
        Host.await(() -> text(cash, R.id.tv_can_cash).contains("520.00"));
        assertEquals("demo@pay.example", text(cash, R.id.tv_zfb_account));
        type(cash, R.id.et_input_money, "100");
        // The fee is worked out from the typed amount: 1% of 100 is 1.00, and 100 − 1.00 gives the
        // 99.00 that is paid out.
        assertEquals("* 手续费1%，自动计算1.00，到账金额为99.00", text(cash, R.id.tv_service_charge_rate));
        click(cash, R.id.tv_get_cash);
        typePayPassword("123456");

        WithdrawalSuccessActivity done = Host.follow(WithdrawalSuccessActivity.class);
        // The amount is shown as typed, without decimals, while the fee keeps two.
        assertEquals("¥100", text(done, R.id.tv_withdeawal_money));
        assertEquals("¥1.00", text(done, R.id.tv_wsfee));
        assertEquals("demo@pay.example", text(done, R.id.tv_alipay_account));
        Store.User user = server.store().user(PHONE);
        // assertEquals on BigDecimal uses equals, which checks scale, so the store must hold
        // 420.00 (520.00 − 100) with two decimals and not 420.
        assertEquals(new BigDecimal("420.00"), user.asset("balance"));
        // Index 0 must be this withdrawal, so the test depends on entries listing the newest entry
        // first.
        Store.Entry entry = server.store().entries(PHONE, "balance").get(0);
        assertEquals("withdrawal", entry.itype);
        // compareTo ignores scale, so −100 and −100.00 both pass here, which equals would not
        // allow.
        assertEquals(0, new BigDecimal("-100").compareTo(entry.amount));
        // The wallet behind hears of the withdrawal and reloads.
        Host.await(() -> "420.00".equals(text(wallet, R.id.tv_balance)));

        // The bill opens from the wallet's title bar; the wallet is still on screen behind it.
        click(wallet, R.id.tv_title_right);
        WalletBillActivity bill = Host.follow(WalletBillActivity.class);
        View rows = bill.findViewById(R.id.view_main);
        // The bill rows show two decimals with a sign, unlike the success screen's "¥100".
        Host.await(() -> findText(rows, "-100.00") != null);
        assertNotNull(findText(rows, "+12.50"));
        // Only withdrawals: today's and the one of 40 days ago.
        click(bill, R.id.layout_classify);
        View classify = popup();
        clickText(classify, "提现");
        clickText(classify, "确定");
        // The +12.50 row, which is not a withdrawal, going away shows that the filter has reached
        // the list.
        Host.await(() -> findText(rows, "+12.50") == null);
        assertEquals("提现", text(bill, R.id.tv_classify));
        assertNotNull(findText(rows, "-100.00"));
        // The withdrawal from 40 days ago is still listed, so the "提现" filter is not limited to
        // the current month.
        assertNotNull(findText(rows, "-50.00"));
    }

    /** Job 17 and its rule: a recharge through WeChat, which answers it cancelled, and then Alipay; both come back unpaid. */
    @Test
    public void rechargeComesBackUnpaid() {
        Host.signedIn(server, PHONE);
        // Makes the WeChat payment path available before the recharge screen opens.
        Host.installWechat();
        NewMyWalletActivity wallet = Host.launch(NewMyWalletActivity.class);
        click(wallet, R.id.tv_recharge);
        WalletRechargeActivity recharge = Host.follow(WalletRechargeActivity.class);
        click(recharge, R.id.tv_money_200);
        click(recharge, R.id.tv_ljcz);
        // Without the agreement box ticked the tap is refused on the device, and the next line
        // confirms that no recharge order was created.
        assertEquals("请阅读并同意充值协议", toast());
        assertTrue(recharges().isEmpty());

        click(recharge, R.id.checkBox);
        click(recharge, R.id.tv_ljcz);
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // ERR_USER_CANCEL is the WeChat SDK's code for a payment the user cancelled; it is given
        // to WXPayEntryActivity as if WeChat had answered.
        Host.wechatAnswers(WXPayEntryActivity.class, cancelled);
        awaitToast("支付失败");
        click(recharge, R.id.iv_zfb);
        click(recharge, R.id.tv_money_500);
        // Clears the toasts already recorded, so the next awaitToast cannot be met by the first
        // failure's "支付失败".
        ShadowToast.reset();
        click(recharge, R.id.tv_ljcz);
        awaitToast("支付失败");

        List<Store.ServiceOrder> orders = recharges();
        assertEquals(2, orders.size());
        // Orders are read in store order: the WeChat order of 200.00 first, then the Alipay order
        // of 500.00.
        assertEquals("wechat", orders.get(0).payMethod);
        assertEquals("200.00", orders.get(0).fee);
        assertEquals("alipay", orders.get(1).payMethod);
        assertEquals("500.00", orders.get(1).fee);
        for (Store.ServiceOrder o : orders) {
            // Neither order may reach any status but 0, which the test treats as unpaid.
            assertEquals(0, o.status);
        }
        assertEquals(new BigDecimal("520.00"), server.store().user(PHONE).asset("balance"));
        // After a failed payment the recharge screen stays open so another try is possible.
        assertFalse(recharge.isFinishing());
    }

    /** Rule: more than the balance, then a wrong pay password: refused with the server's word, nothing moves. */
    @Test
    public void withdrawalAboveBalanceOrWrongPassword() {
        Host.signedIn(server, PHONE);
        WalletCashActivity cash = Host.launch(WalletCashActivity.class);
        Host.await(() -> text(cash, R.id.tv_can_cash).contains("520.00"));
        EditText amount = cash.findViewById(R.id.et_input_money);

        amount.setText("600");
        click(cash, R.id.tv_get_cash);
        typePayPassword("123456");
        // 600 is above the 520.00 balance; the refusal text comes from the server after the
        // password has been typed.
        awaitToast("余额不足");

        amount.setText("100");
        // Run between changing the amount and tapping, so the tap comes after any work still
        // pending from the edit.
        Host.idle();
        click(cash, R.id.tv_get_cash);
        // Wrong password: the stored one is 123456.
        typePayPassword("654321");
        awaitToast("支付密码错误");

        assertNull(nextOf(WithdrawalSuccessActivity.class));
        assertEquals(new BigDecimal("520.00"), server.store().user(PHONE).asset("balance"));
        // The count is the ledger as it stood before the test, so an entry from either refused
        // attempt would raise it.
        assertEquals(3, server.store().entries(PHONE, "balance").size());
    }

    /** Rule: a user with Alipay bound but no pay password is sent to set one; nothing is withdrawn. */
    @Test
    public void withdrawalWithoutPayPassword() {
        // A user whose Alipay account is set here, directly in the store, before sign-in; per the
        // test's rule this user has no pay password.
        String phone = "13800000002";
        Store.User user = server.store().user(phone);
        user.alipay = "fan2@pay.example";
        user.alipayName = "粉丝二号";
        Host.signedIn(server, phone);
        WalletCashActivity cash = Host.launch(WalletCashActivity.class);
        Host.await(() -> text(cash, R.id.tv_can_cash).contains("5.00"));
        type(cash, R.id.et_input_money, "2");
        click(cash, R.id.tv_get_cash);

        View ask = popup();
        assertEquals("前往设置支付密码？", text(ask.findViewById(R.id.tv_popup_content)));
        click(ask.findViewById(R.id.tv_popup_sure));
        Intent next = nextOf(ChangeBodyWithCodeActivity.class);
        assertNotNull(next);
        // getIntExtra returns 0 when the extra is missing, so a screen started without
        // setting_type fails this check too.
        assertEquals(2, next.getIntExtra("setting_type", 0));
        assertEquals(new BigDecimal("5.00"), user.asset("balance"));
        assertTrue(server.store().entries(phone, "balance").isEmpty());
    }

    /**
     * Job 18: red-envelope earnings per period and per channel (today's Taobao and Pinduoduo rebate
     * orders), one channel's details, and the commission tab.
     */
    @Test
    public void profitCenter() {
        Store.User user = server.store().user(PHONE);
        // Both orders get the current time in addTbkOrder, so they count toward today's figures: 2
        // orders, 2.50 expected and 0.80 settled.
        addTbkOrder(user.mid, "g01", 12);   // Taobao, paid: 2.50 expected
        addTbkOrder(user.mid, "g05", 3);    // Pinduoduo, settled: 0.80
        Host.signedIn(server, PHONE);
        MainActivity main = openMine();
        clickText(main.findViewById(R.id.rv_wallet), "收益");
        ProfitCenterActivity center = Host.follow(ProfitCenterActivity.class);

        RedProfitFragment red = fragment(center, RedProfitFragment.class);
        Host.await(() -> "300.00".equals(text(red.getView().findViewById(R.id.tv_my_red_package))));
        // Awaited because the child fragment and its view may not exist yet; today scans the
        // fragments again on each call.
        Host.await(() -> today(red) != null && today(red).getView() != null);
        View today = today(red).getView();
        assertEquals("2", text(today.findViewById(R.id.tv_order_count)));
        assertEquals("2.50", text(today.findViewById(R.id.tv_red_envelope_prospect_sum)));
        assertEquals("0.80", text(today.findViewById(R.id.tv_red_envelope_sum)));
        View channels = today.findViewById(R.id.rv_profit);
        Host.await(() -> findText(channels, "拼多多") != null);
        // The text searched for keeps the four trailing spaces of the Taobao label.
        assertNotNull(findText(channels, "淘宝    "));

        clickText(channels, "拼多多");
        ProfitCenterDetailsActivity pdd = Host.follow(ProfitCenterDetailsActivity.class);
        assertEquals("拼多多", text(pdd, R.id.tv_title));
        Host.await(() -> "1".equals(text(pdd, R.id.tv_today_order_count)));
        // Pinduoduo's only order is settled, so nothing is left as expected income: 0.00 expected
        // and 0.80 settled.
        assertEquals("0.00", text(pdd, R.id.tv_today_prospect_sum));
        assertEquals("0.80", text(pdd, R.id.tv_today_sum));

        clickText(center.findViewById(R.id.xtabLayout), "提成收益");
        OtherProfitFragment other = fragment(center, OtherProfitFragment.class);
        // On the commission tab the balance and the total income are both 88.80, made up of one
        // "活动收益" row.
        Host.await(() -> "88.80".equals(text(other.getView().findViewById(R.id.tv_my_banlance))));
        assertEquals("88.80", text(other.getView().findViewById(R.id.tv_all_profit)));
        View list = other.getView().findViewById(R.id.view_main);
        Host.await(() -> findText(list, "活动收益") != null);
        assertNotNull(findText(list, "+88.80"));
    }

    private List<Store.ServiceOrder> recharges() {
        // Keeps the store's order and returns an unmodifiable list, so a test may read it but not
        // change it.
        return server.store().serviceOrders.stream().filter(o -> o.kind.equals("recharge")).toList();
    }

    private void addTbkOrder(String mid, String goodsId, int tkStatus) {
        Store.TbkOrder o = new Store.TbkOrder();
        // Builds a numeric id from the low seven digits of nanoTime, so its length varies:
        // 123456789 % 10000000 = 3456789 gives "273456789".
        o.orderId = "27" + System.nanoTime() % 10000000;
        o.goodsId = goodsId;
        o.mid = mid;
        o.tkStatus = tkStatus;
        // The current time places the order in today's period for the profit figures.
        o.time = System.currentTimeMillis();
        server.store().tbkOrders.add(o);
    }

    private static RedProfitDetailsFragment today(RedProfitFragment red) {
        for (Fragment f : red.getChildFragmentManager().getFragments()) {
            // Only the child fragment whose profit_type argument is 0 counts as today's; until it
            // has been added the method returns null.
            if (f instanceof RedProfitDetailsFragment && f.getArguments().getInt("profit_type") == 0) {
                return (RedProfitDetailsFragment) f;
            }
        }
        return null;
    }

    /** The next activity the app asked for, if it is of the class (null otherwise). */
    private static Intent nextOf(Class<? extends Activity> cls) {
        // Pending work runs first, so activities asked for by the last click are already recorded.
        Host.idle();
        Intent next;
        // Each started intent is taken from the queue as it is checked, so intents of other
        // classes before the match are gone for later calls; null means the queue ran out without
        // a match.
        while ((next = Host.nextStarted()) != null) {
            // An intent with no component is skipped instead of dereferenced.
            if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }
}
