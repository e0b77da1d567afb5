/*
 * Shows the member's collected goods in a paged list and lets them be deleted in bulk.
 * initEventAndData wires up the list, the title-right toggle and the delete button, then requests
 * page 1. The presenter answers through showCollectionList or showCollectionListError, and both of
 * them close the pull-to-refresh and load-more states. currentPage is the shared cursor: refresh
 * resets it to 1, load-more raises it before the request, and a failed page lowers it again. Edit
 * mode lives only in the adapter's image-show flag, which item taps, the delete button and
 * setEditMode all read or set.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootActivity;
import com.zaltavik.capp.base.contract.mine.MyCollectionContract;
import com.zaltavik.capp.model.bean.response.MyCollectionResponBean;
import com.zaltavik.capp.presenter.mine.MyCollectionPresenter;
import com.zaltavik.capp.ui.mine.adapter.MyCollectionListAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.ArrayList;
import java.util.List;

/**
 * My collections: paged list (20 a page) with an edit mode ("管理") in which rows are selected and
 * deleted together. Reloads on event 1023 and marks a goods as browsed on event 2008.
 */
public class MyCollectionActivity extends RootActivity<MyCollectionPresenter> implements MyCollectionContract.View, View.OnClickListener {

    /**
     * Page length the list expects: a page with fewer items than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 20;

    private SmartRefreshLayout refreshLayout;
    private TextView tvTitleRight;
    private View layoutDelete;
    private MyCollectionListAdapter adapter;
    /**
     * 1-based number of the most recently requested page; showCollectionList reads it to choose
     * between replacing and appending, so it must be set before each request.
     */
    private int currentPage = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "我的收藏";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        RecyclerView recyclerView = findViewById(R.id.view_main);
        refreshLayout = findViewById(R.id.refreshLayout);
        tvTitleRight = findViewById(R.id.tv_title_right);
        layoutDelete = findViewById(R.id.layout_delete);
        tvTitleRight.setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new MyCollectionListAdapter(R.layout.item_my_collection_list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Outside edit mode a tap does nothing; in edit mode it flips the row's selected
                // flag and redraws only that row.
                if (!adapter.getImageShow()) {
                    return;
                }
                MyCollectionResponBean item = adapter.getItem(position);
                item.setSelected(!item.isSelected());
                adapter.notifyItemChanged(position);
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Raised before the request so that showCollectionList sees a page above 1 and
                // appends; showCollectionListError lowers it again on failure.
                currentPage++;
                mPresenter.getCollectionList(currentPage);
            }
        });

        // Shows the loading state until the first answer, when showCollectionList switches to the
        // main or empty state.
        stateLoading();
        mPresenter.getCollectionList(currentPage);
    }

    @Override
    public void onClick(View view) {
        // A click that AntiShake.check flags for this view id is dropped before any action.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title_right:
                setEditMode(!adapter.getImageShow());
                break;
            case R.id.tv_delete:
                // Gathers the ids of selected rows across every loaded page and joins them with
                // commas, so selected ids "12" and "15" are sent as "12,15"; with nothing selected
                // only a toast is shown and no request goes out.
                List<String> ids = new ArrayList<>();
                for (MyCollectionResponBean item : adapter.getData()) {
                    if (item.isSelected()) {
                        ids.add(item.getId());
                    }
                }
                if (ids.isEmpty()) {
                    showShortToast("请选择要删除的收藏");
                    return;
                }
                // The dialog opened here is closed in deleteMemberGoodCollectSuccess.
                LoadingDialogUtils.show(mContext);
                mPresenter.deleteMemberGoodCollect(TextUtils.join(",", ids));
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the adapter flag, the title text and the delete bar in step; the whole list is redrawn
     * because every row's look depends on the flag.
     */
    private void setEditMode(boolean edit) {
        adapter.setImageShow(edit);
        adapter.notifyDataSetChanged();
        tvTitleRight.setText(edit ? "完成" : "管理");
        layoutDelete.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    /**
     * Event 2008: the goods with this id was browsed.
     */
    @Override
    public void refreshData(String text) {
        // Matches on the goods id rather than the collection id, and marks every row carrying that
        // goods id, redrawing each one.
        List<MyCollectionResponBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(text, data.get(i).getGoods_id())) {
                data.get(i).setIs_browse(1);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void refreshList() {
        // Resets paging and the no-more-data flag, so load-more works again after an earlier page
        // had reached the end.
        currentPage = 1;
        refreshLayout.resetNoMoreData();
        mPresenter.getCollectionList(currentPage);
    }

    @Override
    public void showCollectionList(List<MyCollectionResponBean> list) {
        // A null answer counts as an empty page; on page 1 that clears the list and leads to the
        // empty state.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (currentPage == 1) {
            adapter.setNewData(list);
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(list);
        }
        // Example: page 2 returns 7 items, fewer than 20, so load-more closes with no more data;
        // exactly 20 keeps it open, so a full last page costs one more empty request.
        if (list.size() < PAGE_SIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Empty or main is judged on all loaded rows, not just this page, so an empty page 3 keeps
        // the earlier rows on screen.
        if (adapter.getData().isEmpty()) {
            stateEmpty();
        } else {
            stateMain();
        }
    }

    @Override
    public void showCollectionListError() {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // page 1 never goes below 1.
        if (currentPage > 1) {
            currentPage--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void deleteMemberGoodCollectSuccess() {
        LoadingDialogUtils.dismissDialog_ios();
        showShortToast("删除成功");
        // Leaves edit mode before reloading page 1, so the rows come back without selection
        // controls.
        setEditMode(false);
        refreshList();
    }
}
