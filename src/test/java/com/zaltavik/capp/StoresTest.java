package com.zaltavik.capp;

import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltavik.capp.ui.mystores.activity.MyStoreDetailsActivity;
import com.zaltavik.capp.ui.mystores.activity.MyStoreProfitActivity;
import com.zaltavik.capp.ui.mystores.activity.MyStoreQualificationActivity;
import com.zaltavik.capp.ui.mystores.activity.MyStoresClaimActivity;
import com.zaltavik.capp.ui.mystores.activity.MyStoresHomeActivity;
import com.zaltavik.capp.ui.web.MyWebviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendServer;

/** Job 31: the user's stores, reached from the merchant web page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StoresTest {

    private static final String PHONE = "19900000000";

    private BackendServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        // Signing in needs the running server, so the start comes first.
        Host.signedIn(server, PHONE);
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    @Test
    public void seeAStoreItsProfitAndLicenceThenSwapIt() {
        // The page is opened directly with its url and title extras; the bridge call then stands
        // in for the page's own script.
        MyWebviewActivity page = (MyWebviewActivity) Host.launch(new Intent(RuntimeEnvironment.getApplication(), MyWebviewActivity.class)
                .putExtra("url", "https://app.example/becomeMerchant").putExtra("weburl_title", "成为商家"));
        callBridge(page, "goMyStore");
        MyStoresHomeActivity home = Host.follow(MyStoresHomeActivity.class);
        RecyclerView stores = home.findViewById(R.id.rv_store);
        // The list fills only after the server answers, so the test waits for its single row.
        Host.await(() -> stores.getChildCount() == 1);
        // Store count and total profit, read from the home screen's header.
        assertEquals(List.of("1", "9.90"), List.of(text(home, R.id.tv_store_count), text(home, R.id.tv_all_profit)));
        assertTrue(texts(stores).containsAll(List.of("社区便利店一号", "示例路1号", "今日收益：0.00")));

        // The store's details, its profit list and its licence.
        row(stores, "社区便利店一号").performClick();
        MyStoreDetailsActivity details = Host.follow(MyStoreDetailsActivity.class);
        Host.await(() -> "社区便利店一号".equals(text(details, R.id.tv_store_name)));
        assertEquals(List.of("示例路1号", "9.90"), List.of(text(details, R.id.tv_address), text(details, R.id.tv_all_profit)));
        details.findViewById(R.id.layout_profit).performClick();
        MyStoreProfitActivity profit = Host.follow(MyStoreProfitActivity.class);
        RecyclerView entries = profit.findViewById(R.id.view_main);
        Host.await(() -> texts(entries).contains("门店分润"));
        assertTrue(texts(entries).toString(), texts(entries).contains("+9.90"));
        // The details screen is still held from before the profit screen opened, so its licence
        // entry can be tapped next.
        details.findViewById(R.id.layout_qualification).performClick();
        MyStoreQualificationActivity licence = Host.follow(MyStoreQualificationActivity.class);
        assertEquals(server.baseUrl() + "/img/license-s01.png", licence.getIntent().getStringExtra("store_qualification"));
        RecyclerView images = licence.findViewById(R.id.rv_qualification);
        Host.await(() -> images.getChildCount() == 1);

        // Swap it for the fruit shop: the list offers the three unclaimed stores.
        row(stores, "社区便利店一号").findViewById(R.id.tv_change).performClick();
        MyStoresClaimActivity claim = Host.follow(MyStoresClaimActivity.class);
        RecyclerView free = claim.findViewById(R.id.rv_store);
        // Three rows are expected: every store except the one being swapped away from.
        Host.await(() -> free.getChildCount() == 3);
        assertTrue(texts(free).containsAll(List.of("社区便利店二号", "社区水果店", "社区早餐店")));
        row(free, "社区水果店").performClick();
        Host.idle();
        View confirm = popup();
        assertTrue(texts(confirm).contains("确认更换为社区水果店？"));
        confirm.findViewById(R.id.tv_popup_sure).performClick();
        awaitToast("更换成功");
        // A successful swap closes the claim screen; the home list held in stores then reloads
        // with the new store.
        assertTrue(claim.isFinishing());
        Host.await(() -> texts(stores).contains("社区水果店"));
        assertTrue(!texts(stores).contains("社区便利店一号"));
        // On the server, s03 now carries the owner and s01 has lost its owner property.
        assertEquals("10001", server.store().stores.get("s03").get("owner").getAsString());
        assertTrue(!server.store().stores.get("s01").has("owner"));
    }

    @Test
    public void swapToAStoreClaimedMeanwhileIsRefused() {
        // Opened directly with store_id s01, the store that would be given up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStoresClaimActivity.class).putExtra("store_id", "s01");
        MyStoresClaimActivity claim = (MyStoresClaimActivity) Host.launch(intent);
        RecyclerView free = claim.findViewById(R.id.rv_store);
        Host.await(() -> free.getChildCount() == 3);

        // Another user claims the breakfast shop while this list is open.
        server.store().stores.get("s04").addProperty("owner", "10002");
        // The row still shows because the list was loaded before the server-side change.
        row(free, "社区早餐店").performClick();
        Host.idle();
        popup().findViewById(R.id.tv_popup_sure).performClick();
        awaitToast("该门店已被认领");
        // A refusal keeps the claim screen open and leaves both owners as they were.
        assertTrue(!claim.isFinishing());
        assertEquals("10001", server.store().stores.get("s01").get("owner").getAsString());
        assertEquals("10002", server.store().stores.get("s04").get("owner").getAsString());
    }
}
