package com.zaltavik.capp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;

import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.taobao.activity.BrandSaleHomeActivity;
import com.zaltavik.capp.ui.taobao.activity.BrandSaleShopGoodActivity;
import com.zaltavik.capp.ui.taobao.activity.NewCouponGoodsDetailsActivity;
import com.zaltavik.capp.ui.taobao.activity.DailyExplosionActivity;
import com.zaltavik.capp.ui.taobao.activity.FlashSaleActivity;
import com.zaltavik.capp.ui.taobao.activity.HotSaleActivity;
import com.zaltavik.capp.ui.taobao.activity.ParcelPostActivity;
import com.zaltavik.capp.ui.taobao.activity.PddSpecialAreaActivity;
import com.zaltavik.capp.ui.taobao.activity.SuperiorProductDetailsActivity;
import com.zaltavik.capp.ui.taobao.activity.SuperiorProductListActivity;
import com.zaltavik.capp.ui.taobao.activity.TaobaoGoodsActivity;
import com.zaltavik.capp.ui.taobao.activity.TrendFanActivity;
import com.zaltavik.capp.ui.taobao.fragment.GoShoppingFragment;
import com.zaltavik.capp.util.StringUtil;
import com.androidkun.xtablayout.XTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** Job 10: the goods channels reached from the home feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ChannelsTest {

    private static final String PHONE = "19900000000";
    private BackendServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Flash sale (the running session's goods), brand sale and a brand's goods, from the home feed. */
    @Test
    public void flashSaleAndBrands() {
        MainActivity main = home();
        tap(main.findViewById(R.id.layout_home_time));
        FlashSaleActivity flash = Host.follow(FlashSaleActivity.class);
        ViewPager sessions = flash.findViewById(R.id.viewpage);
        Host.await(() -> sessions.getAdapter() != null && sessions.getAdapter().getCount() == 4);
        // The session running now is selected; the server gives each session every fourth flash goods.
        List<String> flashGoods = Arrays.asList("g01", "g04", "g10", "g13", "g18", "g23", "g31");
        int now = sessions.getCurrentItem();
        List<String> expected = new ArrayList<>();
        for (int k = now; k < flashGoods.size(); k += 4) {
            expected.add(flashGoods.get(k));
        }
        RecyclerView list = page(sessions, now, R.id.mainRecyclerView);
        Host.await(() -> ids(list).equals(expected));
        assertTrue(texts(flash.findViewById(R.id.xtabLayout)).contains("抢购中"));
        open(list, expected.get(0));

        tap(find(main.findViewById(R.id.vp_grid_view), "品牌特卖"));
        BrandSaleHomeActivity brands = Host.follow(BrandSaleHomeActivity.class);
        RecyclerView brandList = brands.findViewById(R.id.mainRecyclerView);
        Host.await(() -> brandList.getAdapter() != null && brandList.getAdapter().getItemCount() == 3);
        assertTrue(texts(brandList).containsAll(Arrays.asList("示例服饰", "示例数码", "示例家居", "无线蓝牙降噪耳机")));
        tap(brandList.getChildAt(1));
        BrandSaleShopGoodActivity brand = Host.follow(BrandSaleShopGoodActivity.class);
        assertEquals("示例数码", ((TextView) brand.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView brandGoods = brand.findViewById(R.id.view_main);
        Host.await(() -> ids(brandGoods).equals(Arrays.asList("g12", "g13", "g14", "g17")));
        open(brandGoods, "g17");
    }

    /** The channels that the home feed's grid and sections open through StringUtil.bannerToMake. */
    @Test
    public void feedChannels() {
        MainActivity main = home();
        View grid = main.findViewById(R.id.vp_grid_view);

        tap(find(grid, "热销榜"));
        HotSaleActivity hot = Host.follow(HotSaleActivity.class);
        ViewPager hotPages = hot.findViewById(R.id.viewpage);
        Host.await(() -> ids(page(hotPages, 0)).equals(Arrays.asList("g01", "g02", "g04", "g06", "g12", "g14", "g18", "g23", "g29")));
        open(page(hotPages, 0), "g06");

        tap(find(grid, "9.9包邮"));
        ParcelPostActivity parcel = Host.follow(ParcelPostActivity.class);
        ViewPager parcelPages = parcel.findViewById(R.id.viewpage);
        Host.await(() -> ids(page(parcelPages, 0)).equals(Arrays.asList("g13", "g22", "g26")));
        Host.await(() -> ids(page(parcelPages, 1)).equals(Arrays.asList("g05", "g07", "g09", "g11", "g16")));

        tap(find(grid, "潮流范"));
        TrendFanActivity trend = Host.follow(TrendFanActivity.class);
        RecyclerView trendList = trend.findViewById(R.id.view_main);
        Host.await(() -> ids(trendList).equals(Arrays.asList("g02", "g03", "g04", "g14", "g15", "g21", "g24", "g30")));
        open(trendList, "g21");

        // "今日推荐" leads to the daily best sellers: Taobao first, then the Pinduoduo tab.
        tap(main.findViewById(R.id.layout_book_mark));
        DailyExplosionActivity daily = Host.follow(DailyExplosionActivity.class);
        RecyclerView dailyList = daily.findViewById(R.id.view_main);
        Host.await(() -> ids(dailyList).equals(Arrays.asList("g06", "g10", "g24", "g31")));
        tap(daily.findViewById(R.id.layout_pdd));
        Host.await(() -> ids(dailyList).equals(Arrays.asList("g07", "g20")));
        open(dailyList, "g20");

        // The first mixed tile is the stay-at-home area (a Pinduoduo special area).
        tap(main.findViewById(R.id.mix_01));
        PddSpecialAreaActivity area = Host.follow(PddSpecialAreaActivity.class);
        RecyclerView areaList = area.findViewById(R.id.view_main);
        Host.await(() -> ids(areaList).equals(Arrays.asList("g08", "g09", "g18", "g19", "g22", "g29")));
        assertTrue(texts(area.getWindow().getDecorView()).contains("居家专区"));
        open(areaList, "g09");
    }

    /** Good picks and their details, the Taobao goods by category, and the shopping activity's goods. */
    @Test
    public void superiorTaobaoAndShopping() {
        MainActivity main = home();
        tap(find(main.findViewById(R.id.vp_grid_view), "好货优选"));
        SuperiorProductListActivity picks = Host.follow(SuperiorProductListActivity.class);
        RecyclerView pickList = picks.findViewById(R.id.view_main);
        Host.await(() -> ids(pickList).equals(Arrays.asList("g01", "g08", "g12", "g15", "g19", "g23", "g27", "g30")));
        tap(pickList.getChildAt(0));
        SuperiorProductDetailsActivity pick = Host.follow(SuperiorProductDetailsActivity.class);
        TextView buyers = pick.findViewById(R.id.tv_buy_messages);
        Host.await(() -> "体验用户 购买了纯棉圆领短袖T恤".equals(buyers.getText().toString()));
        assertEquals("月销1520", ((TextView) pick.findViewById(R.id.tv_sale)).getText().toString());

        // A server banner pointing at the Taobao goods: categories as tabs, each with its goods.
        StringUtil.bannerToMake(main, "taobao", "", 0);
        TaobaoGoodsActivity taobao = Host.follow(TaobaoGoodsActivity.class);
        ViewPager cats = taobao.findViewById(R.id.viewpage);
        XTabLayout tabs = taobao.findViewById(R.id.xtabLayout);
        Host.await(() -> tabs.getTabCount() == 7);
        Host.await(() -> ids(page(cats, 0)).size() == 20);
        tabs.getTabAt(3).select();
        Host.await(() -> ids(page(cats, 3)).equals(Arrays.asList("g12", "g13", "g14", "g15")));
        open(page(cats, 3), "g14");

        // The shopping activity page shows the goods of its first tab (a category keyword), most red envelope first.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GoShoppingFragment()).commitNow();
        Host.await(() -> host.findViewById(R.id.view_main) != null
                && ids(host.findViewById(R.id.view_main)).equals(Arrays.asList("g03", "g04", "g02", "g01", "g05")));
        open(host.findViewById(R.id.view_main), "g03");
    }

    private MainActivity home() {
        Host.signedIn(server, PHONE);
        MainActivity main = Host.launch(MainActivity.class);
        Host.await(() -> texts(main.findViewById(R.id.vp_grid_view)).contains("热销榜"));
        return main;
    }

    /** The goods list of a pager's page. */
    private static RecyclerView page(ViewPager pager, int index) {
        return page(pager, index, R.id.view_main);
    }

    private static RecyclerView page(ViewPager pager, int index, int listId) {
        Fragment[] page = new Fragment[1];
        Host.await(() -> {
            page[0] = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
            return page[0].getView() != null;
        });
        return page[0].getView().findViewById(listId);
    }

    /** The goods ids a list holds. */
    static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                ids.add(((CouponGoodsResponseDetailsBean) item).getGoods_id());
            }
        }
        return ids;
    }

    /** Taps the goods of this id in a list: its details open with that goods. */
    static void open(RecyclerView list, String goodsId) {
        int pos = ids(list).indexOf(goodsId);
        list.scrollToPosition(pos);
        Host.await(() -> list.findViewHolderForAdapterPosition(pos) != null);
        tap(list.findViewHolderForAdapterPosition(pos).itemView);
        NewCouponGoodsDetailsActivity details = Host.follow(NewCouponGoodsDetailsActivity.class);
        CouponGoodsResponseDetailsBean goods = (CouponGoodsResponseDetailsBean) details.getIntent().getSerializableExtra("coupon_goods_info");
        assertEquals(goodsId, goods.getGoods_id());
    }

    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        Host.idle();
    }

    /** The clickable view around the text shown under root. */
    static View find(View root, String text) {
        View v = findText(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
