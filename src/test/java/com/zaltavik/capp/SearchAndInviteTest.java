/*
 * Exercises goods search, search results, the clipboard popup, the invitation page and the rule
 * pages under Robolectric, against a backend started fresh for each test. Screens are reached as a
 * user would reach them, through clicks followed by Host.follow, and results are checked against
 * adapter data. The ApiLog rule counts backend calls by name, which lets a test prove that a pull
 * asks the server for nothing more. Search histories are read and written through the app's
 * preferences helper. The goods search and the red-envelope search keep separate keys, and one
 * test checks that clearing one key leaves the other untouched.
 */
package com.zaltavik.capp;

import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.ui.home.activity.InviteFriendActivity;
import com.zaltavik.capp.ui.home.activity.RuleActivity;
import com.zaltavik.capp.ui.home.activity.SearchActivity;
import com.zaltavik.capp.ui.home.activity.SearchResultActivity;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.mine.activity.WaterDetailsHomeActivity;
import com.zaltavik.capp.ui.taobao.activity.NewCouponGoodsDetailsActivity;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.ClipboardUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/**
 * Jobs 7 (search, its results and the clipboard search popup) and 8 (invite friends and rules),
 * and the rules they rest on: sorting, platform and coupon filter, the last page, the two separate
 * search histories.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAndInviteTest {

    private static final String PHONE = "19900000000";
    /**
     * The order matters: the hot-word flow layout is compared with equals, position by position.
     */
    private static final List<String> HOT_WORDS = Arrays.asList("T恤", "耳机", "零食", "收纳", "面霜", "保温杯", "运动鞋", "纸巾");
    @Rule
    public final Ui.ApiLog log = new Ui.ApiLog();
    private BackendServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    /** Job 7: hot words, suggestions, results, and the history kept across visits and cleared. */
    @Test
    public void searchShowsHotWordsSuggestionsAndKeepsHistoryUntilCleared() {
        MainActivity main = openMain(server, PHONE);
        SearchActivity search = openSearch(main);
        // Hot words come from the server and must be awaited. Robolectric starts each test with
        // fresh preferences, so no history exists yet and its section is hidden.
        Host.await(() -> texts(search.findViewById(R.id.flowLayout_hot), R.id.tv_title).equals(HOT_WORDS));
        assertEquals(View.GONE, search.findViewById(R.id.layout_history).getVisibility());

        type(search, R.id.et_search, "耳机");
        RecyclerView suggestions = search.findViewById(R.id.searchRecyclerView);
        // Typing shows the server's suggestions and hides nest_view, the area that holds the hot
        // words and history.
        Host.await(() -> texts(suggestions, R.id.tv_title).equals(Arrays.asList("耳机", "无线蓝牙降噪耳机")));
        assertEquals(View.GONE, search.findViewById(R.id.nest_view).getVisibility());
        clickText(suggestions, "无线蓝牙降噪耳机");
        SearchResultActivity result = Host.follow(SearchResultActivity.class);
        // The result screen's bar is read through the window's decor view and shows the chosen
        // suggestion.
        assertEquals("无线蓝牙降噪耳机", text(result.getWindow().getDecorView(), R.id.tv_search));
        Host.await(() -> titles(result).equals(Arrays.asList("无线蓝牙降噪耳机")));
        click(result.findViewById(R.id.iv_back));
        assertTrue(result.isFinishing());

        type(search, R.id.et_search, "");
        clickText(search.findViewById(R.id.flowLayout_hot), "T恤");
        SearchResultActivity tshirt = Host.follow(SearchResultActivity.class);
        Host.await(() -> titles(tshirt).equals(Arrays.asList("纯棉圆领短袖T恤")));
        // Both screens are closed so the next openSearch builds a new SearchActivity that reads
        // the stored history again.
        tshirt.finish();
        search.finish();

        // Coming back later: the newest search first.
        SearchActivity again = openSearch(main);
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_history).getVisibility());
        // The newest entry comes first: T恤 was searched after the suggestion, so it leads.
        assertEquals(Arrays.asList("T恤", "无线蓝牙降噪耳机"), texts(again.findViewById(R.id.flowLayout)));
        clickText(again.findViewById(R.id.flowLayout), "无线蓝牙降噪耳机");
        Host.follow(SearchResultActivity.class).finish();

        // Clearing shows a toast and hides the section. The new visit below proves the clearing
        // was stored, not just hidden.
        click(again.findViewById(R.id.iv_delete));
        assertEquals("删除成功", toast());
        assertEquals(View.GONE, again.findViewById(R.id.layout_history).getVisibility());
        again.finish();
        SearchActivity cleared = openSearch(main);
        assertEquals(View.GONE, cleared.findViewById(R.id.layout_history).getVisibility());
    }

    /**
     * Results sort by price (up, then down), by sales and back to the server's order, and a page
     * of fewer than 20 is the last: pulling past it asks the server for nothing more.
     */
    @Test
    public void searchResultsSortAndStopAtTheLastPage() {
        // "小" matches nine goods, fewer than a page of 20, so this first page is also the last.
        SearchResultActivity result = searchFor(openMain(server, PHONE), "小");
        Host.await(() -> titles(result).size() == 9);
        // titles copies the adapter's titles into a new list, so this snapshot stays fixed while
        // the adapter is reordered.
        List<String> serverOrder = titles(result);

        click(result.findViewById(R.id.layout_price));
        // The click may reload asynchronously, so the test waits for the order to change before
        // checking it.
        Host.await(() -> !titles(result).equals(serverOrder));
        assertSorted(prices(result), true);
        // The test compares sorted copies to prove that sorting only reorders the same nine goods.
        assertEquals(sorted(serverOrder), sorted(titles(result)));
        click(result, R.id.layout_price);
        // The second click on price flips the order. Comparing the first and the ninth (index 8)
        // price detects the descending order.
        Host.await(() -> prices(result).get(0) > prices(result).get(8));
        assertSorted(prices(result), false);

        click(result.findViewById(R.id.layout_sales_volume));
        Host.await(() -> sales(result).get(0) > sales(result).get(8));
        assertSorted(sales(result), false);

        click(result.findViewById(R.id.layout_comp));
        // layout_comp restores the server's original order.
        Host.await(() -> titles(result).equals(serverOrder));

        int asked = log.calls("thirdSearch");
        View refresh = result.findViewById(R.id.refreshLayout);
        // A drag from 80% to 10% of the view's height is an upward pull for more items. An
        // unchanged thirdSearch count proves no request was sent past the last page.
        drag(refresh, 0.8f, 0.1f);
        settle();
        assertEquals(asked, log.calls("thirdSearch"));
        assertEquals(serverOrder, titles(result));
    }

    /**
     * The PDD tab searches the other platform, the coupon filter drops goods without a coupon, and
     * a blank search opens nothing.
     */
    @Test
    public void searchResultsSwitchPlatformFilterCouponsAndRefuseBlank() {
        MainActivity main = openMain(server, PHONE);
        SearchActivity search = openSearch(main);
        // A box holding only spaces counts as blank, gets a toast and starts nothing.
        type(search, R.id.et_search, "   ");
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", toast());
        assertNull(Host.nextStarted());

        type(search, R.id.et_search, "零食");
        // The keyboard's search action starts a search just as the button does.
        search.<EditText>findViewById(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity result = Host.follow(SearchResultActivity.class);
        Host.await(() -> titles(result).equals(Arrays.asList("原味混合坚果礼盒")));
        click(result.findViewById(R.id.layout_pdd));
        // The PDD tab re-runs the same word on the other platform, and the coupon filter then
        // keeps one of its two goods.
        Host.await(() -> titles(result).equals(Arrays.asList("手撕面包整箱装", "即食海苔脆片")));
        click(result.findViewById(R.id.layout_coupon));
        Host.await(() -> titles(result).equals(Arrays.asList("手撕面包整箱装")));
        click(result.findViewById(R.id.layout_taobao));
        Host.await(() -> titles(result).equals(Arrays.asList("原味混合坚果礼盒")));
    }

    /** The red-envelope mall's search has its own hot words, suggestions, goods and history. */
    @Test
    public void redEnvelopeSearchKeepsItsOwnHistory() {
        Host.signedIn(server, PHONE);
        Intent toMall = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("TO_MAIN_TYPE", 2).putExtra("TO_MAIN", 1);
        // These extras open MainActivity on the page that holds rv_category. That list's parent is
        // used as the mall page, and its own search box opens SearchActivity.
        MainActivity main = (MainActivity) Host.launch(toMall);
        View mall = (View) main.findViewById(R.id.rv_category).getParent();
        Host.await(mall::isShown);
        click(mall.findViewById(R.id.tv_search));
        SearchActivity search = Host.follow(SearchActivity.class);
        Host.await(() -> texts(search.findViewById(R.id.flowLayout_hot), R.id.tv_title)
                .equals(Arrays.asList("洗衣液", "大米", "毛巾", "水杯")));

        type(search, R.id.et_search, "毛巾");
        RecyclerView suggestions = search.findViewById(R.id.searchRecyclerView);
        Host.await(() -> texts(suggestions, R.id.tv_title).equals(Arrays.asList("纯棉毛巾三条")));
        click(search.findViewById(R.id.tv_search));
        SearchResultActivity result = Host.follow(SearchResultActivity.class);
        Host.await(() -> redTitles(result).equals(Arrays.asList("纯棉毛巾三条")));
        assertEquals(View.GONE, result.findViewById(R.id.layout_platform).getVisibility());

        // The history is stored as a JSON array string under the red-envelope key only; the goods
        // key stays null or empty.
        assertEquals("[\"毛巾\"]", App.getAppComponent().preferencesHelper().getRedEnvelopesHistoryWord());
        assertTrue(App.getAppComponent().preferencesHelper().getHistoryWord() == null
                || App.getAppComponent().preferencesHelper().getHistoryWord().isEmpty());
        // A goods search made earlier.
        App.getAppComponent().preferencesHelper().saveHistoryWord("[\"耳机\"]");
        result.finish();
        search.finish();
        click(mall.findViewById(R.id.tv_search));
        SearchActivity again = Host.follow(SearchActivity.class);
        // Only 毛巾 is listed, not 耳机, so this screen reads just its own key.
        assertEquals(Arrays.asList("毛巾"), texts(again.findViewById(R.id.flowLayout)));
        click(again.findViewById(R.id.iv_delete));
        // Clearing writes an empty string to the red-envelope key and leaves the goods key as it
        // was.
        assertEquals("", App.getAppComponent().preferencesHelper().getRedEnvelopesHistoryWord());
        assertEquals("[\"耳机\"]", App.getAppComponent().preferencesHelper().getHistoryWord());
    }

    /**
     * Job 7, the clipboard popup: text copied while the app was away is offered for search when it
     * comes back (once); a copied goods link the server knows is offered as that goods.
     */
    @Test
    public void clipboardTextIsOfferedForSearchWhenTheAppComesBack() {
        Host.signedIn(server, PHONE);
        // The controller is kept so the test can drive the activity through pause, stop, restart
        // and resume.
        ActivityController<MainActivity> controller = Host.setup(MainActivity.class);
        Host.idle();

        away(controller, "保温杯");
        View popup = popup();
        assertEquals("你是否要搜索", text(popup, R.id.tv_popup_title));
        assertEquals("保温杯", text(popup, R.id.tv_popup_content));
        click(popup.findViewById(R.id.tv_popup_sure));
        assertTrue(!latestPopup().isShowing());
        Intent search = started();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("保温杯", search.getStringExtra("search_body"));
        assertEquals(1, search.getIntExtra("search_type", 0));

        // The same text is not offered twice.
        PopupWindow offered = latestPopup();
        away(controller, "保温杯");
        settle();
        assertTrue(latestPopup() == offered && !offered.isShowing());

        // A copied goods link that the backend knows is offered as goods g12, with its title and
        // after-coupon price, and not as a search word.
        away(controller, "【无线蓝牙降噪耳机】https://item.shop.example/g12 复制打开");
        View goods = popup();
        assertEquals("猜你想要", text(goods, R.id.tv_popup_title));
        assertEquals("无线蓝牙降噪耳机", text(goods, R.id.tv_popup_goods_title));
        assertEquals("券后¥239.00", text(goods, R.id.tv_popup_goods_price));
        click(goods.findViewById(R.id.tv_popup_sure));
        Intent details = started();
        assertEquals(NewCouponGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("g12", ((CouponGoodsResponseDetailsBean) details.getSerializableExtra("coupon_goods_info")).getGoods_id());
    }

    /** Job 8: the invite page shows the user's code and share cards, copies the code and opens its rules. */
    @Test
    public void inviteFriendsShowsCodeCopiesItAndOpensRules() {
        InviteFriendActivity invite = openInvite();
        Store.User user = server.store().user(PHONE);
        View page = invite.getWindow().getDecorView();
        // The code text is built from the user's invitation field in the store and arrives
        // asynchronously.
        Host.await(() -> ("我的邀请码：" + user.invitation).equals(text(page, R.id.tv_my_code)));
        assertEquals(3, bannerPager(page).getAdapter().getCount());
        assertTrue(texts(bannerPager(page), R.id.tv_code).contains("邀请码：" + user.invitation));

        click(invite.findViewById(R.id.tv_copy_code));
        assertEquals("复制成功", toast());
        // The clipboard holds only the bare code, without the label shown on the page.
        assertEquals(user.invitation, ClipboardUtils.getText().toString());

        click(invite.findViewById(R.id.tv_title_right));
        Intent rules = started();
        assertEquals(MyWebviewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("规则", rules.getStringExtra("weburl_title"));
        assertTrue(rules.getStringExtra("url").endsWith("/rule/inviteFriends"));
    }

    /** Job 8: "立即邀请" saves the share card that shows to the gallery. */
    @Test
    public void inviteNowSavesTheShownCard() {
        InviteFriendActivity invite = openInvite();
        View page = invite.getWindow().getDecorView();
        // The test waits until the cards are bound before switching to card 1.
        Host.await(() -> !texts(bannerPager(page), R.id.tv_code).isEmpty());
        showBanner(page, 1);
        // Storage permissions are granted up front so the save runs without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Robolectric's content resolver writes to the stream registered for this URI. The stream
        // is registered under id 1 of the images table, where the test expects the saved image to
        // be written.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);

        click(invite, R.id.tv_now_invite);
        awaitToast("图片保存成功");
        Bitmap card = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        // The decoded image must be as wide as the card view on the shown page, which ties the
        // file to that card.
        assertEquals(bannerPage(page).findViewById(R.id.fixcv_invite).getWidth(), card.getWidth());
    }

    /** Job 8, rules: the diamond page's rule link shows the server's rule on the rule page. */
    @Test
    public void ruleLinkShowsTheServersRule() {
        Host.signedIn(server, PHONE);
        WaterDetailsHomeActivity diamonds = Host.launch(WaterDetailsHomeActivity.class);
        click(diamonds.findViewById(R.id.tv_title_right));
        RuleActivity rule = Host.follow(RuleActivity.class);
        // Both the title and the body of the rule page come from the server.
        assertEquals("钻石规则", text(rule.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("钻石可转赠给其他用户，收取转赠手续费\n钻石可按当日净值转出到余额，收取转出手续费",
                text(rule.getWindow().getDecorView(), R.id.tv_content));
    }

    // ---------------------------------------------------------------- helpers

    /** From the start: the Mine tab's banner 邀请好友, beside 我的红包, opens the invitation. */
    private InviteFriendActivity openInvite() {
        MainActivity main = openMain(server, PHONE);
        click(main, R.id.ll_main_tab_my);
        // Banner index 1 is the invitation entry on the Mine tab.
        MineSteps.tapBanner(main, 1);
        return Host.follow(InviteFriendActivity.class);
    }

    /** The home page's search bar. */
    private static SearchActivity openSearch(MainActivity main) {
        click(main, R.id.go_search);
        return Host.follow(SearchActivity.class);
    }

    private static SearchResultActivity searchFor(MainActivity main, String word) {
        SearchActivity search = openSearch(main);
        type(search, R.id.et_search, word);
        click(search.findViewById(R.id.tv_search));
        return Host.follow(SearchResultActivity.class);
    }

    /** The user leaves the app, copies text elsewhere, and comes back to it. */
    private static void away(ActivityController<MainActivity> controller, String copied) {
        // pause then stop stands for leaving the app. restart then resume stands for coming back,
        // which is when the app checks the clipboard. Host.idle runs the pending work so any popup
        // is shown before the test looks for it.
        controller.pause().stop();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", copied));
        controller.restart().resume();
        Host.idle();
    }

    @SuppressWarnings("unchecked")
    private static List<CouponGoodsResponseDetailsBean> goods(SearchResultActivity result) {
        // Returns the adapter's own data list, so the other helpers copy from it instead of
        // keeping it.
        return ((BaseQuickAdapter<CouponGoodsResponseDetailsBean, ?>) ((RecyclerView) result.findViewById(R.id.view_main)).getAdapter()).getData();
    }

    private static List<String> titles(SearchResultActivity result) {
        List<String> out = new ArrayList<>();
        for (CouponGoodsResponseDetailsBean g : goods(result)) {
            out.add(g.getTitle());
        }
        return out;
    }

    private static List<String> redTitles(SearchResultActivity result) {
        List<String> out = new ArrayList<>();
        // Red-envelope results use their own bean type, read through Ui.redGoods from the same
        // view_main list.
        for (RedEnvelopesGoodsDetailsBean g : redGoods(result.findViewById(R.id.view_main))) {
            out.add(g.getGood_title());
        }
        return out;
    }

    private static List<Double> prices(SearchResultActivity result) {
        List<Double> out = new ArrayList<>();
        for (CouponGoodsResponseDetailsBean g : goods(result)) {
            // Prices arrive as strings and are parsed to doubles. A malformed value throws
            // NumberFormatException and fails the test.
            out.add(Double.parseDouble(g.getPrice_after_discount()));
        }
        return out;
    }

    private static List<Double> sales(SearchResultActivity result) {
        List<Double> out = new ArrayList<>();
        for (CouponGoodsResponseDetailsBean g : goods(result)) {
            // Sales volumes are parsed the same way, so "9" and "10" compare as numbers, not as
            // text.
            out.add(Double.parseDouble(g.getVolume()));
        }
        return out;
    }

    /**
     * Checks each neighbouring pair and allows equal values. For example, [1, 2, 2, 5] passes with
     * up = true. The whole list goes into the failure message.
     */
    private static void assertSorted(List<Double> values, boolean up) {
        for (int i = 1; i < values.size(); i++) {
            assertTrue(values.toString(), up ? values.get(i - 1) <= values.get(i) : values.get(i - 1) >= values.get(i));
        }
    }

    private static List<String> sorted(List<String> list) {
        // Sorts a copy in natural String order, passing a null comparator, so the caller's list is
        // left as it was.
        List<String> copy = new ArrayList<>(list);
        copy.sort(null);
        return copy;
    }
}
