/*
 * Seeds favourites through the server's HTTP API, or agent ledger entries straight into the Store,
 * then opens the matching Mine-tab screen and checks what it shows against counts and sums
 * computed from the same Store. The Store is also written by the server's threads, so the test
 * takes its lock when it writes or reads it directly. A second phone, 13800000001, checks that the
 * Mine tab offers no agent tile to that account.
 */
package com.zaltavik.capp;

import static com.zaltavik.capp.MineSteps.*;
import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.mine.activity.AgentAreaActivity;
import com.zaltavik.capp.ui.mine.activity.MyCollectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;
import backend.Store;

/** Jobs 22 (collections) and 23 (agent area), from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsAndAgentTest {

    /**
     * The signed-in phone in every test except agentTileOnlyForAgents.
     */
    private static final String PHONE = "19900000000";
    private BackendServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    @Test
    public void collectionsListAndDelete() throws Exception {
        Host.signedIn(server, PHONE);
        // Three goods are collected over HTTP before the screen opens, so the list must show all
        // three.
        collect("g01");
        collect("r04");
        collect("g12");

        MyCollectionActivity screen = openTile(openMine(), R.id.rv_cygn, "我的收藏", MyCollectionActivity.class);
        RecyclerView list = screen.findViewById(R.id.view_main);
        Host.await(() -> list.getAdapter().getItemCount() == 3);
        String shown = texts(list).toString();
        assertTrue(shown, shown.contains("纯棉圆领短袖T恤") && shown.contains("抽纸十二包") && shown.contains("无线蓝牙降噪耳机"));

        // Manage: deleting with nothing picked is refused; then pick two rows and delete them.
        click(screen, R.id.tv_title_right);
        click(screen, R.id.tv_delete);
        // With no row picked, the app refuses the delete itself, so the toast can be read without
        // waiting.
        assertEquals("请选择要删除的收藏", toast());
        clickRow(list, indexOf(list, "纯棉圆领短袖T恤"));
        clickRow(list, indexOf(list, "抽纸十二包"));
        click(screen, R.id.tv_delete);
        // The delete goes through the server, so the test waits for both the toast and the shorter
        // list.
        Host.await(() -> "删除成功".equals(toast()) && list.getAdapter().getItemCount() == 1);
        assertTrue(texts(list).toString().contains("无线蓝牙降噪耳机"));
        assertEquals("管理", text(screen, R.id.tv_title_right));
        // The lock keeps server threads from changing the collection list while it is read.
        synchronized (server.store()) {
            assertEquals(List.of("g12"), server.store().collections.stream().map(c -> c.goodsId).collect(Collectors.toList()));
        }
    }

    @Test
    public void agentCenterShowsAreasSalesAndBothLists() {
        Host.signedIn(server, PHONE);
        Store store = server.store();
        // an area order settled today, beside the seeded ones of earlier days
        addAgentEntry("1", "区域订单分佣", "12.00");

        AgentAreaActivity screen = openTile(openMine(), R.id.rv_wallet, "代理", AgentAreaActivity.class);
        Store.User me = store.user(PHONE);
        // Waits for the agent area text, which also shows that the user's data has loaded before
        // the other fields are compared.
        Host.await(() -> me.agentArea.equals(text(screen, R.id.tv_agent_agent)));
        assertEquals(me.streetArea, text(screen, R.id.tv_township_agent));
        assertEquals(me.nickname, text(screen, R.id.tv_name));
        // The monthly sales figure is the sum of all this user's agent entries dated in the
        // current month, shown with two decimals.
        assertEquals(sum(store, e -> sameMonth(e.time)), text(screen, R.id.tv_current_month_sales));

        for (int tab = 0; tab < 2; tab++) {
            // The first tab lists entries of itype "1" and the second those of itype "2".
            String itype = tab == 0 ? "1" : "2";
            // For example, entries of 12.00 and 3.5 this month give "共15.50元".
            String expected = "共" + sum(store, e -> e.itype.equals(itype) && sameMonth(e.time)) + "元";
            View page = showPage(screen, R.id.viewpage, tab);
            Host.await(() -> expected.equals(text(page, R.id.tv_money)));
            long rows = store.entries(PHONE, "agent").stream().filter(e -> e.itype.equals(itype) && sameMonth(e.time)).count();
            RecyclerView list = page.findViewById(R.id.view_main);
            assertEquals(rows, list.getAdapter().getItemCount());
        }
        // The entry added today shows on the first tab with a plus sign.
        assertTrue(texts(showPage(screen, R.id.viewpage, 0)).contains("+12.00"));
    }

    @Test
    public void agentTileOnlyForAgents() {
        Host.signedIn(server, "13800000001");
        MainActivity main = openMine();
        RecyclerView wallet = main.findViewById(R.id.rv_wallet);
        // indexOf returns -1 when no tile has that text, so this account gets no agent tile but
        // still gets the wallet tile.
        assertEquals(-1, indexOf(wallet, "代理"));
        assertTrue(indexOf(wallet, "钱包") >= 0);
    }

    // ---------------------------------------------------------------- helpers

    /** Collects a goods as the goods details screen does (the server's collect call, as this user). */
    private void collect(String goodsId) throws Exception {
        // The token header "test-" + PHONE makes the test server treat the request as coming from
        // that user.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/addMemberGoodCollectNew").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", "test-" + PHONE);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"goods_id\":\"" + goodsId + "\"}").getBytes(StandardCharsets.UTF_8));
        // A body containing "code":2000 is the server's success answer; anything else fails the
        // test.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":2000"));
        Thread.sleep(5);
    }

    private void addAgentEntry(String itype, String title, String amount) {
        Store store = server.store();
        synchronized (store) {
            Store.Entry e = new Store.Entry();
            // A fixed id, used for the one entry this helper adds per test.
            e.id = 900001;
            e.mid = store.user(PHONE).mid;
            e.kind = "agent";
            e.itype = itype;
            e.title = title;
            e.amount = new BigDecimal(amount);
            // The current time puts the entry in this month, so it counts toward every monthly
            // figure.
            e.time = System.currentTimeMillis();
            store.ledger.add(e);
        }
    }

    /**
     * Starts from BigDecimal.ZERO, so no matching entries give "0.00"; setScale(2) with no
     * rounding mode throws ArithmeticException if an amount has more than two decimals.
     */
    private static String sum(Store store, java.util.function.Predicate<Store.Entry> p) {
        return store.entries(PHONE, "agent").stream().filter(p).map(e -> e.amount).reduce(BigDecimal.ZERO, BigDecimal::add)
                .setScale(2).toPlainString();
    }

    /**
     * Compares "yyyy-MM" strings in the default time zone, so an entry from the same month of
     * another year does not match.
     */
    private static boolean sameMonth(long time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
        return f.format(time).equals(f.format(System.currentTimeMillis()));
    }
}
