/*
 * Shows a paged fans list inside the fragment's own SmartRefreshLayout, using the same adapter,
 * detail navigation and remark popup as MyFansFragment but no summary text. Its pull and load-more
 * listeners call getMyteamList, and currentPage is the shared cursor. Two callbacks fill the list:
 * showMyteamList takes a response that wraps a list, and showFansReportSuccess takes a plain list.
 * Each replaces the rows on page 1, appends on later pages, and stops further loading after a page
 * of fewer than 20 rows. Error callbacks step the cursor back and show the error view only when no
 * rows are loaded.
 */
package com.zaltavik.capp.ui.mine.fragment;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootFragment;
import com.zaltavik.capp.base.contract.mine.MyTeamContract;
import com.zaltavik.capp.model.bean.request.MyTeamListRequestBean;
import com.zaltavik.capp.model.bean.response.TeamInfoResponBean;
import com.zaltavik.capp.presenter.mine.MyTeamPresenter;
import com.zaltavik.capp.ui.mine.activity.MyFansDetailsActivity;
import com.zaltavik.capp.ui.mine.adapter.MyTeamListAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.widget.popup.EditFansRemarkBasePopup;
import com.zaltavik.capp.widget.popup.PopupItemClickCallback;

import java.util.ArrayList;
import java.util.List;

public class MyFansReportFragment extends RootFragment<MyTeamPresenter> implements MyTeamContract.View {

    @BindView(R.id.view_main)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyTeamListAdapter adapter;
    /**
     * Cursor shared by both listeners, both public entry points and both result paths, starting at
     * 1. The error callbacks step it back after a failed load-more.
     */
    private int currentPage = 1;
    /**
     * Comes from the "my_fans" argument and is only sent along with requests; it changes nothing
     * else here.
     */
    private int currentType = 0;
    private String searchText = "";
    /**
     * The popup shown last, kept so a successful edit can dismiss it.
     */
    private EditFansRemarkBasePopup editFansRemarkBasePopup;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_fans_report;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initEventAndData() {
        // showFansReportSuccess and showFansReportError register this layout again before they
        // switch state.
        setErrorResource(R.layout.view_empty_fans_report);
        super.initEventAndData();
        currentType = getArguments().getInt("my_fans");
        initRecyleview();
        initRefreshLayout();
    }

    @Override
    public void refreshData() {

    }

