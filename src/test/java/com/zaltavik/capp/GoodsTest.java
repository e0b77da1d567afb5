package com.zaltavik.capp;

import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.taobao.activity.CreateShareActivity;
import com.zaltavik.capp.ui.taobao.activity.NewCouponGoodsDetailsActivity;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import backend.BackendServer;
import backend.Store;

/** Job 9: goods details (collect, recommend list, buy link) and the share screen. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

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
    public void goodsDetails() throws Exception {
        // A user who authorized Taobao on an earlier run, but not Pinduoduo.
        Store.User me = server.store().user(PHONE);
        // Marks Taobao as authorized, so the buy button goes straight to the coupon link.
        me.tbkAuth = 1;
        // With mid 10001 the relation id is "R10001", as the buy URL checks below.
        me.relationId = "R" + me.mid;
        Host.signedIn(server, PHONE);
        MainActivity main = Host.launch(MainActivity.class);
        RecyclerView home = main.findViewById(R.id.recyclerView_recommend);
        NewCouponGoodsDetailsActivity details = openGoods(home, "g01");
        awaitTitle(details, "纯棉圆领短袖T恤");
        assertEquals("¥49", text(details, R.id.tv_price));
        assertEquals("10", text(details, R.id.tv_coupon_amount));
        RecyclerView recommend = details.findViewById(R.id.rv_recommend);
        // The recommend list is complete once it holds 20 goods.
        Host.await(() -> recommend.getAdapter().getItemCount() == 20);

        // Collect, then take it back.
        click(details, R.id.tv_collect);
        // Counts on the store starting with no collections, which the isEmpty check below also
        // relies on.
        Host.await(() -> server.store().collections.size() == 1);
        assertEquals("g01", server.store().collections.get(0).goodsId);
        click(details, R.id.tv_collect);
        Host.await(() -> server.store().collections.isEmpty());

        // Buy on Taobao: the coupon link with the user's relation id opens.
        click(details, R.id.tv_buy_give);
        MyWebviewActivity taobao = Host.follow(MyWebviewActivity.class);
        assertEquals(server.baseUrl() + "/web/buy/g01?rid=R10001", taobao.getIntent().getStringExtra("url"));

        // A Pinduoduo goods from the recommend list: the first buy asks for the Pinduoduo authorization page.
        NewCouponGoodsDetailsActivity pdd = openGoods(recommend, "g05");
        awaitTitle(pdd, "加厚保暖棉袜五双装");
        click(pdd, R.id.tv_buy_give);
        MyWebviewActivity auth = Host.follow(MyWebviewActivity.class);
        String authUrl = auth.getIntent().getStringExtra("url");
        assertEquals(server.baseUrl() + "/web/pdd_auth?mid=10001", authUrl);
        // Loading the page as the web view would is what sets pddAuth on the server, as the next
        // assert checks.
        try (InputStream page = new URL(authUrl).openStream()) {
            page.readAllBytes();
        }
        assertEquals(1, me.pddAuth);
        // Once authorized, the same button opens the buy link directly.
        click(pdd, R.id.tv_buy_give);
        MyWebviewActivity buy = Host.follow(MyWebviewActivity.class);
        assertEquals(server.baseUrl() + "/web/pdd/g05?mid=10001", buy.getIntent().getStringExtra("url"));
    }

    @Test
    public void shareGoods() throws Exception {
        Store.User me = server.store().user(PHONE);
        me.tbkAuth = 1;
        Host.signedIn(server, PHONE);
        // Only WeChat's package is installed here, with no signature; browseRewardAfterWechatBind
        // installs the signed one instead.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        MainActivity main = Host.launch(MainActivity.class);
        NewCouponGoodsDetailsActivity details = openGoods(main.findViewById(R.id.recyclerView_recommend), "g01");
        awaitTitle(details, "纯棉圆领短袖T恤");

        click(details, R.id.tv_share_get);
        CreateShareActivity share = Host.follow(CreateShareActivity.class);
        TextView text = share.findViewById(R.id.tv_share_text);
        Host.await(() -> text.getText().toString().contains("￥G0110001￥"));
        assertTrue(text.getText().toString().startsWith("下单可得2.50红包"));
        // One of the three pictures is picked from the start.
        assertEquals("保存图片(1/3)", text(share, R.id.tv_imags_title));
        // The invite code tag adds the user's code to the text, and takes it out again.
        click(share, R.id.tag_invite_code);
        // The code is added as a last line of its own; a second tap removes it.
        assertTrue(text.getText().toString().endsWith("\nDS1001"));
        click(share, R.id.tag_invite_code);
        assertFalse(text.getText().toString().contains("DS1001"));

        // Pick the third picture too and save both to the gallery.
        ByteArrayOutputStream[] gallery = gallery();
        RecyclerView pictures = share.findViewById(R.id.recyclerView);
        pictures.getChildAt(2).findViewById(R.id.iv_select).performClick();
        assertEquals("保存图片(2/3)", text(share, R.id.tv_imags_title));
        click(share, R.id.tv_imags_title);
        // Id 2 is written last of the two pictures. Ids follow the save order: 1 is the first
        // picture, 2 is the third.
        Host.await(() -> gallery[2].size() > 0);
        assertArrayEquals(image("/img/g01.png"), gallery[1].toByteArray());
        assertArrayEquals(image("/img/g01-3.png"), gallery[2].toByteArray());

        // Sharing to WeChat is reported to the server and the poster goes to the gallery.
        click(share, R.id.tv_wx);
        Host.await(() -> server.store().events.stream().anyMatch(e -> e.startsWith("share_goods 10001") && e.contains("g01")));
        // The poster is the next image written, at id 3.
        Host.await(() -> gallery[3].size() > 0);
    }

    /** Binding WeChat while a goods page shows starts its browse countdown, which ends by asking for the browse reward. */
    @Test
    public void browseRewardAfterWechatBind() {
        Host.signedIn(server, PHONE);
        MainActivity main = Host.launch(MainActivity.class);
        NewCouponGoodsDetailsActivity details = openGoods(main.findViewById(R.id.recyclerView_recommend), "g01");
        awaitTitle(details, "纯棉圆领短袖T恤");
        // WeChat is installed only now, after the details open and before the bind tap that asks
        // it.
        Host.installWechat();
        click(details, R.id.layout_browse);
        SendAuth.Resp bound = new SendAuth.Resp();
        bound.code = "wx-unionid-me";
        Host.wechatAnswers(WXEntryActivity.class, bound);
        Host.await(() -> details.findViewById(R.id.layout_browse).getVisibility() == View.VISIBLE);
        // Moves the main looper's clock 16 s on, so the countdown's delayed posts come due without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        Host.await(() -> server.store().events.stream().anyMatch(e -> e.startsWith("activity_reward 10001") && e.contains("g01")));
    }

    /** Goods without detail images still show the user's collection: a tap on the star takes it back. */
    @Test
    public void collectedGoodsWithoutDetailImages() {
        Store.Collect mine = new Store.Collect();
        mine.id = 900001;
        mine.mid = server.store().user(PHONE).mid;
        mine.goodsId = "g01";
        server.store().collections.add(mine);
        // The detail images are removed, so the details show without them.
        server.store().goods.get("g01").addProperty("details", 0);
        Host.signedIn(server, PHONE);
        MainActivity main = Host.launch(MainActivity.class);
        NewCouponGoodsDetailsActivity details = openGoods(main.findViewById(R.id.recyclerView_recommend), "g01");
        awaitTitle(details, "纯棉圆领短袖T恤");
        click(details, R.id.tv_collect);
        Host.await(() -> server.store().collections.isEmpty());
    }

    /** A link to goods the server no longer has (e.g. from a message) shows the server's reason and no details. */
    @Test
    public void missingGoods() {
        Host.signedIn(server, PHONE);
        MainActivity main = Host.launch(MainActivity.class);
        // g99 is not in the store, so the server answers with a reason instead of goods.
        StringUtil.bannerToMake(main, "goods_detail", "g99", 0);
        NewCouponGoodsDetailsActivity details = Host.follow(NewCouponGoodsDetailsActivity.class);
        awaitToast("商品不存在或已下架");
        // The price stays empty because the details are never filled.
        assertEquals("", text(details, R.id.tv_price));
        assertEquals(0, ((RecyclerView) details.findViewById(R.id.rv_recommend)).getChildCount());
    }

    /** The gallery's next images (MediaStore ids 1..4), as the app writes them. */
    private static ByteArrayOutputStream[] gallery() {
        // Index 0 stays null, so each index equals its MediaStore id.
        ByteArrayOutputStream[] images = new ByteArrayOutputStream[5];
        for (int i = 1; i < images.length; i++) {
            images[i] = new ByteArrayOutputStream();
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i), images[i]);
        }
        return images;
    }

    private byte[] image(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Waits for the goods' title: until the server's answer the details are hidden under a skeleton
     * (out of the view tree), so the title view is looked up each time.
     */
    private static void awaitTitle(NewCouponGoodsDetailsActivity details, String title) {
        // findViewById gives null while the skeleton covers the details, so the view is looked up
        // on every try.
        Host.await(() -> details.findViewById(R.id.tv_title) != null && text(details, R.id.tv_title).contains(title));
    }
}
