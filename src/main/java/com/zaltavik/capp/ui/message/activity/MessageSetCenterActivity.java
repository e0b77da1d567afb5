/*
 * Lists a receive switch per message type and sends each change to NewMessagePresenter, which
 * answers through the NewMessageContract.View callbacks below. Loading starts in initEventAndData
 * with memberMsgReceiveInfo. A switch change calls messageSetMsgReceive, and its success triggers
 * another memberMsgReceiveInfo, so the loading dialog shown for the change is dismissed when the
 * reloaded list arrives. The clear button calls messageClear, and its dialog closes in
 * messageClearSuccess.
 */
package com.zaltavik.capp.ui.message.activity;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.muddzdev.styleabletoast.StyleableToast;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.message.NewMessageContract;
import com.zaltavik.capp.model.bean.response.MessageCenterResponse;
import com.zaltavik.capp.model.bean.response.MessageDetailsResponse;
import com.zaltavik.capp.model.bean.response.MessageSetResponseBean;
import com.zaltavik.capp.presenter.message.NewMessagePresenter;
import com.zaltavik.capp.ui.message.adapter.NewMessageSettingListAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.List;

/**
 * 消息设置: a receive switch per message type and a button that marks all messages read. A switch
 * change is sent at once; on success the switches are reloaded, on failure they are redrawn from
 * the last loaded state.
 */
public class MessageSetCenterActivity extends BaseActivity<NewMessagePresenter> implements NewMessageContract.View {

    private NewMessageSettingListAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_message_set_center;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "消息设置";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        RecyclerView recyclerView = findViewById(R.id.rv_message_setting);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new NewMessageSettingListAdapter(R.layout.item_new_message_setting_list);
        // The first callback argument is not used. The switch state is sent as 1 for on and 0 for
        // off, with the type turned into a string, e.g. type 3 switched off sends ("3", 0).
        adapter.setMessageSettingCallback((sb, msgType, isOpen) -> {
            LoadingDialogUtils.show(mContext);
            mPresenter.messageSetMsgReceive(String.valueOf(msgType), isOpen ? 1 : 0);
        });
        recyclerView.setAdapter(adapter);

        findViewById(R.id.tv_clear).setOnClickListener(view -> {
            // A click that AntiShake.check flags for this view id is dropped, to keep repeated
            // taps from sending repeated clear requests.
            if (!AntiShake.check(view.getId())) {
                LoadingDialogUtils.show(mContext);
                mPresenter.messageClear("");
            }
        });

        LoadingDialogUtils.show(mContext);
        mPresenter.memberMsgReceiveInfo();
    }

    @Override
    public void showMemberMsgReceiveInfo(MessageSetResponseBean bean) {
        LoadingDialogUtils.dismissDialog_ios();
        // A null response leaves the current switches as they are.
        if (bean != null) {
            adapter.setNewData(bean.getList());
        }
    }

    @Override
    public void showMessageSetMsgReceive(String str) {
        StyleableToast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
        // The list is reloaded instead of keeping the local switch, so it shows what the server
        // stored; that reload's callback also closes the loading dialog.
        mPresenter.memberMsgReceiveInfo();
    }

    @Override
    public void showMessageSetMsgReceiveError(String str) {
        // Only a redraw is done, no request; the adapter's data decides how the switch is drawn
        // again.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void messageClearSuccess(String result) {
        LoadingDialogUtils.dismissDialog_ios();
        StyleableToast.makeText(mContext, "已清除未读消息", Toast.LENGTH_SHORT, R.style.mytoast).show();
    }

    /**
     * The contract is shared with the message center and message list screens; these callbacks
     * have nothing to do here.
     */
    @Override
    public void showMessageCenter(List<MessageCenterResponse.ActList> beans) {
    }

    @Override
    public void showMessageCenterError() {
    }

    @Override
    public void showMessageMessageList(List<MessageDetailsResponse> data) {
    }

    @Override
    public void showMessageMessageListError() {
    }
}
