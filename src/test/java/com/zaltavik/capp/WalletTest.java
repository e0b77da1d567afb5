package com.zaltavik.capp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltavik.capp.component.RxBus;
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
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.Store;
import io.reactivex.processors.PublishProcessor;

/**
 * Jobs 17 (wallet: withdraw, bill, recharge) and 18 (profit center), with the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    static final String PHONE = "19900000000";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        forgetClicks();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Job 17: wallet figures, a withdrawal with the pay password, the refreshed wallet and the bill. */
    @Test
    public void withdrawAndBill() {
        MainActivity main = mine(server, PHONE);
        tapText(main.findViewById(R.id.rv_wallet), "钱包");
        NewMyWalletActivity wallet = Host.follow(NewMyWalletActivity.class);
        Host.await(() -> "520.00".equals(text(wallet, R.id.tv_balance)));
        assertEquals("20.80", text(wallet, R.id.tv_all_income));

        click(wallet, R.id.tv_cash);
        WalletCashActivity cash = Host.follow(WalletCashActivity.class);
        Host.await(() -> text(cash, R.id.tv_can_cash).contains("520.00"));
        assertEquals("demo@pay.example", text(cash, R.id.tv_zfb_account));
        ((EditText) cash.findViewById(R.id.et_input_money)).setText("100");
        assertEquals("* 手续费1%，自动计算1.00，到账金额为99.00", text(cash, R.id.tv_service_charge_rate));
        click(cash, R.id.tv_get_cash);
        typePassword("123456");

        WithdrawalSuccessActivity done = Host.follow(WithdrawalSuccessActivity.class);
        assertEquals("¥100", text(done, R.id.tv_withdeawal_money));
        assertEquals("¥1.00", text(done, R.id.tv_wsfee));
        assertEquals("demo@pay.example", text(done, R.id.tv_alipay_account));
        Store.User user = server.store().user(PHONE);
        assertEquals(new BigDecimal("420.00"), user.asset("balance"));
        Store.Entry entry = server.store().entries(PHONE, "balance").get(0);
        assertEquals("withdrawal", entry.itype);
        assertEquals(0, new BigDecimal("-100").compareTo(entry.amount));
        // The wallet behind hears of the withdrawal and reloads.
        Host.await(() -> "420.00".equals(text(wallet, R.id.tv_balance)));

        click(wallet, R.id.tv_title_right);
        WalletBillActivity bill = Host.follow(WalletBillActivity.class);
        View rows = bill.findViewById(R.id.view_main);
        Host.await(() -> findText(rows, "-100.00") != null);
        assertNotNull(findText(rows, "+12.50"));
        // Only withdrawals: today's and the one of 40 days ago.
        click(bill, R.id.layout_classify);
        View classify = popup();
        tapText(classify, "提现");
        tapText(classify, "确定");
        Host.await(() -> findText(rows, "+12.50") == null);
        assertEquals("提现", text(bill, R.id.tv_classify));
        assertNotNull(findText(rows, "-100.00"));
        assertNotNull(findText(rows, "-50.00"));
    }

    /**
     * Job 17 and its rule: a recharge through WeChat and then Alipay; both payments come back unpaid.
     * The WeChat SDK's classes carry no stack map frames, which a JVM refuses to load; instrumenting
     * them (as Robolectric does Android's) writes the frames.
     */
    @Test
    @Config(instrumentedPackages = "com.tencent.mm.opensdk")
    public void rechargeComesBackUnpaid() {
        Host.signedIn(server, PHONE);
        NewMyWalletActivity wallet = Host.launch(NewMyWalletActivity.class);
        click(wallet, R.id.tv_recharge);
        WalletRechargeActivity recharge = Host.follow(WalletRechargeActivity.class);
        click(recharge, R.id.tv_money_200);
        click(recharge, R.id.tv_ljcz);
        assertEquals("请阅读并同意充值协议", ShadowToast.getTextOfLatestToast());
        assertTrue(recharges().isEmpty());

        click(recharge, R.id.checkBox);
        clickLater(recharge, R.id.tv_ljcz);
        Host.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        click(recharge, R.id.iv_zfb);
        click(recharge, R.id.tv_money_500);
        ShadowToast.reset();
        clickLater(recharge, R.id.tv_ljcz);
        Host.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        List<Store.ServiceOrder> orders = recharges();
        assertEquals(2, orders.size());
        assertEquals("wechat", orders.get(0).payMethod);
        assertEquals("200.00", orders.get(0).fee);
        assertEquals("alipay", orders.get(1).payMethod);
        assertEquals("500.00", orders.get(1).fee);
        for (Store.ServiceOrder o : orders) {
            assertEquals(0, o.status);
        }
        assertEquals(new BigDecimal("520.00"), server.store().user(PHONE).asset("balance"));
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
        typePassword("123456");
        Host.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        amount.setText("100");
        Host.idle();
        clickLater(cash, R.id.tv_get_cash);
        typePassword("654321");
        Host.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(nextOf(WithdrawalSuccessActivity.class));
        assertEquals(new BigDecimal("520.00"), server.store().user(PHONE).asset("balance"));
        assertEquals(3, server.store().entries(PHONE, "balance").size());
    }

    /** Rule: a user with Alipay bound but no pay password is sent to set one; nothing is withdrawn. */
    @Test
    public void withdrawalWithoutPayPassword() {
        String phone = "13800000002";
        Store.User user = server.store().user(phone);
        user.alipay = "fan2@pay.example";
        user.alipayName = "粉丝二号";
        Host.signedIn(server, phone);
        WalletCashActivity cash = Host.launch(WalletCashActivity.class);
        Host.await(() -> text(cash, R.id.tv_can_cash).contains("5.00"));
        ((EditText) cash.findViewById(R.id.et_input_money)).setText("2");
        click(cash, R.id.tv_get_cash);

        View ask = popup();
        assertEquals("前往设置支付密码？", text(ask.findViewById(R.id.tv_popup_content)));
        click(ask, R.id.tv_popup_sure);
        Intent next = nextOf(ChangeBodyWithCodeActivity.class);
        assertNotNull(next);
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
        addTbkOrder(user.mid, "g01", 12);   // Taobao, paid: 2.50 expected
        addTbkOrder(user.mid, "g05", 3);    // Pinduoduo, settled: 0.80
        MainActivity main = mine(server, PHONE);
        tapText(main.findViewById(R.id.rv_wallet), "收益");
        ProfitCenterActivity center = Host.follow(ProfitCenterActivity.class);

        RedProfitFragment red = fragment(center, RedProfitFragment.class);
        Host.await(() -> "300.00".equals(text(red.getView().findViewById(R.id.tv_my_red_package))));
        Host.await(() -> today(red) != null && today(red).getView() != null);
        View today = today(red).getView();
        assertEquals("2", text(today.findViewById(R.id.tv_order_count)));
        assertEquals("2.50", text(today.findViewById(R.id.tv_red_envelope_prospect_sum)));
        assertEquals("0.80", text(today.findViewById(R.id.tv_red_envelope_sum)));
        View channels = today.findViewById(R.id.rv_profit);
        Host.await(() -> findText(channels, "拼多多") != null);
        assertNotNull(findText(channels, "淘宝    "));

        tapText(channels, "拼多多");
        ProfitCenterDetailsActivity pdd = Host.follow(ProfitCenterDetailsActivity.class);
        assertEquals("拼多多", text(pdd, R.id.tv_title));
        Host.await(() -> "1".equals(text(pdd, R.id.tv_today_order_count)));
        assertEquals("0.00", text(pdd, R.id.tv_today_prospect_sum));
        assertEquals("0.80", text(pdd, R.id.tv_today_sum));

        tapText(center.findViewById(R.id.xtabLayout), "提成收益");
        OtherProfitFragment other = fragment(center, OtherProfitFragment.class);
        Host.await(() -> "88.80".equals(text(other.getView().findViewById(R.id.tv_my_banlance))));
        assertEquals("88.80", text(other.getView().findViewById(R.id.tv_all_profit)));
        View list = other.getView().findViewById(R.id.view_main);
        Host.await(() -> findText(list, "活动收益") != null);
        assertNotNull(findText(list, "+88.80"));
    }

    private List<Store.ServiceOrder> recharges() {
        return server.store().serviceOrders.stream().filter(o -> o.kind.equals("recharge")).toList();
    }

    private void addTbkOrder(String mid, String goodsId, int tkStatus) {
        Store.TbkOrder o = new Store.TbkOrder();
        o.orderId = "27" + System.nanoTime() % 10000000;
        o.goodsId = goodsId;
        o.mid = mid;
        o.tkStatus = tkStatus;
        o.time = System.currentTimeMillis();
        server.store().tbkOrders.add(o);
    }

    private static RedProfitDetailsFragment today(RedProfitFragment red) {
        for (Fragment f : red.getChildFragmentManager().getFragments()) {
            if (f instanceof RedProfitDetailsFragment && f.getArguments().getInt("profit_type") == 0) {
                return (RedProfitDetailsFragment) f;
            }
        }
        return null;
    }

    // ------------------------------------------------------------ shared helpers

    /** Signed in, MainActivity open on the Mine tab with its service grid shown. */
    static MainActivity mine(BackendServer server, String phone) {
        Host.signedIn(server, phone);
        MainActivity main = Host.launch(MainActivity.class);
        click(main, R.id.ll_main_tab_my);
        ViewGroup grid = main.findViewById(R.id.rv_wallet);
        Host.await(() -> grid.getChildCount() > 0);
        return main;
    }

    /**
     * State of the app's that outlives a test while each test starts a new App, clock and main looper:
     * AntiShake's last click per view id and ButterKnife's flag whose re-enabling a click posts (a post
     * a finished test may leave unrun), which swallow this test's first clicks; and the RxBus that the
     * presenters of earlier tests' screens still listen on. Each test gets them fresh.
     */
    @SuppressWarnings("unchecked")
    static void forgetClicks() throws Exception {
        Field f = AntiShake.class.getDeclaredField("LAST_CLICKS");
        f.setAccessible(true);
        ((Map<Object, Long>) f.get(null)).clear();
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field bus = RxBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        bus.set(RxBus.getDefault(), PublishProcessor.create().toSerialized());
    }

    /** A tap on the view, and the frame after it (taps come one per frame at least). */
    static void click(View view) {
        view.performClick();
        Host.idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** Clicks a view again after AntiShake's window for its id has passed. */
    static void clickLater(Activity activity, int id) {
        long until = android.os.SystemClock.elapsedRealtime() + 1100;
        Host.await(() -> android.os.SystemClock.elapsedRealtime() > until);
        click(activity, id);
    }

    /** The content of the popup window shown last, once it shows. */
    static View popup() {
        Host.await(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Types the digits on the pay password keyboard. */
    static void typePassword(String digits) {
        View keyboard = popup();
        for (char c : digits.toCharArray()) {
            tapText(keyboard, String.valueOf(c));
        }
    }

    /** The next activity the app asked for, if it is of the class (null otherwise). */
    static Intent nextOf(Class<? extends Activity> cls) {
        Host.idle();
        Intent next;
        while ((next = Host.nextStarted()) != null) {
            if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        Host.await(() -> find(activity, cls) != null && find(activity, cls).getView() != null);
        return find(activity, cls);
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps the text shown under root, as a finger would: the nearest clickable view takes it. */
    static void tapText(View root, String text) {
        Host.await(() -> findText(root, text) != null);
        View v = findText(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The shown text view under root whose text is exactly text, or null; a list is scrolled through. */
    static TextView findText(View root, String text) {
        TextView found = findShown(root, text);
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
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findShown(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
