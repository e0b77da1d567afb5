package com.zaltavik.capp;

import static com.zaltavik.capp.WalletTest.click;
import static com.zaltavik.capp.WalletTest.findText;
import static com.zaltavik.capp.WalletTest.popup;
import static com.zaltavik.capp.WalletTest.tapText;
import static com.zaltavik.capp.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.mine.activity.MyFansActivity;
import com.zaltavik.capp.ui.mine.activity.MyFansDetailsActivity;
import com.zaltavik.capp.ui.mine.activity.MyFansReportActivity;
import com.zaltavik.capp.ui.mine.activity.MyFansSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.BackendServer;

/**
 * Job 19: the fans list with its summary, a remark given in the list and in the search, a fan's
 * details and a fans report.
 */
@RunWith(RobolectricTestRunner.class)
public class FansTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        WalletTest.forgetClicks();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fansRemarksAndReport() {
        Map<String, String> remarks = server.store().user(WalletTest.PHONE).remarks;
        MainActivity main = WalletTest.mine(server, WalletTest.PHONE);
        tapText(main.findViewById(R.id.rv_wallet), "粉丝");
        MyFansActivity fans = Host.follow(MyFansActivity.class);
        Host.await(() -> "3".equals(text(fans, R.id.tv_fans_count)));
        View all = page(fans, 0).getView();
        View list = all.findViewById(R.id.view_main);
        Host.await(() -> findText(list, "粉丝三号") != null);
        assertNotNull(findText(list, "粉丝一号"));
        assertNotNull(findText(list, "粉丝二号"));
        assertEquals("共3人，直推会员2人，间推会员1人", text(all.findViewById(R.id.tv_tip)));

        // Tapping a fan's name edits the remark, which then shows in place of the nickname.
        tapText(list, "粉丝一号");
        remark("老同学");
        Host.await(() -> findText(list, "老同学") != null);
        assertEquals("老同学", remarks.get("10002"));
        assertNull(findText(list, "粉丝一号"));

        // Tapping the rest of the row opens the fan's details.
        click(row(list, "老同学"));
        MyFansDetailsActivity details = Host.follow(MyFansDetailsActivity.class);
        Host.await(() -> "粉丝一号".equals(text(details, R.id.tv_nickname)));
        assertEquals("老同学", text(details, R.id.tv_name));
        assertEquals("直推", text(details, R.id.tv_relation));
        assertEquals("导购", text(details, R.id.tv_guide));

        // Today's new fans: only the one who joined today.
        click(fans, R.id.tv_today_add);
        MyFansReportActivity report = Host.follow(MyFansReportActivity.class);
        View added = page(report, 4).getView().findViewById(R.id.view_main);
        Host.await(() -> findText(added, "粉丝二号") != null);
        assertNull(findText(added, "老同学"));
        assertNull(findText(added, "粉丝三号"));

        // The search finds the fan by the remark, and the remark can be changed there too.
        click(fans, R.id.tv_title_right);
        MyFansSearchActivity search = Host.follow(MyFansSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("老同学");
        click(search, R.id.tv_search);
        View found = search.findViewById(R.id.view_main);
        Host.await(() -> findText(found, "老同学") != null);
        assertEquals(1, ((RecyclerView) found).getAdapter().getItemCount());
        tapText(found, "老同学");
        remark("表哥");
        Host.await(() -> findText(found, "表哥") != null);
        assertEquals("表哥", remarks.get("10002"));
    }

    /** Types the remark into the open remark popup and confirms it. */
    private static void remark(String remark) {
        View popup = popup();
        ((EditText) popup.findViewById(R.id.et_popup_remark)).setText(remark);
        click(popup.findViewById(R.id.tv_popup_sure));
    }

    /** The list row that shows the text. */
    private static View row(View list, String text) {
        Host.await(() -> findText(list, text) != null);
        View v = findText(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The page fragment of a fans screen for a list type ("my_fans"), once its view is made. */
    private static Fragment page(FragmentActivity activity, int type) {
        Fragment[] found = new Fragment[1];
        Host.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && f.getArguments().getInt("my_fans", -1) == type && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
