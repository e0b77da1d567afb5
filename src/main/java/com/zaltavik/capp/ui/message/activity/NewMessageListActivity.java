/*
 * Shows a paged list of messages of one type, with the type read from the "message_type" intent
 * extra and used for the title and every request. initEventAndData builds the adapter and the
 * refresh layout, then asks the presenter for page 1. Pull-to-refresh goes back to page 1, while
 * load-more moves currentPage forward before asking for the next page. The presenter answers
 * through showMessageMessageList or showMessageMessageListError, and both read currentPage to
 * decide whether to replace or append rows and how to close the refresh or load-more gesture.
 */
package com.zaltavik.capp.ui.message.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootActivity;
import com.zaltavik.capp.base.contract.message.NewMessageContract;
import com.zaltavik.capp.model.bean.response.MessageCenterResponse;
import com.zaltavik.capp.model.bean.response.MessageDetailsResponse;
import com.zaltavik.capp.model.bean.response.MessageSetResponseBean;
import com.zaltavik.capp.presenter.message.NewMessagePresenter;
import com.zaltavik.capp.ui.message.adapter.NewMessageListAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMessageListActivity extends RootActivity<NewMessagePresenter> implements NewMessageContract.View {

    @BindView(R.id.view_main)
    RecyclerView recyclerViewMsg;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NewMessageListAdapter newMessageListAdapter;

    /**
     * 1-based number of the page last requested. Load-more raises it before the request and the
     * error callback lowers it again, so a failed load-more retries the same page next time.
     */
    private int currentPage = 1;

    /**
     * Message type sent with every page request; it is read once from the intent.
     */
    private int msgType;

    @Override
    protected int getLayout() {
        return R.layout.activity_new_message_list;
    }

    /**
     * Left empty; this screen sets up its refresh layout in initRefreshLayout instead.
     */
    @Override
    protected void intSmartRefreshLayout() {
    }

    @Override
    protected void initEventAndData() {
        // An empty list is shown through the error state, which here uses the empty-message
        // layout.
        setErrorResource(R.layout.view_empty_message);
        super.initEventAndData();

        // Falls back to type 1 when the intent carries no "message_type" extra.
        msgType = getIntent().getIntExtra("message_type", 1);
        tvTitle.setText(StringUtil.getMsgTitle(msgType));

        // The adapter and refresh listener are set up before the first request, so the response
        // always has an adapter to fill.
        initMessageList();
        initRefreshLayout();
        LoadingDialogUtils.show(mContext);
        currentPage = 1;
        mPresenter.messageMessageList(currentPage,msgType);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LoadingDialogUtils.show(mContext);
                currentPage = currentPage + 1;
                mPresenter.messageMessageList(currentPage,msgType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LoadingDialogUtils.show(mContext);
                currentPage = 1;
                // Clears a "no more data" mark left by an earlier short page, so load-more works
                // again after a refresh.
                refreshLayout.resetNoMoreData();
                mPresenter.messageMessageList(currentPage,msgType);
            }
        });
    }

    private void initMessageList() {
        // Starts with no data; the first page response fills it through setNewData.
        newMessageListAdapter = new NewMessageListAdapter(null);
        newMessageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageDetailsResponse messageDetailsResponse = newMessageListAdapter.getItem(position);
                // Skips clicks for which the adapter returns no item.
                if(messageDetailsResponse == null) return;
                // Hands the item's target type, target address and auth flag to
                // StringUtil.bannerToMake, which acts on the click.
                StringUtil.bannerToMake(mContext,messageDetailsResponse.getTarget_type(),messageDetailsResponse.getTarget_address(),messageDetailsResponse.getIs_auth());
            }
        });
        recyclerViewMsg.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
        recyclerViewMsg.setAdapter(newMessageListAdapter);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMessageMessageList(List<MessageDetailsResponse> data) {
        // The loading dialog is closed before the data is handled, so it goes away even if
        // handling throws.
        LoadingDialogUtils.dismissDialog_ios();
        try {
            // A null response is treated as an empty page.
            if(data == null)
                data = new ArrayList<>();
            if(currentPage == 1){
                // Fewer than 20 rows means the last page. For example, 12 rows on page 1 end both
                // refresh and load-more with "no more data", while 20 rows end only the refresh
                // and leave load-more on.
                if(data.size() < 20) {
                    refreshLayout.finishRefreshWithNoMoreData();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    refreshLayout.finishRefresh();
                }
                newMessageListAdapter.setNewData(data);
            }else{
                // For a later page, for example 5 rows on page 3, the rows are appended and
                // load-more is closed with "no more data".
                if(data.size() < 20) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    refreshLayout.finishLoadMore();
                }
                newMessageListAdapter.addData(data);
            }

            // The state depends on all rows held so far, not only this page, so an empty later
            // page still leaves the list shown.
            if(newMessageListAdapter.getData().size() > 0){
                stateMain();
            }else{
                super.stateError();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showMessageMessageListError() {
        // The refresh is closed whichever page failed.
        refreshLayout.finishRefresh();
        if(currentPage == 1){
            refreshLayout.finishRefresh();
        }else{
            // Undoes the page increment done in onLoadMore.
            currentPage = currentPage - 1;
            refreshLayout.finishLoadMore();
        }
        // The error state is shown only when nothing has loaded yet, so rows already shown stay
        // visible after a failed load-more.
        if(newMessageListAdapter.getData().size() == 0)
            super.stateError();
    }

    /**
     * The remaining contract callbacks do nothing on this screen.
     */
    @Override
    public void showMessageSetMsgReceive(String str) {

    }

    @Override
    public void showMessageSetMsgReceiveError(String str) {

    }

    @Override
    public void showMemberMsgReceiveInfo(MessageSetResponseBean str) {

    }

    @Override
    public void messageClearSuccess(String result) {

    }

    @Override
    public void showMessageCenter(List<MessageCenterResponse.ActList> beans) {

    }

    @Override
    public void showMessageCenterError() {

    }
}
