package com.zaltavik.capp;

import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.ui.login.activity.CodeLoginActivity;
import com.zaltavik.capp.ui.login.activity.EnterVerificationCodeActivity;
import com.zaltavik.capp.ui.login.activity.LoginMainActivity;
import com.zaltavik.capp.ui.login.activity.PhoneRegistbindActivity;
import com.zaltavik.capp.ui.main.activity.GuideActivity;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.main.activity.WelcomeActivity;
import com.zaltavik.capp.ui.setting.activity.LogooffUserActivity;
import com.zaltavik.capp.ui.setting.activity.SettingActivity;
import com.zaltavik.capp.widget.dialog.ZHensxialog;
import com.zaltavik.capp.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

/** Jobs 1-4: launch, SMS-code login, registration with an invite code, logout and closing the account. */
@RunWith(RobolectricTestRunner.class)
public class StartAndAccountTest {

    private BackendServer server;

    @Before
    public void setUp() {
        // Each test starts its own server and tearDown stops it, so users, tokens and SMS codes
        // never carry over between tests.
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    /** Job 1: first run (agreement, guide, login), a later run without a token, and one with a token. */
    @Test
    public void launch() {
        WelcomeActivity welcome = Host.launch(WelcomeActivity.class);
        // On a first run the agreement dialog comes before anything else; awaitDialog returns only
        // once it is showing.
        ZHensxialog agreement = awaitDialog(ZHensxialog.class);
        click(agreement.findViewById(R.id.tv_xieyi_yes));
        GuideActivity guide = Host.follow(GuideActivity.class);
        // The welcome screen finishes once it hands over, so Back from the guide can't return to
        // it.
        assertTrue(welcome.isFinishing());
        assertTrue(prefs().getIsAccepAgreement());
        click(guide.findViewById(R.id.tv_start));
        Host.follow(LoginMainActivity.class);
        assertTrue(guide.isFinishing());

        // Next start: agreement accepted and guide seen, no token: straight to the login screen.
        Dialog shown = ShadowDialog.getLatestDialog();
        // The dialog shown last is noted before this start and compared after it, which proves no
        // agreement dialog opened on this start.
        Host.launch(WelcomeActivity.class);
        Host.follow(LoginMainActivity.class);
        assertEquals(shown, ShadowDialog.getLatestDialog());

        // A signed-in user lands on the main screen, which the server answers for that user.
        Host.signedIn(server, "19900000000");
        Store.User user = server.store().user("19900000000");
        // Read before the launch, so the wait below passes only when the main screen's request
        // reaches the server for this user.
        long before = user.lastActive;
        Host.launch(WelcomeActivity.class);
        Host.follow(MainActivity.class);
        Host.await(() -> user.lastActive > before);
    }

    /** Job 2: SMS-code login on the login screen and on the code-login screen. */
    @Test
    public void logInBySmsCode() {
        Host.launch(WelcomeActivity.class);
        click(awaitDialog(ZHensxialog.class).findViewById(R.id.tv_xieyi_yes));
        prefs().setIsFirst(true);
        click(Host.follow(GuideActivity.class).findViewById(R.id.tv_start));
        LoginMainActivity login = Host.follow(LoginMainActivity.class);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        type(login, R.id.et_phone, "19900000000");
        click(login.findViewById(R.id.tv_next));
        EnterVerificationCodeActivity enter = Host.follow(EnterVerificationCodeActivity.class);
        // The code comes from the server's record of what it sent; null means the app never asked
        // for a code for this phone.
        String code = server.lastSmsCode("19900000000");
        assertNotNull(code);
        // No button is tapped here: filling the split field is enough for the app to submit the
        // code.
        type(enter, R.id.splitEdit, code);
        Host.follow(MainActivity.class);
        assertEquals("登录成功", toast());
        // The second argument is the expected is_password flag: 1 for this existing user, 0 for
        // the newly registered one in registerWithInviteCode.
        assertSignedIn("19900000000", 1);

        // The other screen: code login, for another user (the login screen as a logout leaves it).
        prefs().setToken("");
        LoginMainActivity again = Host.launch(LoginMainActivity.class);
        click(again.findViewById(R.id.tv_code_login));
        CodeLoginActivity codeLogin = Host.follow(CodeLoginActivity.class);
        ((CheckBox) codeLogin.findViewById(R.id.checkbox)).setChecked(true);
        type(codeLogin, R.id.et_phone, "13800000001");
        click(codeLogin.findViewById(R.id.tv_code));
        // Waiting for this toast ensures the server has sent the code before lastSmsCode reads it.
        awaitToast("验证码获取成功");
        type(codeLogin, R.id.et_code, server.lastSmsCode("13800000001"));
        click(codeLogin.findViewById(R.id.tv_login));
        Host.follow(MainActivity.class);
        assertEquals("登录成功", toast());
        assertSignedIn("13800000001", 1);
    }

    /** Job 3: signed in with WeChat, an account without a phone binds a new phone with an inviter's code and is registered. */
    @Test
    public void registerWithInviteCode() {
        // Set as a finished first run leaves them, so the agreement dialog and guide don't get in
        // the way.
        prefs().setIsAccepAgreement(true);
        prefs().setIsFirst(true);
        // With WeChat reported installed, the WeChat login button goes on to ask it for
        // authorization.
        Host.installWechat();
        LoginMainActivity login = Host.launch(LoginMainActivity.class);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.layout_wx_login);
        SendAuth.Resp authorized = new SendAuth.Resp();
        // The stored unionid is expected to equal this code, as asserted further down.
        authorized.code = "wx-unionid-new";
        // Hands the response to the app's WeChat entry screen, as the WeChat app would after the
        // user agrees.
        Host.wechatAnswers(WXEntryActivity.class, authorized);
        PhoneRegistbindActivity bind = Host.follow(PhoneRegistbindActivity.class);
        assertEquals("绑定手机号", text(bind, R.id.login_text));
        ((CheckBox) bind.findViewById(R.id.checkbox)).setChecked(true);
        type(bind, R.id.et_phone, "13900000009");
        click(bind.findViewById(R.id.tv_code));
        // The code is requested in the background, so wait until the server has recorded one
        // before typing it.
        Host.await(() -> server.lastSmsCode("13900000009") != null);
        type(bind, R.id.et_code, server.lastSmsCode("13900000009"));
        type(bind, R.id.et_invitecode, "DS1001");
        // Typing the invite code makes the app look up the inviter; the panel shows only once the
        // server's answer arrives.
        Host.await(() -> bind.findViewById(R.id.layout_invite_info).getVisibility() == View.VISIBLE);
        assertEquals("体验用户", text(bind, R.id.tv_invite_name));
        click(bind.findViewById(R.id.tv_login));
        Host.follow(MainActivity.class);
        assertEquals("登录成功", toast());
        assertSignedIn("13900000009", 0);
        Store.User user = server.store().user("13900000009");
        // The inviter behind DS1001 becomes the parent and is the one who gets the new-follower
        // message below.
        assertEquals("10001", user.parent);
        assertEquals("wx-unionid-new", user.unionid);
        assertTrue(server.store().messages.stream().anyMatch(m -> m.mid.equals("10001") && m.title.equals("新粉丝加入")));
    }

