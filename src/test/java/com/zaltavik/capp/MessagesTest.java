/*
 * Drives the message center, one message list and the message settings in Robolectric against a
 * backend started fresh for each test, with one account signed in, and checks both the screens and
 * the server's Store. setUp starts the server and signs in, and tearDown stops it. The first test
 * reads coupon messages, turns off two message types and clears unread messages. The second test
 * ends the session on the server and expects the switch change to be refused. The unread helper
 * recounts unread messages from the Store so assertions see the server's side rather than the
 * UI's.
 */
package com.zaltavik.capp;

import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.zaltavik.capp.ui.login.activity.LoginMainActivity;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.message.activity.MessageSetCenterActivity;
import com.zaltavik.capp.ui.message.activity.NewMessageCenterActivity;
import com.zaltavik.capp.ui.message.activity.NewMessageListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import backend.BackendServer;
import backend.Store;

/** Job 28: the message center, a message list and the message settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MessagesTest {

    /**
     * Phone of the signed-in account, and the key each Store lookup in this test uses.
     */
    private static final String PHONE = "19900000000";

    private BackendServer server;

    @Before
    public void setUp() {
        // The server must be running before signing in, since sign-in is made against this server.
        server = Host.startServer();
        Host.signedIn(server, PHONE);
    }

    @After
    public void tearDown() {
        Host.stop(server);
    }

    @Test
    public void readMessagesSwitchTypesOffAndClear() {
        MainActivity main = Host.launch(MainActivity.class);
        main.findViewById(R.id.iv_message).performClick();
        NewMessageCenterActivity center = Host.follow(NewMessageCenterActivity.class);
        RecyclerView rows = center.findViewById(R.id.view_main);
        // The center is expected to show five rows before its texts are read.
        Host.await(() -> rows.getChildCount() == 5);
        List<String> shown = texts(rows);
        // containsAll rather than equality lets rows carry extra text, such as times or counts;
        // the shown list is the failure message.
        assertTrue(shown.toString(), shown.containsAll(List.of("优惠消息", "新券上线", "资金消息", "返利到账", "系统消息", "系统通知")));

        // The coupons row opens the coupon messages; reading them marks them read on the server.
        assertEquals(2, unread(0).size());
        row(rows, "优惠消息").performClick();
        NewMessageListActivity list = Host.follow(NewMessageListActivity.class);
        RecyclerView messages = list.findViewById(R.id.view_main);
        Host.await(() -> messages.getChildCount() == 1);
        assertEquals("优惠消息", text(list, R.id.tv_title));
        assertTrue(texts(messages).containsAll(List.of("新券上线", "纯棉圆领短袖T恤领券立减10元")));
        // Type 1 holds the coupon messages here: 2 unread overall before, 0 of type 1 and 1
        // overall after, so opening the list read exactly one message.
        assertTrue(unread(1).isEmpty());
        assertEquals(1, unread(0).size());

        // Settings: switch off fans and logistics messages, then clear every unread message.
        center.findViewById(R.id.tv_setting).performClick();
        MessageSetCenterActivity settings = Host.follow(MessageSetCenterActivity.class);
        RecyclerView switches = settings.findViewById(R.id.rv_message_setting);
        Host.await(() -> switches.getChildCount() == 6);
        for (String title : List.of("粉丝消息", "物流消息")) {
            // Cleared before each tap so the second awaitToast cannot be satisfied by the first
            // switch's toast.
            ShadowToast.reset();
            touch(row(switches, title).findViewById(R.id.sb_open));
            awaitToast("设置成功");
        }
        // The two titles turned off map to type ids 3 and 5 in the user's msgOff set.
        assertEquals(Set.of(3, 5), server.store().user(PHONE).msgOff);
        // The switch is awaited, not asserted at once, because its checked state is expected to
        // settle only after the server answers.
        Host.await(() -> !((SwitchButton) row(switches, "物流消息").findViewById(R.id.sb_open)).isChecked());
        assertTrue(((SwitchButton) row(switches, "优惠消息").findViewById(R.id.sb_open)).isChecked());

        settings.findViewById(R.id.tv_clear).performClick();
        awaitToast("已清除未读消息");
        // Type 0 counts every type, so this proves the clear reached all unread messages of this
        // user.
        assertTrue(unread(0).isEmpty());
    }

    @Test
    public void switchRefusedWhenSignedOutStaysOn() {
        // Opened directly, without the main screen, while still signed in from setUp.
        MessageSetCenterActivity settings = Host.launch(MessageSetCenterActivity.class);
        RecyclerView switches = settings.findViewById(R.id.rv_message_setting);
        Host.await(() -> switches.getChildCount() == 6);
        SwitchButton logistics = row(switches, "物流消息").findViewById(R.id.sb_open);
        assertTrue(logistics.isChecked());

        // The session ends on the server: the change is refused, the switch shows the kept state and
        // the app asks the user to sign in.
        server.store().tokens.clear();
        // The tap happens after the server has dropped every token, so the request carries a
        // session the server no longer knows.
        touch(logistics);
        Host.follow(LoginMainActivity.class);
        assertEquals("请登录", toast());
        Host.await(() -> ((SwitchButton) row(switches, "物流消息").findViewById(R.id.sb_open)).isChecked());
        // An empty msgOff proves the server stored nothing for the refused change.
        assertTrue(server.store().user(PHONE).msgOff.isEmpty());
    }

    /**
     * Collects this user's unread messages by matching the user's mid and the read flag; type 0
     * matches every type, any other value only that type, e.g. unread(1) keeps only type-1
     * messages.
     */
    private List<Store.Message> unread(int type) {
        String mid = server.store().user(PHONE).mid;
        List<Store.Message> out = new ArrayList<>();
        for (Store.Message m : server.store().messages) {
            if (m.mid.equals(mid) && !m.read && (type == 0 || m.type == type)) {
                out.add(m);
            }
        }
        return out;
    }
}
