/*
 * Loads one fan's details by the id in the "my_fans_mid" extra and fills the page when the
 * presenter calls showFansInfo. The loading dialog opened in initEventAndData is closed at the
 * start of showFansInfo, before the null check, so a null answer still ends the wait. Each text
 * goes through one helper that swaps null for a placeholder string, except the two dates, which
 * are formatted. The other view callbacks have empty bodies, since this screen makes a single
 * request.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.MyTeamContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.TeamInfoResponBean;
import com.zaltavik.capp.presenter.mine.MyTeamPresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StringUtil;

import java.util.List;

/**
 * One fan's details (extra "my_fans_mid"), loaded with getFansinfo.
 */
public class MyFansDetailsActivity extends BaseActivity<MyTeamPresenter> implements MyTeamContract.View {

    @Override
    protected int getLayout() {
        return R.layout.activity_my_fans_details;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "粉丝详情";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        LoadingDialogUtils.show(mContext);
        // A missing extra passes a null id straight to the presenter.
        mPresenter.getFansinfo(getIntent().getStringExtra("my_fans_mid"));
    }

    @Override
    public void showFansInfo(TeamInfoResponBean data) {
        LoadingDialogUtils.dismissDialog_ios();
        if (data == null) {
            return;
        }
        ImageLoader.load(mContext, data.getHead_image_url(), findViewById(R.id.iv_head));
        // The heading shows the remark when one is set, otherwise the nickname: an empty or null
        // remark falls back to the nickname.
        setText(R.id.tv_name, TextUtils.isEmpty(data.getRemark()) ? data.getNickname() : data.getRemark());
        setText(R.id.tv_nickname, data.getNickname());
        setText(R.id.tv_relation, data.getRelation());
        setText(R.id.tv_guide, data.getIs_shoppers());
        ((TextView) findViewById(R.id.tv_regist_at)).setText(StringUtil.getTrueTime(data.getCreated_at()));
        ((TextView) findViewById(R.id.tv_last_logged_at)).setText(StringUtil.getTrueTime(data.getLast_logged_at()));
        setText(R.id.tv_all_order_count, data.getAll_order_count());
        setText(R.id.tv_today_zt, data.getToday_zt());
        setText(R.id.tv_month_zt, data.getMonth_zt());
    }

    /**
     * Looks the view up on every call; the id must belong to a TextView in this layout, or the
     * cast throws.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(StringUtil.getNoNullString(text));
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void showFansReportSuccess(List<TeamInfoResponBean> mFansReportResponBean) {
    }

    @Override
    public void showFansReportError() {
    }

    @Override
    public void showMyteamList(TeamInfoResponBean mTeamInfoResponBean) {
    }

    @Override
    public void showMyteamListError() {
    }

    @Override
    public void showMyteamInfo(TeamInfoResponBean mTeamInfoResponBean) {
    }

    @Override
    public void showMyteamInfoError() {
    }

    @Override
    public void showEditFansRemarkSuccess(int position, String fansRemark) {
    }
}
