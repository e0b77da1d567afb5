package com.zaltavik.capp;

import static com.zaltavik.capp.Ui.bannerPage;
import static com.zaltavik.capp.Ui.bannerPager;
import static com.zaltavik.capp.Ui.click;
import static com.zaltavik.capp.Ui.clickRow;
import static com.zaltavik.capp.Ui.fragment;
import static com.zaltavik.capp.Ui.showBanner;
import static com.zaltavik.capp.Ui.texts;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltavik.capp.model.bean.local.Bibeibean;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.mine.fragment.MyFragment;

import java.util.List;

/** The Mine tab's steps, for the tests of the screens it leads to. */
final class MineSteps {

    private MineSteps() {
    }

    /** Launches the app's main screen and opens the Mine tab; returns once its wallet grid is shown. */
    static MainActivity openMine() {
        MainActivity main = Host.launch(MainActivity.class);
        click(main, R.id.ll_main_tab_my);
        RecyclerView wallet = main.findViewById(R.id.rv_wallet);
        Host.await(() -> wallet.getChildCount() > 0);
        return main;
    }

    /** Taps the shown Mine tab's person banner at this position (0 我的红包, 1 邀请好友) once it has loaded. */
    static void tapBanner(MainActivity main, int position) {
        View mine = fragment(main, MyFragment.class).requireView();
        // Banner pages may not exist yet. Waiting until the pager is shown and holds position + 1
        // children keeps showBanner in range.
        Host.await(() -> bannerPager(mine).isShown() && bannerPager(mine).getChildCount() > position);
        showBanner(mine, position);
        click(bannerPage(mine));
    }

    /** Taps the Mine grid tile with this title and starts the screen it asks for. */
    static <T extends Activity> T openTile(MainActivity main, int gridId, String title, Class<T> target) {
        RecyclerView grid = main.findViewById(gridId);
        Host.await(() -> indexOf(grid, title) >= 0);
        clickRow(grid, indexOf(grid, title));
        return Host.follow(target);
    }

    /** Adapter position of the grid tile with this title, or of the shown row containing this text; -1 if none. */
    static int indexOf(RecyclerView list, String text) {
        // Lets pending adapter and layout work finish, so data and children match what is on
        // screen.
        Host.idle();
        // The adapter's data covers tiles that are off screen too. It is checked first and matched
        // on Bibeibean titles only.
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) instanceof Bibeibean && text.equals(((Bibeibean) data.get(i)).getTitle())) {
                    return i;
                }
            }
        }
        // Otherwise only laid-out rows can be searched. A row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).toString().contains(text)) {
                // Returns the adapter position, not the child index. The two differ once the list
                // has scrolled.
                return list.getChildAdapterPosition(list.getChildAt(i));
            }
        }
        return -1;
    }
}
