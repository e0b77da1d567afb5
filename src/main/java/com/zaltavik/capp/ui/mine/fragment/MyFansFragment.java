/*
 * Shows one category of a user's fans as a paged list, fetched through the injected presenter and
 * drawn by MyTeamListAdapter. The host MyFansActivity owns the refresh controls, so it calls
 * onRefresh and onLoadMore, and the finish helpers reach its layout through a cast. Results come
 * back through the MyTeamContract.View callbacks: showMyteamList replaces or extends the rows and,
 * for categories below 4, fills tvTip with a summary, while showMyteamListError rolls back the
 * page cursor. Tapping a row opens its detail screen, and confirming the remark popup sends an
 * edit whose success patches that single row.
 */
package com.zaltavik.capp.ui.mine.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootFragment;
import com.zaltavik.capp.base.contract.mine.MyTeamContract;
import com.zaltavik.capp.model.bean.request.MyTeamListRequestBean;
import com.zaltavik.capp.model.bean.response.TeamInfoResponBean;
import com.zaltavik.capp.presenter.mine.MyTeamPresenter;
import com.zaltavik.capp.ui.mine.activity.MyFansActivity;
import com.zaltavik.capp.ui.mine.activity.MyFansDetailsActivity;
import com.zaltavik.capp.ui.mine.adapter.MyTeamListAdapter;
import com.zaltavik.capp.util.EncodeUtils;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.widget.popup.EditFansRemarkBasePopup;
import com.zaltavik.capp.widget.popup.PopupItemClickCallback;

import java.util.ArrayList;
import java.util.List;

public class MyFansFragment extends RootFragment<MyTeamPresenter> implements MyTeamContract.View {

