package com.zaltavik.capp;

import static com.zaltavik.capp.MineSteps.openMine;
import static com.zaltavik.capp.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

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

    @Test
    public void fansRemarksAndReport() {
        // The remarks the server keeps for this user, keyed by the fan's id.
        Map<String, String> remarks = server.store().user(PHONE).remarks;
        Host.signedIn(server, PHONE);
        MainActivity main = openMine();
        clickText(main.findViewById(R.id.rv_wallet), "粉丝");
        MyFansActivity fans = Host.follow(MyFansActivity.class);
        // Three fans in total, the count the summary line below breaks down.
        Host.await(() -> "3".equals(text(fans, R.id.tv_fans_count)));
        View all = fragmentWith(fans, "my_fans", 0);
        View list = all.findViewById(R.id.view_main);
        Host.await(() -> findText(list, "粉丝三号") != null);
        assertNotNull(findText(list, "粉丝一号"));
        assertNotNull(findText(list, "粉丝二号"));
        // 3 = 2 direct members + 1 indirect member.
        assertEquals("共3人，直推会员2人，间推会员1人", text(all.findViewById(R.id.tv_tip)));

        // Tapping a fan's name edits the remark, which then shows in place of the nickname.
        clickText(list, "粉丝一号");
        remark("老同学");
        Host.await(() -> findText(list, "老同学") != null);
        assertEquals("老同学", remarks.get("10002"));
        // The remark replaces the nickname in the row; the two are not shown side by side.
        assertNull(findText(list, "粉丝一号"));

        // Tapping the rest of the row opens the fan's details.
        click(row(list, "老同学"));
        MyFansDetailsActivity details = Host.follow(MyFansDetailsActivity.class);
        Host.await(() -> "粉丝一号".equals(text(details, R.id.tv_nickname)));
        // On the details screen the nickname and the remark each have their own field.
        assertEquals("老同学", text(details, R.id.tv_name));
        assertEquals("直推", text(details, R.id.tv_relation));
        assertEquals("导购", text(details, R.id.tv_guide));

        // Today's new fans: only the one who joined today.
        click(fans, R.id.tv_today_add);
        MyFansReportActivity report = Host.follow(MyFansReportActivity.class);
        // The report's fragment at index 4 lists today's new fans.
        View added = fragmentWith(report, "my_fans", 4).findViewById(R.id.view_main);
        Host.await(() -> findText(added, "粉丝二号") != null);
        assertNull(findText(added, "老同学"));
        assertNull(findText(added, "粉丝三号"));

        // The search finds the fan by the remark, and the remark can be changed there too.
        click(fans, R.id.tv_title_right);
        MyFansSearchActivity search = Host.follow(MyFansSearchActivity.class);
        type(search, R.id.et_search, "老同学");
        click(search, R.id.tv_search);
        View found = search.findViewById(R.id.view_main);
        Host.await(() -> findText(found, "老同学") != null);
        // The search by remark must match exactly one fan.
        assertEquals(1, ((RecyclerView) found).getAdapter().getItemCount());
        clickText(found, "老同学");
        remark("表哥");
        Host.await(() -> findText(found, "表哥") != null);
        assertEquals("表哥", remarks.get("10002"));
    }

    /** Types the remark into the open remark popup and confirms it. */
    private static void remark(String remark) {
        // Only works after the tap that opens the popup; otherwise there is no popup to find.
        View popup = popup();
        type(popup, R.id.et_popup_remark, remark);
        click(popup.findViewById(R.id.tv_popup_sure));
    }
}
