/*
 * Drives the settings and profile screens in Robolectric against a backend started for each test,
 * checking the screens and then the user as the server's Store holds it. setUp only starts the
 * server, and each test signs in itself, as the account seeded without a pay password or Alipay
 * account, or as the other account. SMS-verified changes go through requestCode, which taps the
 * code button, waits for the countdown and reads the code the server recorded for that phone.
 * Later steps type that code back or a deliberately different one. Other helpers open settings
 * through the Mine tab, collect the birthday wheels from a dialog and download a picture for the
 * avatar upload.
 */
package com.zaltavik.capp;

import static com.zaltavik.capp.MineSteps.*;
import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.mine.activity.ChangeBodyWithCodeActivity;
import com.zaltavik.capp.ui.mine.activity.PrivateSettingActivity;
import com.zaltavik.capp.ui.mine.activity.ShoppingPreferencesActivity;
import com.zaltavik.capp.ui.mine.activity.ZfbInfoActivity;
import com.zaltavik.capp.ui.setting.activity.MyInfoSettingActivity;
import com.zaltavik.capp.ui.setting.activity.SettingActivity;
import com.zaltavik.capp.ui.setting.activity.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/** Jobs 26 (changes verified with an SMS code, Alipay info) and 27 (settings and profile). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Seeded without a pay password or Alipay account. */
    private static final String FAN = "13800000002";
    /**
     * The second seeded account, used for the profile, privacy and shopping preference tests.
     */
    private static final String ME = "19900000000";
    private BackendServer server;
    /**
     * Kept from setUp so each test can read the server's user records directly after the UI acts.
     */
    private Store store;

    @Before
    public void setUp() {
        server = Host.startServer();
        // Taken once per test; the server started in this setUp owns it.
        store = server.store();
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    @Test
    public void payPasswordAndAlipayWithSmsCodes() {
        // This account starts with no pay password and no Alipay account, which the two 未设置 labels
        // below rely on.
        Host.signedIn(server, FAN);
        SettingActivity settings = openSettings();
        assertEquals("未设置", text(settings, R.id.tv_pay_password));
        assertEquals("未设置", text(settings, R.id.tv_bindzfb_lab));

        click(settings, R.id.layout_pay_pwd);
        ChangeBodyWithCodeActivity pay = Host.follow(ChangeBodyWithCodeActivity.class);
        assertEquals("设置支付密码", text(pay, R.id.tv_title));
        // The code is requested before the fields are filled, and the value returned is what the
        // server recorded as sent to this phone.
        String code = requestCode(pay, R.id.tv_set_pay_pwd_code_text, FAN);
        type(pay, R.id.et_input_setting_paypwd_paypwd, "246810");
        type(pay, R.id.et_setting_paypwd_sure_pwd, "246810");
        type(pay, R.id.et_set_pay_pwd_code, code);
        click(pay, R.id.tv_sure_change);
        awaitToast("支付密码设置成功");
        // Success is expected to close the verification screen as well as show the toast.
        assertTrue(pay.isFinishing());
        // The settings screen is expected to refresh its label once the change is saved.
        Host.await(() -> "已设置".equals(text(settings, R.id.tv_pay_password)));

        // No account yet: the Alipay row binds one.
        click(settings, R.id.layout_bind_zfb);
        ChangeBodyWithCodeActivity bind = Host.follow(ChangeBodyWithCodeActivity.class);
        assertEquals("绑定支付宝", text(bind, R.id.tv_title));
        // A fresh code for the binding; the pay-password code is not reused.
        String code2 = requestCode(bind, R.id.tv_zfb_code_text, FAN);
        type(bind, R.id.et_bind_zfb_account, "fan2@pay.example");
        type(bind, R.id.et_zfb_account_name, "粉丝二号");
        type(bind, R.id.et_input_zfb_code, code2);
        click(bind, R.id.tv_sure_change);
        awaitToast("支付宝绑定成功");
        // The row label turns to 修改 once an account is bound, which changes where the next tap
        // leads.
        Host.await(() -> "修改".equals(text(settings, R.id.tv_bindzfb_lab)));

        // Bound: the row shows the account, whose change is verified again.
        click(settings, R.id.layout_bind_zfb);
        ZfbInfoActivity info = Host.follow(ZfbInfoActivity.class);
        List<String> shown = texts(info.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("fan2@pay.example", "粉丝二号")));
        // Changing a bound account opens the same verification screen again, so a third code is
        // needed.
        click(info, R.id.tv_sure_change);
        ChangeBodyWithCodeActivity change = Host.follow(ChangeBodyWithCodeActivity.class);
        String code3 = requestCode(change, R.id.tv_zfb_code_text, FAN);
        type(change, R.id.et_bind_zfb_account, "fan2-new@pay.example");
        type(change, R.id.et_zfb_account_name, "粉丝二号");
        type(change, R.id.et_input_zfb_code, code3);
        click(change, R.id.tv_sure_change);
        awaitToast("支付宝绑定成功");
        // The info screen still open underneath is expected to show the new account.
        Host.await(() -> texts(info.getWindow().getDecorView()).contains("fan2-new@pay.example"));

        // Checked on the server too, so the screens cannot pass on local state alone.
        Store.User u = store.user(FAN);
        assertEquals("246810", u.payPassword);
        assertEquals("fan2-new@pay.example", u.alipay);
        assertEquals("粉丝二号", u.alipayName);
    }

    @Test
    public void changePhoneWithSmsCodeOfTheNewNumber() {
        Host.signedIn(server, FAN);
        SettingActivity settings = openSettings();
        assertEquals(FAN, text(settings, R.id.tv_phone_number_lab));
        click(settings, R.id.layout_phone_number);
        ChangeBodyWithCodeActivity change = Host.follow(ChangeBodyWithCodeActivity.class);
        assertEquals("更换手机号", text(change, R.id.tv_title));
        // The new number is typed first because the code is sent to it, not to the current one.
        type(change, R.id.et_change_phone_input_new, "13900000123");
        String code = requestCode(change, R.id.tv_change_phone_getcode, "13900000123");
        // No code went to the old number, as the assertion shows.
        assertNull(server.lastSmsCode(FAN));
        type(change, R.id.et_change_phone_input_code, code);
        click(change, R.id.tv_sure_change);
        awaitToast("手机号更换成功");
        Host.await(() -> "13900000123".equals(text(settings, R.id.tv_phone_number_lab)));

        // The user is re-keyed: nothing is left under the old phone, and the new phone holds the
        // same mid.
        assertNull(store.user(FAN));
        assertEquals("10003", store.user("13900000123").mid);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        Host.signedIn(server, FAN);
        SettingActivity settings = openSettings();
        click(settings, R.id.layout_pay_pwd);
        ChangeBodyWithCodeActivity pay = Host.follow(ChangeBodyWithCodeActivity.class);
        String code = requestCode(pay, R.id.tv_set_pay_pwd_code_text, FAN);
        type(pay, R.id.et_input_setting_paypwd_paypwd, "246810");
        type(pay, R.id.et_setting_paypwd_sure_pwd, "246811");
        type(pay, R.id.et_set_pay_pwd_code, code);
        click(pay, R.id.tv_sure_change);
        // Read at once rather than awaited, so the mismatch is expected to be caught on the screen
        // before any request.
        assertEquals("两次输入的密码不一致", toast());
        type(pay, R.id.et_setting_paypwd_sure_pwd, "246810");
        // Passwords now match, and only the code is wrong, so the refusal below comes from the
        // code check.
        type(pay, R.id.et_set_pay_pwd_code, otherCode(code));
        click(pay, R.id.tv_sure_change);
        awaitToast("验证码错误或已过期");
        assertFalse(pay.isFinishing());
        // The pay password is still the seeded empty text, and the screen stays open.
        assertEquals("", store.user(FAN).payPassword);

        // A code sent to the new number does not work for another number either.
        pay.onBackPressed();
        click(settings, R.id.layout_phone_number);
        ChangeBodyWithCodeActivity phone = Host.follow(ChangeBodyWithCodeActivity.class);
        type(phone, R.id.et_change_phone_input_new, "13900000123");
        String sent = requestCode(phone, R.id.tv_change_phone_getcode, "13900000123");
        // The number is changed after the code went to the first one, so the code belongs to
        // another number.
        type(phone, R.id.et_change_phone_input_new, "13900000124");
        type(phone, R.id.et_change_phone_input_code, sent);
        click(phone, R.id.tv_sure_change);
        awaitToast("验证码错误或已过期");
        // The user keeps the old phone key, and no record is made for the second number.
        assertEquals("10003", store.user(FAN).mid);
        assertNull(store.user("13900000124"));
    }

    @Test
    public void profileNicknameJobBirthdayAndAvatar() throws Exception {
        Host.signedIn(server, ME);
        // The avatar on the Mine tab opens the profile.
        MainActivity main = openMine();
        click(main, R.id.iv_my_head);
        UserInfoActivity profile = Host.follow(UserInfoActivity.class);
        assertEquals("体验用户", text(profile, R.id.tv_nickname_lab));
        assertEquals("教师", text(profile, R.id.tv_job));
        assertEquals("1990-01-01", text(profile, R.id.tv_birthday));

        click(profile, R.id.layout_nickname);
        MyInfoSettingActivity nickname = Host.follow(MyInfoSettingActivity.class);
        assertEquals("体验用户", text(nickname, R.id.et_content));
        type(nickname, R.id.et_content, "新的昵称");
        click(nickname, R.id.tv_save);
        awaitToast("设置成功");
        assertTrue(nickname.isFinishing());
        Host.await(() -> "新的昵称".equals(text(profile, R.id.tv_nickname_lab)));

        click(profile, R.id.layout_job);
        ListView jobs = popup().findViewById(R.id.lv_popup_job);
        Host.await(() -> jobs.getCount() > 0);
        // Finds the list position whose item is 工程师; the last match wins if there are several.
        int engineer = -1;
        for (int i = 0; i < jobs.getCount(); i++) {
            if ("工程师".equals(jobs.getItemAtPosition(i))) {
                engineer = i;
            }
        }
        jobs.performItemClick(null, engineer, engineer);
        clickText(popup(), "确定");
        Host.await(() -> "工程师".equals(text(profile, R.id.tv_job)));

        click(profile, R.id.layout_birthday);
        List<NumberPicker> wheels = new ArrayList<>();
        // Visible pickers are collected in view-tree order, which this test takes as year, month,
        // day for the three setValue calls.
        collectPickers(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(1992);
        wheels.get(1).setValue(6);
        wheels.get(2).setValue(15);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        // The three wheel values, month and day zero-padded, make the birthday text.
        Host.await(() -> "1992-06-15".equals(text(profile, R.id.tv_birthday)));

        // The avatar: the album, where the user picks a picture.
        byte[] picture = download(server.baseUrl() + "/img/my-photo.png");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "my-photo.png");
        Files.write(file.toPath(), picture);
        click(profile, R.id.layout_user_head);
        clickText(popup(), "从相册选择");
        PictureSelectorActivity picker = Host.follow(PictureSelectorActivity.class);
        // The picker asks the system for content with ACTION_GET_CONTENT; the test answers that
        // request with the file's URI.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The upload is awaited through the server-side path the user's head image takes.
        Host.await(() -> store.user(ME).headimg.contains("/oss/temp/app/header/Head_"));
        awaitToast("设置成功");

        Store.User u = store.user(ME);
        assertEquals("新的昵称", u.nickname);
        assertEquals("工程师", u.profession);
        assertEquals("1992-06-15", u.birthday);
        // The key is the part after "/oss/" (five characters), which indexes the uploaded bytes in
        // store.files.
        String key = u.headimg.substring(u.headimg.indexOf("/oss/") + 5);
        assertArrayEquals(picture, store.files.get(key));
    }

    @Test
    public void privacyAndShoppingPreferences() {
        Host.signedIn(server, ME);
        SettingActivity settings = openSettings();
        click(settings, R.id.layout_hide_set);
        PrivateSettingActivity privacy = Host.follow(PrivateSettingActivity.class);
        View showMobile = privacy.findViewById(R.id.sb_show_mobile);
        assertTrue(((android.widget.Checkable) showMobile).isChecked());
        showMobile.setPressed(true);
        showMobile.performClick();
        showMobile.setPressed(false);
        awaitToast("设置成功");
        // Only the mobile flag changes; the WeChat flag keeps its "1".
        assertEquals("0", store.user(ME).showMobile);
        assertEquals("1", store.user(ME).showWechat);

        click(settings, R.id.layout_user_info);
        UserInfoActivity profile = Host.follow(UserInfoActivity.class);
        assertEquals("数码/美食", text(profile, R.id.tv_shopping_preferences));
        click(profile, R.id.layout_shopping_preferences);
        ShoppingPreferencesActivity likes = Host.follow(ShoppingPreferencesActivity.class);
        RecyclerView tags = likes.findViewById(R.id.recyclerView);
        // Eight tags are expected before any tap.
        Host.await(() -> tags.getAdapter().getItemCount() == 8);
        // The profile starts with two tags (数码, 美食); adding 服饰 makes three, one short of the four
        // the submit requires.
        clickRow(tags, indexOf(tags, "服饰"));
        click(likes, R.id.tv_submit);
        assertEquals("至少选择四个标签哦~", toast());
        clickRow(tags, indexOf(tags, "图书"));
        // Drains every start already queued, so the assertNull after submitting sees only what the
        // submit itself started.
        while (Host.nextStarted() != null) {
            // what the profile asked for before: its location permission
        }
        click(likes, R.id.tv_submit);
        awaitToast("设置成功");
        // Saved, the screen goes back to the profile and opens no other.
        assertTrue(likes.isFinishing());
        assertNull(Host.nextStarted());
        // The screen joins the tags with slashes, while the server stores them joined with commas,
        // in the same order.
        Host.await(() -> "服饰/美食/数码/图书".equals(text(profile, R.id.tv_shopping_preferences)));
        assertEquals("服饰,美食,数码,图书", store.user(ME).like);
    }

    // ---------------------------------------------------------------- helpers

    private static SettingActivity openSettings() {
        // Settings is reached from the Mine tab's settings icon, as a user would.
        MainActivity main = openMine();
        click(main, R.id.iv_setting);
        return Host.follow(SettingActivity.class);
    }

    /** Taps "get code" and waits for the countdown that follows the server's answer; returns the code sent. */
    private String requestCode(Activity screen, int buttonId, String phone) {
        click(screen, buttonId);
        Host.await(() -> text(screen, buttonId).startsWith("重新获取(") && server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    private static String otherCode(String code) {
        // Parses the code, adds one and wraps at a million, padded to six digits, e.g. 123456
        // gives 123457 and 999999 gives 000000, so it never equals the sent code.
        return String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
    }

    /**
     * Depth-first walk that keeps only visible NumberPickers, in child order, and does not descend
     * into a picker's own children.
     */
    private static void collectPickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            if (v.getVisibility() == View.VISIBLE) {
                out.add((NumberPicker) v);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectPickers(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static byte[] download(String url) throws Exception {
        // try-with-resources closes the stream once every byte is read.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
