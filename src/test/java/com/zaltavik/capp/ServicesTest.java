/*
 * Robolectric tests that pay phone top-ups and upload fuel receipts through the app against an
 * in-process backend, then inspect the server's store. Each test starts its own server and signs
 * in its own account. Top-up tests tap a face value, confirm the pay sheet and check the new
 * orders and the balance. Fuel tests create or reject orders and feed picture files through the
 * picture selector. The huafei and oil helpers return the store's orders in creation order, and
 * orderList finds the list of one status tab, so indices in the assertions follow time order.
 */
package com.zaltavik.capp;

import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.luck.picture.lib.PictureSelectorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.thirdservices.activity.HuafeiOrderDetailsActivity;
import com.zaltavik.capp.ui.thirdservices.activity.OilcostUploadActivity;
import com.zaltavik.capp.ui.thirdservices.activity.RechargePhoneBillActivity;
import com.zaltavik.capp.ui.thirdservices.activity.ThirdServicesOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/** Jobs 29 (phone top-up and its orders) and 30 (fuel receipts and their orders). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ServicesTest {

    /**
     * The default signed-in account; its number is prefilled on the top-up screen.
     */
    private static final String PHONE = "19900000000";

    /**
     * Receipt pictures are written here, and JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer server;

    @Before
    public void setUp() {
        // A new server per test; each test signs in itself because the accounts differ.
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    @Test
    public void topUpTwoNumbersFromBalanceAndSeeTheOrders() {
        Host.signedIn(server, PHONE);
        MainActivity main = Host.launch(MainActivity.class);
        View grid = main.findViewById(R.id.vp_grid_view);
        // The grid fills asynchronously, so the entry is awaited before it is tapped.
        Host.await(() -> texts(grid).contains("话费充值"));
        clickText(grid, "话费充值");
        RechargePhoneBillActivity topUp = Host.follow(RechargePhoneBillActivity.class);
        RecyclerView faces = topUp.findViewById(R.id.recyclerView);
        // Six face values are shown, so waiting for them means the face list has loaded.
        Host.await(() -> faces.getChildCount() == 6);
        EditText phone = topUp.findViewById(R.id.et_phone);
        // The signed-in number is prefilled, shown in groups of 3, 4 and 4 digits.
        assertEquals("199 0000 0000", phone.getText().toString());
        Host.await(() -> "默认号码（中国电信）".equals(text(topUp, R.id.tv_location)));
        settle(); // the default number's own lookup comes back before another number is typed

        // 50 for another number, then 100 for the user's own number, both from the balance.
        phone.setText("13800000002");
        // Typing a number starts a carrier lookup, and its answer replaces the label.
        Host.await(() -> "中国移动".equals(text(topUp, R.id.tv_location)));
        pay(faces, "50元", "¥50");
        phone.setText("19900000000");
        // For the user's own number the label is the default one again.
        Host.await(() -> "默认号码（中国电信）".equals(text(topUp, R.id.tv_location)));
        pay(faces, "100元", "¥100");

        Store.User me = server.store().user(PHONE);
        // The two prices, 49.00 + 98.00 = 147.00, were taken from the balance; each price is 98%
        // of its face value.
        assertEquals(new BigDecimal("373.00"), me.asset("balance"));
        List<Store.ServiceOrder> orders = huafei(me.mid);
        // One order existed before the test, so the two new ones are at indices 1 and 2 of the
        // time-sorted list.
        assertEquals(3, orders.size());
        Store.ServiceOrder first = orders.get(1);
        // The mixed lists compare by equals: fee and price are strings and status is an Integer.
        assertEquals(List.of("13800000002", "50", "49.00", 1), List.of(first.mobile, first.fee, first.price, first.status));
        Store.ServiceOrder second = orders.get(2);
        assertEquals(List.of("19900000000", "100", "98.00", 1), List.of(second.mobile, second.fee, second.price, second.status));

        // The orders: all of them, then the settled tab with the earlier order only; one opens its details.
        topUp.findViewById(R.id.tv_title_right).performClick();
        // The title-bar button opens the top-up order list.
        ThirdServicesOrderListActivity list = Host.follow(ThirdServicesOrderListActivity.class);
        assertEquals("话费订单", text(list, R.id.tv_title));
        Host.await(() -> "话费充值一般1-3小时到账，高峰期可能延迟".equals(text(list, R.id.tv_tip)));
        // The status 1 tab holds every order.
        RecyclerView all = orderList(list, 1);
        Host.await(() -> all.getChildCount() == 3);
        // 已到账 comes from the order that existed before the test; the two new orders show 充值中 and
        // their price with ￥.
        assertTrue(texts(all).containsAll(List.of("话费充值 50元", "13800000002", "￥49.00", "充值中", "话费充值 100元", "已到账")));
        ((XTabLayout) list.findViewById(R.id.xtabLayout)).getTabAt(2).select();
        // Tab index 2 is the third tab, whose fragment has status 3 (settled).
        RecyclerView settled = orderList(list, 3);
        Host.await(() -> settled.getChildCount() == 1);
        // Only the earlier order, for the user's own number at 50元, is settled.
        assertTrue(texts(settled).containsAll(List.of("话费充值 50元", "19900000000", "已到账")));

        // Opens the details of the 50元 order for the other number.
        row(all, "13800000002").performClick();
        HuafeiOrderDetailsActivity details = Host.follow(HuafeiOrderDetailsActivity.class);
        // Waiting for the id shows that the details have loaded.
        Host.await(() -> first.id.equals(text(details, R.id.tv_order_id)));
        assertEquals(List.of("充值中", "13800000002", "50元", "￥49.00"), List.of(text(details, R.id.tv_status),
                text(details, R.id.tv_mobile), text(details, R.id.tv_huafei_fee), text(details, R.id.tv_pay_fee)));
    }

    @Test
    public void topUpRefusedForTooLittleBalanceOrAnIncompleteNumber() {
        // This account holds only 5.00.
        Host.signedIn(server, "13800000002");
        RechargePhoneBillActivity topUp = Host.launch(RechargePhoneBillActivity.class);
        RecyclerView faces = topUp.findViewById(R.id.recyclerView);
        Host.await(() -> faces.getChildCount() == 6);

        // 5.00 in the balance does not pay 30 (29.40).
        refused(faces, "30元", "余额不足");
        // An incomplete number.
        type(topUp, R.id.et_phone, "1380000");
        // Seven digits are too few, so the number is refused when the sheet is confirmed.
        refused(faces, "30元", "请输入正确的手机号");

        Store.User me = server.store().user("13800000002");
        // Neither attempt charged anything or created an order.
        assertEquals(new BigDecimal("5.00"), me.asset("balance"));
        assertTrue(huafei(me.mid).isEmpty());
    }

    @Test
    public void topUpPaidWithAlipayIsCheckedWhenTheUserComesBack() {
        Host.signedIn(server, PHONE);
        // The controller is kept so the test can take the screen through pause, stop and resume,
        // as when the user leaves for another app.
        ActivityController<RechargePhoneBillActivity> controller = Host.setup(RechargePhoneBillActivity.class);
        RechargePhoneBillActivity topUp = controller.get();
        RecyclerView faces = topUp.findViewById(R.id.recyclerView);
        Host.await(() -> faces.getChildCount() == 6);
        settle(); // the default number's own lookup comes back before another number is typed
        EditText phone = topUp.findViewById(R.id.et_phone);
        phone.setText("13800000002");
        Host.await(() -> "中国移动".equals(text(topUp, R.id.tv_location)));
        settle(); // every lookup of the typed number comes back before the order's loading dialog shows

        // The user leaves for Alipay and comes back without paying: the order is checked, nothing is done.
        row(faces, "30元").performClick();
        Host.idle();
        // Tapping a face opens the pay sheet as a popup once the main looper has run.
        View sheet = latestPopup().getContentView();
        ((RadioButton) sheet.findViewById(R.id.rb_pay_alipay)).setChecked(true);
        // The member id is read now, because huafei filters orders by it.
        String mid = server.store().user(PHONE).mid;
        confirm(sheet);
        // Confirming created an order at once, before any payment; it is the second order for this
        // user.
        assertEquals(2, huafei(mid).size());
        // Cleared so the check below can prove that no toast appears on return.
        ShadowToast.reset();
        // Leaving and coming back, as when the user switches to Alipay.
        controller.pause().stop();
        controller.restart().resume();
        // Coming back shows a dialog while the order's payment is checked.
        Dialog checking = ShadowDialog.getLatestDialog();
        assertTrue(checking.isShowing());
        Host.await(() -> !checking.isShowing());
        // No toast: the unpaid order is reported neither as paid nor as failed.
        assertEquals(null, toast());
        // The pay sheet stays open for another try.
        assertTrue(latestPopup().isShowing());

        // Again, and this time Alipay takes the money: the top-up is reported and the number is kept.
        confirm(sheet);
        // Confirming again adds a new order at index 2 instead of reusing the unpaid one, and it
        // starts at status 0.
        Store.ServiceOrder order = huafei(mid).get(2);
        assertEquals(List.of("13800000002", "30", "3", 0), List.of(order.mobile, order.fee, order.payMethod, order.status));
        controller.pause().stop();
        // The payment is completed on the server while the screen is stopped, as it would be while
        // the app is away.
        server.store().completePayment(order.id);
        controller.restart().resume();
        // On return, the check finds the order paid and reports it.
        awaitToast("充值成功");
        assertTrue(!latestPopup().isShowing());
        // Typing a prefix of the number shows the saved-numbers popup, which now holds the
        // topped-up number and its carrier.
        phone.setText("138");
        Host.idle();
        assertEquals(View.VISIBLE, topUp.findViewById(R.id.layout_popup).getVisibility());
        assertTrue(texts(topUp.findViewById(R.id.popup_recyclerView)).containsAll(List.of("13800000002", "中国移动")));
    }

    /** Confirms the pay sheet and waits until the app has the server's answer. */
    private static void confirm(View sheet) {
        sheet.findViewById(R.id.tv_popup_sure).performClick();
        // The loading dialog shown by the tap is captured right after it, and its closing marks
        // the server's answer; if the tap showed no dialog, an older one would be waited on.
        Dialog creating = ShadowDialog.getLatestDialog();
        Host.await(() -> !creating.isShowing());
    }

    private static void refused(RecyclerView faces, String face, String reason) {
        // Cleared so that an earlier toast cannot satisfy the wait.
        ShadowToast.reset();
        row(faces, face).performClick();
        // Runs the main looper so the pay sheet is shown before it is confirmed.
        Host.idle();
        // Confirms with the sheet's default choice, the balance.
        latestPopup().getContentView().findViewById(R.id.tv_popup_sure).performClick();
        awaitToast(reason);
    }

    @Test
    public void uploadTwoFuelReceiptsAndAgainForARejectedOne() throws Exception {
        Host.signedIn(server, PHONE);
        MainActivity main = Host.launch(MainActivity.class);
        // The main screen's order tab holds the fuel order entry.
        main.findViewById(R.id.ll_main_tab_order).performClick();
        // Lets the tab switch finish before its entry is tapped.
        Host.idle();
        main.findViewById(R.id.layout_oil_order).performClick();
        ThirdServicesOrderListActivity list = Host.follow(ThirdServicesOrderListActivity.class);
        assertEquals("油费订单", text(list, R.id.tv_title));
        Host.await(() -> "上传加油小票，审核通过后返还红包".equals(text(list, R.id.tv_tip)));
        // The status 1 tab holds every order.
        RecyclerView all = orderList(list, 1);

        // A null row makes the upload start from the title-bar icon, which creates a new order.
        byte[] first = upload(list, null, "first");
        Host.await(() -> all.getChildCount() == 1);
        byte[] second = upload(list, null, "second");
        Host.await(() -> all.getChildCount() == 2);
        // Each row gives its title and then its status, so two rows give four strings.
        assertEquals(List.of("加油小票", "审核中", "加油小票", "审核中"), rowTexts(all));
        String mid = server.store().user(PHONE).mid;
        List<Store.ServiceOrder> orders = oil(mid);
        assertEquals(List.of(1, 1), List.of(orders.get(0).status, orders.get(1).status));
        // The server keeps each picture under oil/<order id>.jpg, byte for byte as it was written.
        assertArrayEquals(first, server.store().files.get("oil/" + orders.get(0).id + ".jpg"));
        assertArrayEquals(second, server.store().files.get("oil/" + orders.get(1).id + ".jpg"));

        // The first receipt is rejected in review; after a refresh its row takes a new picture.
        orders.get(0).status = 3;
        // Walks up from the list to the refresh layout that contains it.
        View refresh = all;
        while (!(refresh instanceof SmartRefreshLayout)) {
            refresh = (View) refresh.getParent();
        }
        ((SmartRefreshLayout) refresh).autoRefresh();
        Host.await(() -> texts(all).contains("已驳回"));
        // Uploading from the rejected row replaces that order's picture instead of adding an
        // order.
        byte[] again = upload(list, row(all, "已驳回"), "again");
        Host.await(() -> !texts(all).contains("已驳回"));
        // The order returns to status 1 with the new picture.
        assertEquals(1, oil(mid).get(0).status);
        assertArrayEquals(again, server.store().files.get("oil/" + orders.get(0).id + ".jpg"));
        assertEquals(2, oil(mid).size());
    }

    @Test
    public void fuelReceiptNeedsAPictureAndASettledOrderTakesNoOther() {
        Host.signedIn(server, PHONE);
        // A settled oil order is put straight into the store, stamped with the current time.
        Store.ServiceOrder settled = new Store.ServiceOrder();
        settled.id = "OIL70001";
        settled.mid = server.store().user(PHONE).mid;
        settled.kind = "oil";
        settled.status = 2;
        settled.time = System.currentTimeMillis();
        server.store().serviceOrders.add(settled);
        // third_services_type 2 opens the fuel order list directly, without the main screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdServicesOrderListActivity.class).putExtra("third_services_type", 2);
        ThirdServicesOrderListActivity list = (ThirdServicesOrderListActivity) Host.launch(intent);
        RecyclerView all = orderList(list, 1);
        Host.await(() -> all.getChildCount() == 1);
        // The row's status text is 已结算.
        row(all, "已结算").performClick();
        Host.idle();
        // Tapping a settled order starts no screen, so no new picture can be sent for it.
        assertEquals(null, Host.nextStarted());

        list.findViewById(R.id.iv_oilcost_order_upload).performClick();
        OilcostUploadActivity upload = Host.follow(OilcostUploadActivity.class);
        // Submits with no picture chosen.
        upload.findViewById(R.id.tv_submit).performClick();
        Host.idle();
        assertEquals("请上传加油小票", toast());
        assertTrue(!upload.isFinishing());
        // Still only the seeded order.
        assertEquals(1, oil(settled.mid).size());
    }

    /** Opens the upload (from the title bar, or from an order's row), picks a new picture and sends it. */
    private byte[] upload(ThirdServicesOrderListActivity list, View row, String name) throws Exception {
        // A null row means the title-bar icon.
        click(row == null ? list.findViewById(R.id.iv_oilcost_order_upload) : row);
        OilcostUploadActivity upload = Host.follow(OilcostUploadActivity.class);
        // Each call needs its own name, because newFile fails on a name already in the folder.
        File picture = folder.newFile(name + ".jpg");
        // The content differs by name, so the server's copies can be told apart.
        byte[] bytes = ("receipt " + name).getBytes(StandardCharsets.UTF_8);
        Files.write(picture.toPath(), bytes);
        upload.findViewById(R.id.iv_receipt).performClick();
        PictureSelectorActivity picker = Host.follow(PictureSelectorActivity.class);
        // The selector has itself started a picker for a result; that request is answered with the
        // file's Uri, as if the user had chosen it.
        Intent asked = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The selector closes once it has taken the result.
        Host.await(picker::isFinishing);
        // Cleared so the success toast awaited next belongs to this upload.
        ShadowToast.reset();
        upload.findViewById(R.id.tv_submit).performClick();
        awaitToast("上传成功");
        assertTrue(upload.isFinishing());
        // The bytes are returned so callers can compare them with what the server stored.
        return bytes;
    }

    private List<Store.ServiceOrder> oil(String mid) {
        // Orders of this member and kind, oldest first, as the store's own objects. toList gives a
        // list that cannot be changed, though the orders in it can.
        return server.store().serviceOrders.stream().filter(o -> o.mid.equals(mid) && o.kind.equals("oil"))
                .sorted((a, b) -> Long.compare(a.time, b.time)).toList();
    }

    /** The title and status of each row. */
    private static List<String> rowTexts(RecyclerView list) {
        // Only the rows currently laid out are read; the tall screen size set on the class keeps
        // all rows on screen.
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), R.id.tv_order_title));
            out.add(text(list.getChildAt(i), R.id.tv_status));
        }
        return out;
    }

    /** Taps the face value, checks the pay sheet's amount and confirms with the balance (the sheet's default). */
    private static void pay(RecyclerView faces, String face, String amount) {
        ShadowToast.reset();
        row(faces, face).performClick();
        Host.idle();
        View sheet = latestPopup().getContentView();
        assertTrue(texts(sheet).toString(), texts(sheet).contains(amount));
        sheet.findViewById(R.id.tv_popup_sure).performClick();
        awaitToast("充值成功");
    }

    private List<Store.ServiceOrder> huafei(String mid) {
        // Same as oil but for top-up orders; index 0 is the oldest.
        return server.store().serviceOrders.stream().filter(o -> o.mid.equals(mid) && o.kind.equals("huafei"))
                .sorted((a, b) -> Long.compare(a.time, b.time)).toList();
    }

    /** The list of the order-list tab with the given status (1 all, 2 to settle, 3 settled). */
    private static RecyclerView orderList(FragmentActivity activity, int status) {
        // Finds the fragment that was given this status and returns its list.
        return fragmentWith(activity, "third_services_status", status).findViewById(R.id.view_main);
    }
}
