/*
 * Checks the Mine tab in Robolectric against a backend started for each test, comparing the
 * fragment's views with values recomputed from the same Store. The first test reads the tab once,
 * edits the Store under its lock, then switches to the home tab and back so the tab loads again
 * and shows the changes. The second stops the server before the tab opens, so the banner load
 * fails. It then restarts the server on the app's own host and port and expects the banner back.
 * assertProfit and income rebuild the day and month income figures from the ledger, so the
 * expected text follows the seeded data instead of fixed numbers.
 */
package com.zaltavik.capp;

import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltavik.capp.app.App;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.mine.activity.MyCollectionActivity;
import com.zaltavik.capp.ui.mine.activity.ProfitCenterActivity;
import com.zaltavik.capp.ui.mine.fragment.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/** Job 16: the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Phone of the account signed in for every test; Store lookups use it as the key.
     */
    private static final String PHONE = "19900000000";
    private BackendServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        // Sign-in goes to the server just started, so it has to come after startServer.
        Host.signedIn(server, PHONE);
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    /**
     * Member info, balance, profit summary, unread count, banner and the two grids as the server
     * holds them; coming back to the tab shows what changed on the server meanwhile (a red-envelope
     * income today, a new balance, the area agency ended: its tile goes).
     */
    @Test
    public void mineTabShowsMemberAssetsServicesAndProfit() {
        // Live references: the same store and user are read again after they are edited below.
        Store store = server.store();
        Store.User me = store.user(PHONE);
        MainActivity main = Host.launch(MainActivity.class);
        main.findViewById(R.id.ll_main_tab_my).performClick();
        View mine = fragment(main, MyFragment.class).getView();
        RecyclerView wallet = mine.findViewById(R.id.rv_wallet);
        // Four wallet tiles, agency tile included, are expected while the user is still an area
        // agent; three after the edit.
        Host.await(() -> wallet.getAdapter() != null && wallet.getAdapter().getItemCount() == 4);

        assertEquals(me.nickname, text(mine, R.id.tv_nickname));
        assertEquals("邀请码" + me.invitation, text(mine, R.id.tv_invite_code));
        // The seeded balance is shown with a currency sign and two decimals.
        assertEquals("¥520.00", text(mine, R.id.tv_my_banlance));
        assertEquals("查看权益", text(mine, R.id.tv_become_guide));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_shopping_guide).getVisibility());
        assertEquals(List.of("代理", "钱包", "收益", "粉丝"), texts(wallet));
        assertEquals(List.of("我的收藏", "意见反馈", "我的钻石", "我的积分"), texts(mine.findViewById(R.id.rv_cygn)));
        // The person banners come in their own answer, which may follow the user's.
        Host.await(() -> mine.findViewById(R.id.fix_ad).getVisibility() == View.VISIBLE);
        // The count is taken from the Store before waiting, and the awaited text must equal it.
        long unread = store.messages.stream().filter(m -> m.mid.equals(me.mid) && !m.read).count();
        Host.await(() -> String.valueOf(unread).equals(text(mine, R.id.tv_message_count)));
        assertProfit(mine, me);
        // The loaded user is expected to also reach the app's data manager, not only the views.
        assertEquals(me.nickname, App.getAppComponent().getDataManager().getUserInfoResponBean().getNickname());

        // The edits are made while holding the store's monitor, so the ledger, balance and agent
        // flag change together.
        synchronized (store) {
            Store.Entry e = new Store.Entry();
            e.id = 700001;
            e.mid = me.mid;
            e.kind = "red_envelope";
            e.itype = "shopping_for";
            e.title = "购物奖励红包";
            e.amount = new BigDecimal("12.30");
            // Stamped with the current time so the entry counts both for today and for this month
            // in income.
            e.time = System.currentTimeMillis();
            store.ledger.add(e);
            me.assets.put("balance", new BigDecimal("600.50"));
            // Ending the agency is what drops the agency tile (four tiles to three) and changes
            // the guide label.
            me.isAreaAgent = 0;
        }
        // Leaving the tab and coming back is what makes it load again from the server.
        click(main.findViewById(R.id.ll_main_tab_home));
        click(main.findViewById(R.id.ll_main_tab_my));
        Host.await(() -> "¥600.50".equals(text(mine, R.id.tv_my_banlance)) && wallet.getAdapter().getItemCount() == 3);
        assertEquals(List.of("钱包", "收益", "粉丝"), texts(wallet));
        assertEquals("成为代理", text(mine, R.id.tv_become_guide));
        assertProfit(mine, me);
        // 12.30 is the new entry alone, so the seeded ledger is expected to hold no other positive
        // red-envelope income for today.
        assertEquals("12.30", text(mine, R.id.tv_today_red));

        // With the agency tile gone, position 1 is now 收益, the second of the three remaining
        // tiles.
        clickRow(wallet, 1);
        assertEquals(ProfitCenterActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        clickRow(mine.findViewById(R.id.rv_cygn), 0);
        assertEquals(MyCollectionActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    /** A banner load that fails (the server out of reach) hides the banner block; the next load shows the banner. */
    @Test
    public void bannerBackAfterFailedLoad() {
        MainActivity main = Host.launch(MainActivity.class);
        // Read before the server stops, so the new server can be started at the exact address the
        // app calls.
        Uri api = Uri.parse(main.getString(R.string.api_base_url));
        // Stopped before the tab opens, so the tab's first loads find nothing listening.
        server.stop();
        main.findViewById(R.id.ll_main_tab_my).performClick();
        View mine = fragment(main, MyFragment.class).getView();
        settle();
        assertEquals(View.GONE, mine.findViewById(R.id.fix_ad).getVisibility());

        // A new server has its own store, so the account is signed in again on it.
        server = BackendServer.start(api.getHost(), api.getPort());
        Host.signedIn(server, PHONE);
        click(main.findViewById(R.id.ll_main_tab_home));
        click(main.findViewById(R.id.ll_main_tab_my));
        Host.await(() -> mine.findViewById(R.id.fix_ad).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.xbanner).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** Today's and this month's income as the server's ledger has it. */
    private void assertProfit(View mine, Store.User me) {
        // Today's day text; its first seven characters keep only year and month, which income then
        // uses as a prefix to match the whole month.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
        String month = today.substring(0, 7);
        assertEquals(income(me, today, "red_envelope"), text(mine, R.id.tv_today_red));
        assertEquals(income(me, today, "balance", "earnings"), text(mine, R.id.tv_today_earning));
        // The expected label includes two spaces before the amount and, for commission only, a
        // currency sign.
        assertEquals("本月红包收益  " + income(me, month, "red_envelope"), text(mine, R.id.tv_month_red));
        assertEquals("本月佣金收益  ¥" + income(me, month, "balance", "earnings"), text(mine, R.id.tv_month_earning));
    }

    /**
     * Sums the positive amounts of this user's ledger entries whose kind is one of kinds and whose
     * formatted day starts with period; a full day text matches one day, a year-month prefix the
     * whole month. Zero and negative amounts are skipped, so refunds do not lower the sum. The
     * result is scaled to two places with HALF_UP, e.g. 12.3 becomes "12.30", and an empty match
     * gives "0.00".
     */
    private String income(Store.User me, String period, String... kinds) {
        BigDecimal sum = BigDecimal.ZERO;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        for (Store.Entry e : server.store().ledger) {
            if (e.mid.equals(me.mid) && List.of(kinds).contains(e.kind) && e.amount.signum() > 0 && f.format(e.time).startsWith(period)) {
                sum = sum.add(e.amount);
            }
        }
        // toPlainString keeps the text free of exponent notation so it compares with the screen's
        // text.
        return sum.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