    @BindView(R.id.view_main)
    RecyclerView recyclerview;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private MyTeamListAdapter adapter;
    /**
     * The page number sent with each request starts at 1. A refresh resets it to 1, a load-more
     * raises it, and a failed load-more lowers it again.
     */
    private int currentPage = 1;
    /**
     * Read from the "my_fans" argument and sent with every request, it also chooses whether tvTip
     * is filled and which labels it uses.
     */
    private int currentType = 0;
    private String searchText = "";
    /**
     * The popup opened most recently, kept so showEditFansRemarkSuccess can dismiss it; each new
     * popup replaces it.
     */
    private EditFansRemarkBasePopup editFansRemarkBasePopup;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_fans;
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
        // The error state uses the empty-fans layout, which stateError shows when no rows are
        // loaded.
        setErrorResource(R.layout.view_empty_fans_report);
        super.initEventAndData();
        // Bundle.getInt returns 0 when the key is absent, which falls into the non-1 summary
        // wording.
        currentType = getArguments().getInt("my_fans");
        initRecyleview();
        // Only requests the first page; the pull and load-more gestures are wired in the host
        // activity.
        initRefreshLayout();
    }

    @Override
    public void refreshData() {

    }

    private void initRefreshLayout() {
        LoadingDialogUtils.show(activity);
        currentPage = 1;
        mPresenter.getMyteamList(currentPage, currentType, searchText);
    }

    /**
     * The host calls this for pull-to-refresh. It restarts at page 1, so the next showMyteamList
     * replaces the rows. Any exception is printed and ignored.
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

    /**
     * The host calls this for load-more. The next page is appended on success, and
     * showMyteamListError steps currentPage back on failure.
     */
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
                // Only the member's mid goes to the detail screen, under "my_fans_mid". A null
                // item opens nothing.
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
        // A new popup is built on each call. The row is read from the captured position only when
        // the user confirms, not when the popup opens.
        editFansRemarkBasePopup = new EditFansRemarkBasePopup(activity, new PopupItemClickCallback() {
            @Override
            public void onSureCallback(String remark) {

                TeamInfoResponBean myTeamsItemBean = adapter.getItem(position);
                if (myTeamsItemBean == null) {
                    // No item at that position: a failure toast is shown and no request is sent.
                    showShortToast("修改失败");
                    return;
                }
                LoadingDialogUtils.show(activity);
                MyTeamListRequestBean bean = new MyTeamListRequestBean();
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
        List<TeamInfoResponBean> list = new ArrayList<>();
        if (data != null) {
            try {
                // Categories 4 and above leave tvTip unchanged. data1 is the overall total, and
                // data2 and data3 are the two sub-counts, each in an orange font tag; category 1
                // uses one pair of sub-count labels and every other category below 4 uses the
                // other.
                if (currentType < 4) {
                    String content = "";
                    if (currentType == 1) {
                        content = "共" + "<font color='#FF5500'>" + data.getData1() + "</font>人，普通会员"
                                + "<font color='#FF5500'>" + data.getData2() + "</font>人，e网导购"
                                + "<font color='#FF5500'>" + data.getData3() + "</font>人";
                    } else {
                        content = "共" + "<font color='#FF5500'>" + data.getData1() + "</font>人，直推会员"
                                + "<font color='#FF5500'>" + data.getData2() + "</font>人，间推会员"
                                + "<font color='#FF5500'>" + data.getData3() + "</font>人";
                    }
                    // htmlDecode turns the font tags into styled text. An exception here is
                    // printed and the list is still updated.
                    tvTip.setText(EncodeUtils.htmlDecode(content));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (data.getList() != null) {
                list = data.getList();
            }

        }
        // A page with fewer than 20 rows is the last one. Example: a first page of 12 rows
        // finishes both refresh and load-more with no-more-data and replaces the list with those
        // 12; a later page of exactly 20 only finishes load-more, appends, and leaves loading
        // enabled.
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
        if (adapter.getData().size() > 0) {
            stateMain();
        } else {
            super.stateError();
        }
    }

    @Override
    public void showMyteamListError() {
        // A failed later page undoes the onLoadMore increment. Example: with pages 1 and 2 shown,
        // a request for 3 fails, currentPage goes back to 2, and the next load-more asks for 3
        // again.
        if (currentPage == 1) {
            onFinishRefresh();
            onFinishLoadMore();
        } else {
            currentPage--;
            onFinishLoadMore();
        }
        // Rows already shown stay on screen; the error view appears only when nothing has loaded.
        if (adapter.getData().size() == 0) {
            super.stateError();
        }
    }

    /**
     * The remaining contract callbacks are not used by this screen and are empty.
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
    public void showFansReportSuccess(List<TeamInfoResponBean> data) {
    }

    @Override
    public void showFansReportError() {
    }

    @Override
    public void showEditFansRemarkSuccess(int position, String remark) {
        LoadingDialogUtils.dismissDialog_ios();
        if (editFansRemarkBasePopup != null) {
            editFansRemarkBasePopup.dismiss();
        }
        try {
            if (adapter != null) {
                // The bean is changed in place and only its row is redrawn. If no item is at the
                // position, the exception is printed and ignored.
                TeamInfoResponBean myTeamsItemBean = adapter.getItem(position);
                myTeamsItemBean.setRemark(remark);
                adapter.notifyItemChanged(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //----------------------------------刷新--------------------------------------------

    public void onFinishRefreshWithNoMoreData() {
        // Each finish helper calls the refresh layout of MyFansActivity. If the host is not that
        // activity or has no layout, the exception is printed and nothing changes.
        try {
            ((MyFansActivity) activity).getRefreshLayout().finishRefreshWithNoMoreData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFinishLoadMoreWithNoMoreData() {
        try {
            ((MyFansActivity) activity).getRefreshLayout().finishLoadMoreWithNoMoreData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFinishRefresh() {
        try {
            ((MyFansActivity) activity).getRefreshLayout().finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void onFinishLoadMore() {
        try {
            ((MyFansActivity) activity).getRefreshLayout().finishLoadMore();
        } catch (Exception e) {
            e.printStackTrace();


        }
    }

}