    private void initRefreshLayout() {
        // The first page is requested right after the listener is attached, without waiting for a
        // gesture.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LoadingDialogUtils.show(activity);
                // The cursor is advanced before the request; a failure callback lowers it again.
                currentPage++;
                mPresenter.getMyteamList(currentPage, currentType, searchText);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LoadingDialogUtils.show(activity);
                currentPage = 1;
                // Clears the no-more-data flag left by an earlier short page, so load-more works
                // again after a refresh.
                refreshLayout.resetNoMoreData();
                mPresenter.getMyteamList(currentPage, currentType, searchText);
            }
        });
        LoadingDialogUtils.show(activity);
        currentPage = 1;
        mPresenter.getMyteamList(currentPage, currentType, searchText);
    }

    /**
     * Repeats the listener logic for callers outside the fragment, but does not reset the
     * no-more-data flag. Any exception is printed and ignored.
     */
    public void onRefresh() {
        try {
            LoadingDialogUtils.show(activity);
            currentPage = 1;
            mPresenter.getMyteamList(currentPage, currentType, searchText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLoadMore() {
        try {
            LoadingDialogUtils.show(activity);
            currentPage++;
            mPresenter.getMyteamList(currentPage, currentType, searchText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initRecyleview() {
        recyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setLayoutManager(layoutManager);
        // Same row layout and handlers as MyFansFragment: tapping a row opens the detail screen
        // with its mid, and the remark button opens the popup for that position.
        adapter = new MyTeamListAdapter(R.layout.item_my_team_list);
        adapter.setEditRemarkListener(new MyTeamListAdapter.EditRemarkListener() {
            @Override
            public void onEditRemark(int position) {
                showEditFansRemarkPopup(position);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item opens nothing.
                TeamInfoResponBean myTeamsItemBean = (TeamInfoResponBean) adapter.getItem(position);
                if (myTeamsItemBean == null) {
                    return;
                }
                new StartActivityUtil(activity, MyFansDetailsActivity.class)
                        .putExtra("my_fans_mid", myTeamsItemBean.getMid()).startActivity(true);
            }
        });
        adapter.setHasStableIds(true);
        recyclerview.setAdapter(adapter);
    }

    /**
     * 修改备注弹窗
     */
    public void showEditFansRemarkPopup(int position) {
        // The row is read from the captured position only when the user confirms. With no item
        // there, a failure toast is shown and no request is sent.
        editFansRemarkBasePopup = new EditFansRemarkBasePopup(activity, new PopupItemClickCallback() {
            @Override
            public void onSureCallback(String remark) {

                TeamInfoResponBean myTeamsItemBean = adapter.getItem(position);
                if (myTeamsItemBean == null) {
                    showShortToast("修改失败");
                    return;
                }
                LoadingDialogUtils.show(activity);
                MyTeamListRequestBean bean = new MyTeamListRequestBean();
                // The position goes with the request, and showEditFansRemarkSuccess receives a
                // position to patch the same row.
                bean.setPosition(position);
                bean.setRemark(remark);
                bean.setMid(myTeamsItemBean.getMid());
                mPresenter.editFansRemark(bean);
            }

            @Override
            public void onTextChangedCallback(String remark) {

            }
        });
        editFansRemarkBasePopup.setPopupGravity(Gravity.CENTER);
        editFansRemarkBasePopup.showPopupWindow();

    }

    @Override
    public void showMyteamList(TeamInfoResponBean data) {
        LoadingDialogUtils.dismissDialog_ios();
        // A null body or null list counts as an empty page.
        List<TeamInfoResponBean> list = new ArrayList<>();
        if (data != null) {
            if (data.getList() != null) {
                list = data.getList();
            }

        }
        // A page with fewer than 20 rows ends loading. Example: a first page of 5 rows finishes
        // refresh and load-more with no-more-data and replaces the list; a third page of 20 is
        // appended and load-more stays enabled.
        if (currentPage == 1) {
            if (list.size() < 20) {
                onFinishRefreshWithNoMoreData();
                onFinishLoadMoreWithNoMoreData();
            } else {
                onFinishRefresh();
                onFinishLoadMore();
            }
            adapter.setNewData(list);
        } else {
            if (list.size() < 20) {
                onFinishLoadMoreWithNoMoreData();
            } else {
                onFinishLoadMore();
            }
            adapter.addData(list);
        }
        // If no rows remain after merging, the error state is shown.
        if (adapter.getData().size() > 0) {
            stateMain();
        } else {
            super.stateError();
        }
    }

    @Override
    public void showMyteamListError() {
        // A failed later page undoes the increment. Example: a request for page 3 fails,
        // currentPage goes back to 2, and the next load-more asks for 3 again.
        if (currentPage == 1) {
            onFinishRefresh();
            onFinishLoadMore();
        } else {
            currentPage--;
            onFinishLoadMore();
        }
        // Rows already shown stay; the error view appears only when none are loaded.
        if (adapter.getData().size() == 0) {
            super.stateError();
        }
    }

    /**
     * The team-info callbacks are not used here and are empty.
     */
    @Override
    public void showMyteamInfo(TeamInfoResponBean data) {
    }

    @Override
    public void showMyteamInfoError() {
    }

    @Override
    public void showFansInfo(TeamInfoResponBean data) {
    }

    @Override
    public void showEditFansRemarkSuccess(int position, String remark) {
        LoadingDialogUtils.dismissDialog_ios();
        if (editFansRemarkBasePopup != null) {
            editFansRemarkBasePopup.dismiss();
        }
        try {
            if (adapter != null) {
                TeamInfoResponBean myTeamsItemBean = adapter.getItem(position);
                // Changes the bean in place and redraws one row. A missing item throws inside the
                // try block, and the exception is only printed.
                myTeamsItemBean.setRemark(remark);
                adapter.notifyItemChanged(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showFansReportSuccess(List<TeamInfoResponBean> data) {
        LoadingDialogUtils.dismissDialog_ios();
        // Null data is treated as an empty page, using the same 20-row rule as showMyteamList.
        List<TeamInfoResponBean> list = data;
        if (list == null) {
            list = new ArrayList<>();
        }
        if (currentPage == 1) {
            if (list.size() < 20) {
                refreshLayout.finishRefreshWithNoMoreData();
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            adapter.setNewData(list);
        } else {
            if (list.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            adapter.addData(list);
        }
        if (adapter.getData().size() > 0) {
            stateMain();
        } else {
            // An empty result here shows the empty state rather than the error state, after
            // registering the empty-fans layout again.
            setErrorResource(R.layout.view_empty_fans_report);
            stateEmpty();
        }
    }

    @Override
    public void showFansReportError() {
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            // Same rollback as showMyteamListError, but the layout is registered again before
            // stateError.
            currentPage--;
            refreshLayout.finishLoadMore();
        }
        if (adapter.getData().size() == 0) {
            setErrorResource(R.layout.view_empty_fans_report);
            super.stateError();
        }
    }

    //----------------------------------刷新--------------------------------------------

    public void onFinishRefreshWithNoMoreData() {
        // These helpers call the fragment's own bound layout directly, with no cast and no
        // try/catch.
        refreshLayout.finishRefreshWithNoMoreData();
    }

    public void onFinishLoadMoreWithNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void onFinishRefresh() {
        refreshLayout.finishRefresh();
    }

    public void onFinishLoadMore() {
        refreshLayout.finishLoadMore();
    }

}
