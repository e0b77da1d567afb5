package com.zaltavik.capp;

import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.InvitetionRequestBean;
import com.zaltavik.capp.model.bean.request.RegisterIdRequestBean;
import com.zaltavik.capp.model.http.exception.ApiException;
import com.zaltavik.capp.model.http.response.MyHttpResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.ui.login.activity.CodeLoginActivity;
import com.zaltavik.capp.ui.login.activity.EnterVerificationCodeActivity;
import com.zaltavik.capp.ui.login.activity.LoginMainActivity;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.main.activity.WelcomeActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;
import com.zaltavik.capp.widget.dialog.ZHensxialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

/** The rules and error paths that start and sign-in rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    /** Refusing the agreement at the first start ends the app without going on or storing consent. */
    @Test
    public void refusingTheAgreementExits() {
        WelcomeActivity welcome = Host.launch(WelcomeActivity.class);
        click(awaitDialog(ZHensxialog.class).findViewById(R.id.tv_xieyi_no));
        // ShadowProcess only records the kill, so the test can go on checking state.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(welcome.isFinishing());
        assertNull(Host.nextStarted());
        assertFalse(prefs().getIsAccepAgreement());
    }

    /** The login screens refuse an empty or wrong phone or code and show the app's or the server's message. */
    @Test
    public void loginScreensRefuseEmptyFieldsAndWrongCodes() {
        prefs().setIsAccepAgreement(true);
        prefs().setIsFirst(true);
        LoginMainActivity login = Host.launch(LoginMainActivity.class);
        type(login, R.id.et_phone, "19900000000");
        // The phone is valid, so the refusal is due only to the unchecked agreement.
        clickAndExpectToast(login, R.id.tv_next, "请选择用户协议");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        type(login, R.id.et_phone, "");
        clickAndExpectToast(login, R.id.tv_next, "请输入手机号");
        // Seven digits are refused locally, and no code is sent.
        type(login, R.id.et_phone, "1990000");
        clickAndExpectToast(login, R.id.tv_next, "请输入正确手机号");
        assertNull(server.lastSmsCode("1990000"));

        // A wrong code: the server's message, the boxes emptied for another try, nobody signed in.
        type(login, R.id.et_phone, "19900000000");
        click(login.findViewById(R.id.tv_next));
        EnterVerificationCodeActivity enter = Host.follow(EnterVerificationCodeActivity.class);
        String code = server.lastSmsCode("19900000000");
        // Picks a code that differs from the one sent. If "000000" was sent, it uses "111111".
        type(enter, R.id.splitEdit, code.equals("000000") ? "111111" : "000000");
        awaitToast("验证码错误或已过期");
        assertEquals("", text(enter, R.id.splitEdit));
        // The loading dialog is dismissed after the error.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", prefs().getToken());

        // Code login: an unregistered phone gets no code, an empty code is not sent, a wrong one is refused.
        click(login.findViewById(R.id.tv_code_login));
        CodeLoginActivity codeLogin = Host.follow(CodeLoginActivity.class);
        ((CheckBox) codeLogin.findViewById(R.id.checkbox)).setChecked(true);
        type(codeLogin, R.id.et_phone, "13900000001");
        // The server refuses an unregistered number before sending any SMS.
        clickAndExpectToast(codeLogin, R.id.tv_code, "该手机号未注册");
        assertNull(server.lastSmsCode("13900000001"));
        type(codeLogin, R.id.et_phone, "13800000001");
        // An empty code is refused before any request.
        clickAndExpectToast(codeLogin, R.id.tv_login, "请输入验证码");
        click(codeLogin.findViewById(R.id.tv_code));
        awaitToast("验证码获取成功");
        String sent = server.lastSmsCode("13800000001");
        type(codeLogin, R.id.et_code, sent.equals("000000") ? "111111" : "000000");
        clickAndExpectToast(codeLogin, R.id.tv_login, "验证码错误或已过期");
        assertEquals("", prefs().getToken());
        // A refused login starts no screen.
        assertNull(Host.nextStarted());
    }

    /** Another user than the one the code screen admits gets the notice to contact support, not a session. */
    @Test
    public void codeScreenAdmitsOnlyItsUser() {
        // The screen is started for 13800000001 through the login_phone extra, and the correct
        // code is then typed.
        Intent intent = new Intent(App.getInstance(), EnterVerificationCodeActivity.class).putExtra("login_phone", "13800000001");
        prefs().setIsAccepAgreement(true);
        EnterVerificationCodeActivity enter = (EnterVerificationCodeActivity) Host.launch(intent);
        click(enter.findViewById(R.id.tv_code));
        Host.await(() -> server.lastSmsCode("13800000001") != null);
        type(enter, R.id.splitEdit, server.lastSmsCode("13800000001"));
        assertTrue(text(popup(), R.id.tv_popup_content).startsWith("软件为公司内部员工使用"));
        // No session is stored, even though the code was right.
        assertEquals("", prefs().getToken());
    }

    /** RxUtil's result codes, as the server answers them and as the app reacts. */
    @Test
    public void resultCodes() {
        DataManager data = App.getAppComponent().getDataManager();
        // 2001: a call that needs a user, without one, fails with "please log in" and opens the login screen.
        Throwable e = error(data.memberLoginOut(new RegisterIdRequestBean()).compose(RxUtil.handleNewResultCannull()));
        assertEquals(2001, ((ApiException) e).getCode());
        assertEquals("\u8bf7\u767b\u5f55", e.getMessage());
        assertStarted(LoginMainActivity.class);

        // 403 on an old-style call: the open screens close and the login screen opens.
        Activity open = Host.launch(LoginMainActivity.class);
        // Sent through the old-style transformer, the one that handles 403.
        e = error(data.earningsWithdraw("alipay", "", "", "", "123456").compose(RxUtil.handleMyResultCannullWithToast()));
        assertEquals(403, ((ApiException) e).getCode());
        assertTrue(open.isFinishing());
        assertStarted(LoginMainActivity.class);

        // Any other code is an ApiException with the server's message.
        InvitetionRequestBean unknown = new InvitetionRequestBean();
        unknown.setInvitation_number("NOSUCH");
        e = error(data.memberGetInvitation(unknown).compose(RxUtil.handleNewResultCannull()));
        assertEquals(4004, ((ApiException) e).getCode());
        assertEquals("邀请码不存在", e.getMessage());

        // 3000 (too many requests) carries the app's own message.
        e = error(Flowable.just(response(3000, "busy")).compose(RxUtil.handleNewResultCannull()));
        assertEquals("\u8bf7\u6c42\u9891\u7e41\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", e.getMessage());

        // A token the server no longer knows: the main screen's first call sends the user to log in.
        Host.signedIn(server, "19900000000");
        // Clears the server's tokens, so the token the app stored is no longer known.
        server.store().tokens.clear();
        Host.launch(MainActivity.class);
        // Other screens may start first. The test polls until the login screen's intent appears.
        Host.await(() -> {
            Intent next = Host.nextStarted();
            return next != null && LoginMainActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** 3001: the server's notice shows in a popup, and the screen's error report does not repeat it as a toast. */
    @Test
    public void serverNoticeIsShownOnce() {
        prefs().setIsAccepAgreement(true);
        LoginMainActivity screen = Host.launch(LoginMainActivity.class);
        // Shown first, so the test can see the 3001 handling dismiss it.
        LoadingDialogUtils.show(screen);
        // Resets the toast count, so only toasts caused by this call are counted.
        ShadowToast.reset();
        Flowable.just(response(3001, "账号已冻结，请联系客服")).compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<Object>>(screen) {
                    @Override
                    public void onNext(Optional<Object> o) {
                    }
                });
        assertTrue(text(popup(), R.id.tv_popup_content).contains("账号已冻结，请联系客服"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    private static MyHttpResponse<Object> response(int code, String msg) {
        // Only the code is in the JSON. Other fields keep Gson's defaults, and the message is set
        // afterwards.
        MyHttpResponse<Object> r = new Gson().fromJson("{\"code\":" + code + "}", MyHttpResponse.class);
        r.setMsg(msg);
        return r;
    }

    private static Throwable error(Flowable<?> flowable) {
        TestSubscriber<?> t = flowable.test();
        // Fails if the call neither completes nor errors within 10 seconds.
        assertTrue(t.awaitTerminalEvent(10, TimeUnit.SECONDS));
        // Exactly one error, so the call failed rather than completed.
        assertEquals(1, t.errorCount());
        return (Throwable) t.errors().get(0);
    }

    private static void assertStarted(Class<? extends Activity> cls) {
        Intent next = Host.nextStarted();
        // If nothing was started, next is null, and this throws NullPointerException, which fails
        // the test.
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }

    private static void clickAndExpectToast(Activity activity, int id, String toast) {
        click(activity, id);
        awaitToast(toast);
    }
}
