/*
 * Searches the user's fans by invite code or remark and shows the matches in a paged list. The
 * keyboard search action and the search button both store the query in searchText and call
 * autoRefresh, which runs onRefresh and asks the presenter for page 1. The presenter answers
 * through showMyteamList or showMyteamListError, and these close the refresh and load-more
 * indicators and switch between the list and the empty view. Tapping a row opens the fan's details
 * by mid. The remark button opens a popup whose confirmation sends the new remark, and
 * showEditFansRemarkSuccess then updates that row.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootActivity;
import com.zaltavik.capp.base.contract.mine.MyTeamContract;
import com.zaltavik.capp.model.bean.request.MyTeamListRequestBean;
import com.zaltavik.capp.model.bean.response.TeamInfoResponBean;
import com.zaltavik.capp.presenter.mine.MyTeamPresenter;
import com.zaltavik.capp.ui.mine.adapter.MyTeamListAdapter;
import com.zaltavik.capp.util.AutoSoftUtils;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.popup.EditFansRemarkBasePopup;
import com.zaltavik.capp.widget.popup.PopupItemClickCallback;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 我的粉丝 - 搜索页
 */
public class MyFansSearchActivity extends RootActivity<MyTeamPresenter> implements MyTeamContract.View {


    /**
     * Passed to ImmersionBar as the title bar, so it is padded below the status bar.
     */
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.view_main)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Holds every page loaded since the last refresh; whether its data is empty decides between
     * the list and the empty view.
     */
    private MyTeamListAdapter adapter;
    /**
     * One-based page number: onLoadMore adds one, onRefresh resets it to 1, and a failed later
     * page rolls it back by one.
     */
    private int currentPage = 1;
    /**
     * Nothing in this class assigns it after this line, so every request is sent with type 0.
     */
    private int currentType = 0;
    private EditFansRemarkBasePopup editFansRemarkBasePopup;
    /**
     * Only the two search paths set it, and only to non-empty text, so a pull-to-refresh before
     * any search sends the empty string.
     */
    private String searchText = "";


    @Override
    protected void initEventAndData() {
        /**
         * 无数据时的页面
         */
        setErrorResource(R.layout.view_empty_fans);
        super.initEventAndData();

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Matches the keyboard's search action, or a non-null key event whose code is
                // KEYCODE_UNKNOWN. A matched action returns true even when the input is empty, so
                // the editor does not handle it further.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN)) {
                    //点击搜索按钮, 查询
                    searchText = et_search.getText().toString().trim();
                    // The text is trimmed first, so input made only of spaces is rejected here
                    // with a prompt toast and no request is sent.
                    if (TextUtils.isEmpty(searchText)) {
                        showShortToast("请输入粉丝邀请码/粉丝备注搜索");
                        return true;
                    }
                    AutoSoftUtils.hideInput(et_search);
                    //参数变更后刷新数据
                    if (refreshLayout != null) {
                        // autoRefresh fires onRefresh, which resets the page to 1, so a new query
                        // always starts from the first page.
                        refreshLayout.autoRefresh();
                    }
                    return true;
                }
                return false;
            }
        });
        initRecyleview();
        initRefreshLayout();
    }

    /**
     * Both gestures send the same three arguments and differ only in how currentPage is set first.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        //刷新加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each page request shows a loading dialog; showMyteamList dismisses it, and on a
                // failure the base subscriber does.
                LoadingDialogUtils.show(mContext);
                //加载更多
                currentPage += 1;
                //刷新数据
                mPresenter.getMyteamList(currentPage, currentType, searchText);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LoadingDialogUtils.show(mContext);
                currentPage = 1;
                // Clears the no-more-data state left by an earlier short page; without this,
                // load-more would stay disabled for the new query.
                refreshLayout.resetNoMoreData();
                //刷新数据
                mPresenter.getMyteamList(currentPage, currentType, searchText);

            }
        });
    }

    private void initRecyleview() {
        // Stops the list from passing nested scroll events to its parent.
        recyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        manager2.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(manager2);
        adapter = new MyTeamListAdapter(R.layout.item_my_team_list);
        adapter.setEditRemarkListener(new MyTeamListAdapter.EditRemarkListener() {
            @Override
            public void onEditRemark(int position) {
                //设置粉丝备注
                showEditFansRemarkPopup(position);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position with no row, so the click is ignored in
                // that case.
                TeamInfoResponBean teamInfoResponBean = (TeamInfoResponBean) adapter.getItem(position);
                if (null == teamInfoResponBean) {
                    return;
                }
                new StartActivityUtil(mContext, MyFansDetailsActivity.class)
                        .putExtra("my_fans_mid", teamInfoResponBean.getMid())
                        .startActivity(true);
            }
        });
        adapter.setHasStableIds(true);
        recyclerview.setAdapter(adapter);

    }

    /**
     * Builds a new popup on each call and keeps it in the field so the success callback can
     * dismiss it. The row position is fixed when the popup opens.
     */
    public void showEditFansRemarkPopup(final int position) {
        editFansRemarkBasePopup = new EditFansRemarkBasePopup(mContext, new PopupItemClickCallback() {
            @Override
            public void onSureCallback(String str) {

                // The row is read again when the user confirms. If it is gone, a failure toast is
                // shown and no request is made.
                TeamInfoResponBean item = adapter.getItem(position);

                if (null == item) {
                    showShortToast("修改失败");
                    return ;
                }

                // The loading dialog shown here is closed in showEditFansRemarkSuccess.
                LoadingDialogUtils.show(mContext);
                // The request carries the row position with the remark and the fan's mid, so the
                // row can be found again when the reply arrives.
                MyTeamListRequestBean myTeamListRequestBean = new MyTeamListRequestBean();
                myTeamListRequestBean.setPosition(position);
                myTeamListRequestBean.setRemark(str);
                myTeamListRequestBean.setMid(item.getMid());

                mPresenter.editFansRemark(myTeamListRequestBean);
            }

            @Override
            public void onTextChangedCallback(String str) {

            }
        });
        editFansRemarkBasePopup.setPopupGravity(Gravity.CENTER);
        editFansRemarkBasePopup.showPopupWindow();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons are used because the page has a light background.
        ImmersionBar.with(this)
                .titleBar(toolbar, true)
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_fans_search;
    }

    @Override
    protected void intSmartRefreshLayout() {
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    /**
     * A page shorter than 20 rows ends paging. Example: the first page returns 20 rows, so the
     * indicators finish normally and the list is replaced. A load-more then returns 7 rows, so
     * load-more finishes with no more data and 7 rows are appended, giving 27. A null response or
     * a null list counts as an empty page.
     */
    @Override
    public void showMyteamList(TeamInfoResponBean mTeamInfoResponBean) {
        LoadingDialogUtils.dismissDialog_ios();
        List<TeamInfoResponBean> list = new ArrayList<>();
        if (null != mTeamInfoResponBean && null != mTeamInfoResponBean.getList()) {
            list = mTeamInfoResponBean.getList();
        }
        // Page 1 replaces the adapter data and closes both indicators. Later pages append and
        // close only load-more.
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

        // The view state depends on the total number of rows, so an empty later page still keeps
        // the list shown.
        if (adapter.getData().size() > 0) {
            stateMain();
        } else {
            super.stateError();
        }
    }

    @Override
    public void showMyteamListError() {
        // On page 1 the indicators are only closed. On a later page the counter goes back, so the
        // next load-more asks for the same page again; for example, a failed page 3 sets
        // currentPage to 2 and the retry requests 3.
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            currentPage -= 1;
            refreshLayout.finishLoadMore();
        }

        // Rows that are already loaded stay visible. The empty view is shown only when nothing is
        // loaded.
        if (adapter.getData().size() == 0) {
            super.stateError();
        }
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void showEditFansRemarkSuccess(int position, String fansRemark) {
        // Closes the loading dialog opened in showEditFansRemarkSuccess's caller path and the
        // popup, then writes the new remark into the cached row.
        LoadingDialogUtils.dismissDialog_ios();
        if (null != editFansRemarkBasePopup) {
            editFansRemarkBasePopup.dismiss();
        }
        // Any exception from the row lookup or the update is printed and ignored, which leaves the
        // list unchanged.
        try {
            if (null != adapter) {
                TeamInfoResponBean item = adapter.getItem(position);
                item.setRemark(fansRemark);
                adapter.notifyItemChanged(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMyteamInfo(TeamInfoResponBean mTeamInfoResponBean) {

    }

    @Override
    public void showMyteamInfoError() {

    }

    @Override
    public void showFansInfo(TeamInfoResponBean mTeamInfoResponBean) {

    }

    @Override
    public void showFansReportSuccess(List<TeamInfoResponBean> mFansReportResponBean) {

    }

    @Override
    public void showFansReportError() {

    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void doClick(View view) {

        // AntiShake.check returns true for a repeated click on the same view id, and that click is
        // dropped.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                // Hides the keyboard before leaving the page.
                AutoSoftUtils.hideInput(et_search);
                onBackPressedSupport();
                break;
            case R.id.tv_search:
                // Unlike the keyboard path, this text is not trimmed, so input made only of spaces
                // passes the empty check and is searched as typed.
                String toString = et_search.getText().toString();
                if (TextUtils.isEmpty(toString)) {
                    showShortToast("请输入粉丝邀请码/粉丝备注搜索");
                    return;
                }
                searchText = toString;
                AutoSoftUtils.hideInput(et_search);
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
