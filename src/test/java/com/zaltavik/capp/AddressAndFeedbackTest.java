/*
 * Runs the address and feedback screens under Robolectric against a local BackendServer started
 * fresh for each test, checking both what the screens show and what the server's Store holds. Each
 * test signs in the same phone, then opens its screen either by navigating from the Mine tab of
 * MainActivity or by launching it directly. Server answers arrive asynchronously, so results are
 * waited for with Host.await or awaitToast before they are asserted. Helpers pick names in the
 * city picker dialog by their text and hand a generated PNG to the image picker through a faked
 * activity result.
 */
package com.zaltavik.capp;

import static com.zaltavik.capp.MineSteps.openMine;
import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.mine.activity.AddAddressActivity;
import com.zaltavik.capp.ui.mine.activity.AddressListActivity;
import com.zaltavik.capp.ui.mine.activity.FeedbackActivity;
import com.zaltavik.capp.ui.setting.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.BackendServer;
import backend.Store;

/**
 * Jobs 20 (addresses: add with the city picker, edit, set default, delete) and 21 (feedback with a
 * type, text and images), with the empty-field rules.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressAndFeedbackTest {

    /**
     * The seeded account for this phone starts with one address in the store, which the tests
     * count on when they expect one address before an add and two after it.
     */
    private static final String PHONE = "19900000000";

    /**
     * Holds the generated PNG files, which are removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer server;

    @Before
    public void setUp() {
        // A new server per test means changes one test makes to the store cannot show up in
        // another.
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    @Test
    public void addEditDefaultDelete() {
        Host.signedIn(server, PHONE);
        MainActivity main = openMine();
        click(main, R.id.iv_setting);
        SettingActivity setting = Host.follow(SettingActivity.class);
        click(setting, R.id.layout_sh_info);
        AddressListActivity list = Host.follow(AddressListActivity.class);
        View rows = list.findViewById(R.id.view_main);
        // The address list loads asynchronously, so the test waits for the seeded row before
        // tapping anything.
        Host.await(() -> findText(rows, "北京市北京市朝阳区示例路1号") != null);

        // A new default address in Shenzhen.
        click(list, R.id.tv_create_address);
        AddAddressActivity add = Host.follow(AddAddressActivity.class);
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_phone_no, "13912345678");
        click(add, R.id.layout_area);
        pickCity("广东省", "深圳市", "南山区");
        assertEquals("广东省深圳市南山区", text(add, R.id.tv_city));
        type(add, R.id.et_address_details, "科技园1栋");
        // Turning the switch on makes the new address the default; the checks below show the
        // server then clears the flag on the seeded address.
        click(add, R.id.mSwitchButton);
        click(add, R.id.tv_lj_save);
        awaitToast("地址添加成功");
        assertTrue(add.isFinishing());
        // Store order is kept, so the seeded address comes first and the new one second.
        List<Store.Address> held = addresses();
        assertEquals(2, held.size());
        Store.Address home = held.get(0), added = held.get(1);
        assertEquals("张三", added.address_receiver);
        // The picker saves region codes, not names, in province, city and district, and keeps the
        // joined names in address_area_detail.
        assertEquals("440000/440300/440305", added.province + "/" + added.city + "/" + added.district);
        assertEquals("广东省深圳市南山区", added.address_area_detail);
        assertEquals("1", added.is_default);
        assertEquals("0", home.is_default);
        Host.await(() -> findText(rows, "广东省深圳市南山区科技园1栋") != null);

        // Edit the first address: the form comes filled in.
        click(row(rows, "体验用户").findViewById(R.id.iv_change));
        AddAddressActivity edit = Host.follow(AddAddressActivity.class);
        assertEquals("体验用户", text(edit, R.id.et_name));
        assertEquals("北京市北京市朝阳区", text(edit, R.id.tv_city));
        type(edit, R.id.et_address_details, "示例路2号");
        click(edit, R.id.tv_lj_save);
        awaitToast("地址编辑成功");
        // home is the same Store object read earlier, so the edit shows up in its fields; district
        // is unchanged, showing that an edit without a new pick keeps the region.
        assertEquals("示例路2号", home.address_detail);
        assertEquals("110105", home.district);
        Host.await(() -> findText(rows, "北京市北京市朝阳区示例路2号") != null);

        // Make it the default again, then delete the Shenzhen one.
        click(row(rows, "体验用户").findViewById(R.id.tv_selecte_default));
        // Setting the default goes through the server, so the test waits on the object's field
        // instead of asserting at once.
        Host.await(() -> home.is_default.equals("1"));
        assertEquals("0", added.is_default);
        click(row(rows, "张三").findViewById(R.id.tv_delete));
        // Deleting first asks for confirmation in a popup; the address stays in the store until
        // the confirm button is tapped.
        View ask = popup();
        assertEquals("是否删除该收货地址？", text(ask.findViewById(R.id.tv_popup_content)));
        click(ask.findViewById(R.id.tv_popup_sure));
        Host.await(() -> addresses().size() == 1);
        Host.await(() -> findText(rows, "张三") == null);
        // The address left over is the same object as the seeded one, not a copy.
        assertEquals(home, addresses().get(0));
    }

    /** Rule: each empty or wrong field stops the save with its own message; nothing reaches the server. */
    @Test
    public void addressWithEmptyField() {
        Host.signedIn(server, PHONE);
        AddAddressActivity add = Host.launch(AddAddressActivity.class);
        // Each save stops at the first field still missing, in the order name, phone, phone
        // format, area, details; "1391234" has seven digits, so it gets past the empty check but
        // fails the format check.
        save(add, "请输入收件人姓名");
        type(add, R.id.et_name, "李四");
        save(add, "请输入手机号码");
        type(add, R.id.et_phone_no, "1391234");
        save(add, "请输入正确手机号");
        type(add, R.id.et_phone_no, "13912345678");
        save(add, "请输入所在地区");
        click(add, R.id.layout_area);
        pickCity("浙江省", "杭州市", "西湖区");
        save(add, "请输入详细地址");
        // The screen stays open and the store still holds only the seeded address, so none of the
        // failed saves reached the server.
        assertFalse(add.isFinishing());
        assertEquals(1, addresses().size());
    }

    @Test
    public void feedbackWithImages() throws Exception {
        Host.signedIn(server, PHONE);
        MainActivity main = openMine();
        clickText(main.findViewById(R.id.rv_cygn), "意见反馈");
        FeedbackActivity feedback = Host.follow(FeedbackActivity.class);
        clickText(feedback.findViewById(R.id.rv_feedback_type), "返利问题");
        type(feedback, R.id.et_content, "返利一直没有到账，请帮忙查看");
        // Each colour gives a distinct file name, e.g. 0xFF3366CC becomes "pickff3366cc.png", so
        // the two picks do not ask TemporaryFolder for the same file.
        pickImage(feedback, 0xFF3366CC);
        Host.await(() -> feedback.findViewById(R.id.iv_image_1).getVisibility() == View.VISIBLE);
        pickImage(feedback, 0xFFCC6633);
        Host.await(() -> feedback.findViewById(R.id.iv_image_2).getVisibility() == View.VISIBLE);
        // After two images the third slot stays hidden and the add button is still shown.
        assertEquals(View.GONE, feedback.findViewById(R.id.iv_image_3).getVisibility());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.tv_add_image).getVisibility());
        click(feedback, R.id.tv_submit);

        awaitToast("反馈成功，感谢您的建议");
        assertTrue(feedback.isFinishing());
        // Exactly one feedback record is stored, and it carries the chosen type, the text and the
        // image URLs.
        assertEquals(1, server.store().feedback.size());
        Map<String, Object> sent = server.store().feedback.get(0);
        assertEquals("返利问题", sent.get("type"));
        assertEquals("返利一直没有到账，请帮忙查看", sent.get("content"));
        String images = String.valueOf(sent.get("images"));
        // One uploaded file per picked image; each file key must appear in the feedback's images
        // value as baseUrl + "/oss/" + key.
        assertEquals(2, server.store().files.size());
        for (String key : server.store().files.keySet()) {
            assertTrue(key.startsWith("temp/app/feedback/Feedback_"));
            assertTrue(images.contains(server.baseUrl() + "/oss/" + key));
        }
    }

    /** Rule: no type, then no text, stop at the app; a text the server finds too short is refused with its word. */
    @Test
    public void feedbackWithoutTypeOrText() {
        Host.signedIn(server, PHONE);
        FeedbackActivity feedback = Host.launch(FeedbackActivity.class);
        type(feedback, R.id.et_content, "返利没到账");
        click(feedback, R.id.tv_submit);
        // The toast is read straight away, with no waiting, because this check happens in the app
        // before any request is made.
        assertEquals("请选择反馈类型", toast());
        clickText(feedback.findViewById(R.id.rv_feedback_type), "其他");
        // Two spaces count as no text, so the content is trimmed before the empty check.
        type(feedback, R.id.et_content, "  ");
        click(feedback, R.id.tv_submit);
        assertEquals("请输入反馈内容", toast());
        type(feedback, R.id.et_content, "没到账");
        click(feedback, R.id.tv_submit);
        // Three characters pass the app's own checks; the refusal comes back from the server, so
        // the toast is awaited.
        awaitToast("反馈内容至少5个字");
        assertFalse(feedback.isFinishing());
        assertTrue(server.store().feedback.isEmpty());
    }

    // ------------------------------------------------------------ helpers

    private List<Store.Address> addresses() {
        // Filters the store's addresses by this phone's member id, keeping store order.
        String mid = server.store().user(PHONE).mid;
        return server.store().addresses.stream().filter(a -> mid.equals(a.mid)).toList();
    }

    /** Taps save and expects the message. */
    private static void save(AddAddressActivity add, String message) {
        click(add, R.id.tv_lj_save);
        assertEquals(message, toast());
    }

    /** Chooses province, city and district in the city picker dialog. */
    private static void pickCity(String... names) {
        // The latest dialog is the city picker that tapping layout_area opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView options = first(picker.getWindow().getDecorView(), ListView.class);
        for (String name : names) {
            // The options are replaced after each level is picked, so the test waits until the
            // next name is listed before looking up its position.
            Host.await(() -> position(options, name) >= 0);
            int at = position(options, name);
            // No row view is passed; the index serves as both position and id.
            options.performItemClick(null, at, at);
            Host.idle();
        }
        // Picking the district, the last of the three levels, closes the dialog.
        assertFalse(picker.isShowing());
    }

    /**
     * Matches on String.valueOf of each adapter item and returns -1 when no item has that text.
     */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** Taps "add image" and picks a PNG of one colour in the system picker the app's picker opens. */
    private void pickImage(FeedbackActivity feedback, int argb) throws Exception {
        File png = folder.newFile("pick" + Integer.toHexString(argb) + ".png");
        // A 64x64 image filled with one ARGB colour.
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, argb);
            }
        }
        ImageIO.write(image, "png", png);
        click(feedback, R.id.tv_add_image);
        PictureSelectorActivity picker = Host.follow(PictureSelectorActivity.class);
        // PictureSelectorActivity starts a system content chooser; the test checks that request
        // and answers it with the file's Uri.
        Intent asked = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Waits until the picker closes, which is when the chosen image goes back to
        // FeedbackActivity.
        Host.await(picker::isFinishing);
    }

    static {
        // The static block runs when the class loads, before any test, so AWT image code works
        // without a display.
        System.setProperty("java.awt.headless", "true");
    }
}