    /** Job 4: one user logs out from the settings, another closes the account. */
    @Test
    public void logOutAndCloseAccount() {
        Host.signedIn(server, "19900000000");
        // Kept so the test can check that the server dropped this very token.
        String token = prefs().getToken();
        SettingActivity setting = openSettings();
        click(setting.findViewById(R.id.tv_login_out));
        // Logging out waits for a confirmation popup.
        clickPopup(R.id.tv_popup_sure);
        assertClearsTask(Host.follow(LoginMainActivity.class));
        assertEquals("", prefs().getToken());
        assertFalse(server.store().tokens.containsKey(token));
        // Logging out only forgets the token; the account stays.
        assertNotNull(server.store().user("19900000000"));

        Host.signedIn(server, "13800000001");
        // Read before closing the account, because the user can't be looked up once it is gone.
        String mid = server.store().user("13800000001").mid;
        click(openSettings().findViewById(R.id.layout_logoff_user));
        LogooffUserActivity logoff = Host.follow(LogooffUserActivity.class);
        click(logoff.findViewById(R.id.tv_logoff));
        clickPopup(R.id.tv_popup_sure);
        assertClearsTask(Host.follow(LoginMainActivity.class));
        assertEquals("", prefs().getToken());
        assertNull(server.store().user("13800000001"));
        // No token is left that still points at the closed account.
        assertFalse(server.store().tokens.containsValue(mid));
    }

    /** The login screen opens on a task of its own, so Back can't return to the signed-in screens. */
    private static void assertClearsTask(Activity login) {
        // Masks out the other flags, since the intent may carry more than CLEAR_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /** From the launcher to the settings: the main screen, the Mine tab, its settings button. */
    private static SettingActivity openSettings() {
        Host.launch(WelcomeActivity.class);
        MainActivity main = Host.follow(MainActivity.class);
        click(main.findViewById(R.id.ll_main_tab_my));
        click(main.findViewById(R.id.iv_setting));
        return Host.follow(SettingActivity.class);
    }

    /** The app holds a token that the server knows for this phone's user, and the user's details. */
    private void assertSignedIn(String phone, int payPassword) {
        String token = prefs().getToken();
        assertFalse(token.isEmpty());
        // The server maps the app's token to this phone's user, so the app is signed in as that
        // user.
        assertEquals(server.store().user(phone).mid, server.store().tokens.get(token));
        // Read from the app's local database, where it keeps the user's details after login.
        UserInfoResponBean info = App.getAppComponent().realmHelper().getUserInfoResponBean();
        assertEquals(phone, info.getMobile());
        assertEquals(payPassword, info.getIs_password());
    }
}
