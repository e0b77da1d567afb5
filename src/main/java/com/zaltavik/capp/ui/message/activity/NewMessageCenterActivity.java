/*
 * Shows the message-type summary list from NewMessagePresenter.messageCenter(1) and sends taps to
 * NewMessageListActivity or MessageSetCenterActivity. The same request is made on first load (with
 * the loading dialog), on pull-to-refresh and in onRestart. Every answer lands in
 * showMessageCenter, which replaces the whole list and switches between the main and empty states.
 * The other contract callbacks belong to the settings and list screens and stay empty here.
 */
package com.zaltavik.capp.ui.message.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.RootActivity;
import com.zaltavik.capp.base.contract.message.NewMessageContract;
import com.zaltavik.capp.model.bean.response.MessageCenterResponse;
import com.zaltavik.capp.model.bean.response.MessageDetailsResponse;
import com.zaltavik.capp.model.bean.response.MessageSetResponseBean;
import com.zaltavik.capp.presenter.message.NewMessagePresenter;
import com.zaltavik.capp.ui.message.adapter.NewMessageHomeListAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.List;

/**
 * 消息中心: one row per message type with its latest message; a row opens the messages of that
 * type, the title bar opens the message settings. The list is reloaded when the screen comes back,
 * so read states are current.
 */
public class NewMessageCenterActivity extends RootActivity<NewMessagePresenter> implements NewMessageContract.View {

    private SmartRefreshLayout refreshLayout;
    private NewMessageHomeListAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_new_message_center;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "消息中心";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        // Set before the base initEventAndData runs, so that setup can use the empty-message
        // layout for this screen's empty state.
        setErrorResource(R.layout.view_empty_message);
        super.initEventAndData();

        RecyclerView recyclerView = findViewById(R.id.view_main);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new NewMessageHomeListAdapter(R.layout.item_new_message_home_list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // getItem gives null for a position outside the data, and such taps are ignored.
                MessageCenterResponse.ActList item = adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Only the row's msg_type is passed, under the "message_type" extra.
                new StartActivityUtil(mContext, NewMessageListActivity.class)
                        .putExtra("message_type", item.getMsg_type())
                        .startActivity(true);
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout = findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is used, with no paging; each answer replaces the list as a whole.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> mPresenter.messageCenter(1));

        findViewById(R.id.tv_setting).setOnClickListener(view -> {
            if (!AntiShake.check(view.getId())) {
                new StartActivityUtil(mContext, MessageSetCenterActivity.class).startActivity(true);
            }
        });

        LoadingDialogUtils.show(mContext);
        mPresenter.messageCenter(1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // No loading dialog is shown here, so the reload on return runs without blocking the
        // screen.
        mPresenter.messageCenter(1);
    }

    @Override
    public void showMessageCenter(List<MessageCenterResponse.ActList> beans) {
        LoadingDialogUtils.dismissDialog_ios();
        // Every answer ends the refresh indicator, whichever of the three paths made the request.
        refreshLayout.finishRefresh();
        adapter.setNewData(beans);
        // This is checked after setNewData, so an empty answer shows view_empty_message and any
        // rows show the list.
        if (adapter.getData().size() > 0) {
            stateMain();
        } else {
            stateEmpty();
        }
    }

    @Override
    public void showMessageCenterError() {
        // On error the earlier rows and state stay; only the refresh indicator is stopped.
        refreshLayout.finishRefresh();
    }

    @Override
    public void messageClearSuccess(String result) {
    }

    @Override
    public void showMemberMsgReceiveInfo(MessageSetResponseBean str) {
    }

    @Override
    public void showMessageSetMsgReceive(String str) {
    }

    @Override
    public void showMessageSetMsgReceiveError(String str) {
    }

    @Override
    public void showMessageMessageList(List<MessageDetailsResponse> data) {
    }

    @Override
    public void showMessageMessageListError() {
    }
}
