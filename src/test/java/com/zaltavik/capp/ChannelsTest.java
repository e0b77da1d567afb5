/*
 * Opens each goods channel from the home feed of a signed-in MainActivity on a 360x800dp screen
 * and checks that its list shows exactly the goods ids, in order, that the seeded data of a fresh
 * local BackendServer gives it. Channels are reached by tapping grid tiles by their text, by
 * tapping home sections by id, or by calling StringUtil.bannerToMake directly, and each new
 * activity is picked up with Host.follow. Lists load asynchronously, so every content check waits
 * with Host.await, after which one listed goods is opened with openGoods.
 */
package com.zaltavik.capp;

import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.taobao.activity.BrandSaleHomeActivity;
import com.zaltavik.capp.ui.taobao.activity.BrandSaleShopGoodActivity;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** Job 10: the goods channels reached from the home feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ChannelsTest {

    /**
     * The phone that home() signs in with for every test.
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

    /** Flash sale (the running session's goods), brand sale and a brand's goods, from the home feed. */
    @Test
    public void flashSaleAndBrands() {
        MainActivity main = home();
        click(main.findViewById(R.id.layout_home_time));
        FlashSaleActivity flash = Host.follow(FlashSaleActivity.class);
        ViewPager sessions = flash.findViewById(R.id.viewpage);
        // The pager is waited on until it has an adapter with four sessions; before that the
        // adapter can be null.
        Host.await(() -> sessions.getAdapter() != null && sessions.getAdapter().getCount() == 4);
        // The session running now is selected; the server gives each session every fourth flash goods.
        List<String> flashGoods = Arrays.asList("g01", "g04", "g10", "g13", "g18", "g23", "g31");
        // Which session is running depends on the clock, so the expected ids are computed from the
        // selected page instead of being fixed. With the current item at 1, k takes 1 and 5,
        // giving g04 and g23; at 0 it gives g01 and g18; at 3 it gives only g13.
        int now = sessions.getCurrentItem();
        List<String> expected = new ArrayList<>();
        for (int k = now; k < flashGoods.size(); k += 4) {
            expected.add(flashGoods.get(k));
        }
        RecyclerView list = page(sessions, now).findViewById(R.id.mainRecyclerView);
        Host.await(() -> goodsIds(list).equals(expected));
        // The tab strip labels the running session "抢购中".
        assertTrue(texts(flash.findViewById(R.id.xtabLayout)).contains("抢购中"));
        openGoods(list, expected.get(0));

        clickText(main.findViewById(R.id.vp_grid_view), "品牌特卖");
        BrandSaleHomeActivity brands = Host.follow(BrandSaleHomeActivity.class);
        RecyclerView brandList = brands.findViewById(R.id.mainRecyclerView);
        Host.await(() -> brandList.getAdapter() != null && brandList.getAdapter().getItemCount() == 3);
        // Brand rows show their brand names and also a goods title, so both kinds of text are
        // looked for across the list.
        assertTrue(texts(brandList).containsAll(Arrays.asList("示例服饰", "示例数码", "示例家居", "无线蓝牙降噪耳机")));
        // The second row is the "示例数码" brand, which the next screen's title confirms.
        click(brandList.getChildAt(1));
        BrandSaleShopGoodActivity brand = Host.follow(BrandSaleShopGoodActivity.class);
        assertEquals("示例数码", text(brand, R.id.tv_title));
        RecyclerView brandGoods = brand.findViewById(R.id.view_main);
        Host.await(() -> goodsIds(brandGoods).equals(Arrays.asList("g12", "g13", "g14", "g17")));
        openGoods(brandGoods, "g17");
    }

    /** The channels that the home feed's grid and sections open through StringUtil.bannerToMake. */
    @Test
    public void feedChannels() {
        MainActivity main = home();
        View grid = main.findViewById(R.id.vp_grid_view);

        clickText(grid, "热销榜");
        HotSaleActivity hot = Host.follow(HotSaleActivity.class);
        ViewPager hotPages = hot.findViewById(R.id.viewpage);
        // The first hot-sale page lists nine goods in this exact order.
        Host.await(() -> goodsIds(goodsList(hotPages, 0)).equals(Arrays.asList("g01", "g02", "g04", "g06", "g12", "g14", "g18", "g23", "g29")));
        openGoods(goodsList(hotPages, 0), "g06");

        clickText(grid, "9.9包邮");
        ParcelPostActivity parcel = Host.follow(ParcelPostActivity.class);
        ViewPager parcelPages = parcel.findViewById(R.id.viewpage);
        // The two parcel-post pages load different goods, so each page is waited on separately.
        Host.await(() -> goodsIds(goodsList(parcelPages, 0)).equals(Arrays.asList("g13", "g22", "g26")));
        Host.await(() -> goodsIds(goodsList(parcelPages, 1)).equals(Arrays.asList("g05", "g07", "g09", "g11", "g16")));

        clickText(grid, "潮流范");
        TrendFanActivity trend = Host.follow(TrendFanActivity.class);
        RecyclerView trendList = trend.findViewById(R.id.view_main);
        Host.await(() -> goodsIds(trendList).equals(Arrays.asList("g02", "g03", "g04", "g14", "g15", "g21", "g24", "g30")));
        openGoods(trendList, "g21");

        // "今日推荐" leads to the daily best sellers: Taobao first, then the Pinduoduo tab.
        click(main.findViewById(R.id.layout_book_mark));
        DailyExplosionActivity daily = Host.follow(DailyExplosionActivity.class);
        RecyclerView dailyList = daily.findViewById(R.id.view_main);
        Host.await(() -> goodsIds(dailyList).equals(Arrays.asList("g06", "g10", "g24", "g31")));
        // Switching to the Pinduoduo tab reloads the same RecyclerView with another set of goods.
        click(daily.findViewById(R.id.layout_pdd));
        Host.await(() -> goodsIds(dailyList).equals(Arrays.asList("g07", "g20")));
        openGoods(dailyList, "g20");

        // The first mixed tile is the stay-at-home area (a Pinduoduo special area).
        click(main.findViewById(R.id.mix_01));
        PddSpecialAreaActivity area = Host.follow(PddSpecialAreaActivity.class);
        RecyclerView areaList = area.findViewById(R.id.view_main);
        Host.await(() -> goodsIds(areaList).equals(Arrays.asList("g08", "g09", "g18", "g19", "g22", "g29")));
        // The area title is looked for anywhere in the window, not in a fixed view.
        assertTrue(texts(area.getWindow().getDecorView()).contains("居家专区"));
        openGoods(areaList, "g09");
    }

    /** Good picks and their details, the Taobao goods by category, and the shopping activity's goods. */
    @Test
    public void superiorTaobaoAndShopping() {
        MainActivity main = home();
        clickText(main.findViewById(R.id.vp_grid_view), "好货优选");
        SuperiorProductListActivity picks = Host.follow(SuperiorProductListActivity.class);
        RecyclerView pickList = picks.findViewById(R.id.view_main);
        Host.await(() -> goodsIds(pickList).equals(Arrays.asList("g01", "g08", "g12", "g15", "g19", "g23", "g27", "g30")));
        // The first pick opens its details, whose buyer line joins a nickname and the goods title.
        click(pickList.getChildAt(0));
        SuperiorProductDetailsActivity pick = Host.follow(SuperiorProductDetailsActivity.class);
        TextView buyers = pick.findViewById(R.id.tv_buy_messages);
        Host.await(() -> "体验用户 购买了纯棉圆领短袖T恤".equals(buyers.getText().toString()));
        assertEquals("月销1520", text(pick, R.id.tv_sale));

        // A server banner pointing at the Taobao goods: categories as tabs, each with its goods.
        StringUtil.bannerToMake(main, "taobao", "", 0);
        TaobaoGoodsActivity taobao = Host.follow(TaobaoGoodsActivity.class);
        ViewPager cats = taobao.findViewById(R.id.viewpage);
        XTabLayout tabs = taobao.findViewById(R.id.xtabLayout);
        // Seven category tabs are expected, with twenty goods on the first page.
        Host.await(() -> tabs.getTabCount() == 7);
        Host.await(() -> goodsIds(goodsList(cats, 0)).size() == 20);
        // Selecting the fourth tab makes the pager load that category's goods on page 3.
        tabs.getTabAt(3).select();
        Host.await(() -> goodsIds(goodsList(cats, 3)).equals(Arrays.asList("g12", "g13", "g14", "g15")));
        openGoods(goodsList(cats, 3), "g14");

        // The shopping activity page shows the goods of its first tab (a category keyword), most red envelope first.
        AppCompatActivity host = Host.setup(AppCompatActivity.class).get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GoShoppingFragment()).commitNow();
        // The null check covers the time before the fragment's view exists, and the same wait
        // covers the goods loading.
        Host.await(() -> host.findViewById(R.id.view_main) != null
                && goodsIds(host.findViewById(R.id.view_main)).equals(Arrays.asList("g03", "g04", "g02", "g01", "g05")));
        openGoods(host.findViewById(R.id.view_main), "g03");
    }

    /**
     * Signs in, launches MainActivity and waits for the home grid to show "热销榜", so callers start
     * with a loaded feed.
     */
    private MainActivity home() {
        Host.signedIn(server, PHONE);
        MainActivity main = Host.launch(MainActivity.class);
        Host.await(() -> texts(main.findViewById(R.id.vp_grid_view)).contains("热销榜"));
        return main;
    }

    /** The goods list of a pager's page. */
    private static RecyclerView goodsList(ViewPager pager, int index) {
        // Assumes each pager page keeps its goods list under the id view_main.
        return page(pager, index).findViewById(R.id.view_main);
    }
}
