/*
 * Shows a screen where the user picks shopping preference tags from a wrapping tag grid and saves
 * them to the profile. At start it shows a loading dialog, asks the presenter for the tag names
 * and builds an empty adapter. showGetLikeName then fills the adapter, pre-selecting tags found in
 * the cached user info's comma-separated member_like. Tapping a tag toggles it, clear deselects
 * all tags, and submit joins the selected tags with commas. Submit needs at least four tags; it
 * stores the string in the cached user info and sends it through setMemberbase. On
 * setMemberbaseSuccess the user info is saved, an RxBus event is posted and the screen closes. The
 * other SettingContract callbacks do nothing here.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.setting.SettingContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.request.MemberbaseRequestBean;
import com.zaltavik.capp.model.bean.response.IntenestTagResponBean;
import com.zaltavik.capp.model.bean.response.OssInfoResponBean;
import com.zaltavik.capp.model.bean.response.RealNameCertificationResponBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.bean.response.VersionResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.setting.SettingPresenter;
import com.zaltavik.capp.ui.mine.adapter.ShoppingPreferencesFlexboxAdapter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @ClassName: ShoppingPreferencesActivity
 * @Description: 购物喜好标签页
 */
public class ShoppingPreferencesActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in setFlexboxRecycleView. showGetLikeName checks it for null before handing over
     * data.
     */
    private ShoppingPreferencesFlexboxAdapter shoppingPreferencesFlexboxAdapter;
    /**
     * Read from the data manager when the grid is set up and may be null. submit changes it in
     * place, and setMemberbaseSuccess writes it back to storage.
     */
    private UserInfoResponBean userInfoResponBean;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shopping_preferences;
    }

    @Override
    protected void initEventAndData() {
        // The dialog is dismissed in showGetLikeName. If tags arrived before initTag built the
        // adapter, the null check there would skip them.
        LoadingDialogUtils.show(mContext);
        mPresenter.memberGetLikeName();//获取购物喜好标签
        initTag();
    }

    private void initTag() {
        setFlexboxRecycleView();
    }

    /**
     * 展开模式获取Flexbox
     */
    public void setFlexboxRecycleView() {
        userInfoResponBean = App.getAppComponent().getDataManager().getUserInfoResponBean();
        // ROW with WRAP lays tags out left to right and wraps them onto new lines. Turning off
        // vertical scrolling keeps the grid from scrolling by itself.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        shoppingPreferencesFlexboxAdapter = new ShoppingPreferencesFlexboxAdapter(R.layout.item_interest_tag_flowlayout);
        shoppingPreferencesFlexboxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Toggles the bean inside the adapter's own list, so the selection state lives in
                // that list. notifyItemChanged redraws only that one tag.
                IntenestTagResponBean intenestTagResponBean = ((List<IntenestTagResponBean>)adapter.getData()).get(position);
                intenestTagResponBean.setSelected(!intenestTagResponBean.isSelected());
                shoppingPreferencesFlexboxAdapter.notifyItemChanged(position);
            }
        });
        recyclerView.setAdapter(shoppingPreferencesFlexboxAdapter);
    }

    @Override
    protected String getTitleStrText() {
        return "购物喜好";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this).titleBar(mToolbar, true).transparentBar().statusBarDarkFont(true).init();
    }

    @OnClick({ R.id.tv_clear, R.id.tv_submit })
    public void doClick(View view) {
        // When AntiShake.check returns true, the click is ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
        case R.id.tv_clear:
            try {
                // Any failure while clearing is only printed, so the screen stays as it is.
                List<IntenestTagResponBean> items = shoppingPreferencesFlexboxAdapter.getData();
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelected(false);
                }
                shoppingPreferencesFlexboxAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case R.id.tv_submit:
            try {
                // For example, if tags A, B, C, D and E are shown and A, C, D and E are selected,
                // tag becomes "A,C,D,E" and count is 4, so the request is sent. With three tags
                // selected, a toast is shown and nothing is sent.
                int count = 0;
                List<IntenestTagResponBean> items = shoppingPreferencesFlexboxAdapter.getData();
                String tag = "";
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        // The first selected tag starts the string, so there is no leading comma.
                        if (count == 0) {
                            tag = items.get(i).getText();
                        } else {
                            tag += ("," + items.get(i).getText());
                        }
                        count++;
                    }
                }
                if (count < 4) {
                    showShortToast("至少选择四个标签哦~");
                    return;
                }
                LoadingDialogUtils.show(mContext);
                // The in-memory user info takes the new tags now. It is written to storage only in
                // setMemberbaseSuccess.
                if (userInfoResponBean != null) {
                    userInfoResponBean.setMember_like(tag);
                }
                MemberbaseRequestBean memberbaseRequestBean = new MemberbaseRequestBean();
                memberbaseRequestBean.setType(MemberbaseRequestBean.LIKE);
                memberbaseRequestBean.setLike(tag);
                mPresenter.setMemberbase(memberbaseRequestBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        }
    }

    @Override
    public void showRealNameCertificationInfo(RealNameCertificationResponBean realNameCertificationResponBean) {

    }

    @Override
    public void showUpgradeInfo(VersionResponBean response) {

    }

    @Override
    public void bindWxSuccess() {

    }

    @Override
    public void unBindWxSuccess() {

    }

    @Override
    public void refreshMemberSetting() {

    }

    @Override
    public void setZfbInfo(String username, String userrealname) {

    }

    @Override
    public void refreshMemberHeadImage() {

    }

    @Override
    public void cancellationMemberSuccess() {

    }

    @Override
    public void loginOutSuccess(NewBaseResponse response) {

    }

    @Override
    public void loginOutError() {

    }

    @Override
    public void settingAvaterSuccess() {

    }

    @Override
    public void setMemberbaseSuccess(boolean isHead) {
        // Closes the loading dialog that was opened when submit was clicked.
        LoadingDialogUtils.dismissDialog_ios();
        showShortToast("设置成功");
        try {
            // A failure to save is only printed. The event is still posted and the screen still
            // closes.
            App.getAppComponent().getDataManager().insertUserInfoResponBean(userInfoResponBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts a SendEvent with an empty payload and code 1010, so RxBus subscribers to that code
        // can react.
        RxBus.getDefault().post(new SendEvent<>("", 1010));
        onBackPressedSupport();
    }

    @Override
    public void setMemberPrivacySuccess() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showOsstoken(OssInfoResponBean bean) {

    }

    @Override
    public void showGetLikeName(List<String> items) {
        LoadingDialogUtils.dismissDialog_ios();
        // When the list is empty, the dialog is still dismissed but the adapter keeps its current
        // data.
        if (items.isEmpty()) return;
        List<IntenestTagResponBean> intenestTagResponBeans = new ArrayList<>();

        // Stays null when there is no cached user info or its member_like is empty. In that case
        // every tag starts unselected.
        List<String> hasSelectedItem = null;//本地已选中的标签
        if (userInfoResponBean != null) {
            String interest = userInfoResponBean.getMember_like();
            if (!TextUtils.isEmpty(interest)) {
                // Splits on commas, the same separator submit uses when joining. For example,
                // "A,C,D" becomes [A, C, D]. Matching is by exact text, so a name with extra
                // spaces would not match.
                hasSelectedItem = Arrays.asList(interest.split(","));
            }
        }

        for (String item : items) {
            IntenestTagResponBean intenestTagResponBean = new IntenestTagResponBean();
            intenestTagResponBean.setText(item);
            // Only names that match an earlier choice exactly are marked selected. Every other tag
            // keeps the bean's initial state.
            if (hasSelectedItem != null && hasSelectedItem.size() > 0 && hasSelectedItem.contains(item)) {
                intenestTagResponBean.setSelected(true);
            }
            intenestTagResponBeans.add(intenestTagResponBean);
        }
        if (null != shoppingPreferencesFlexboxAdapter) {
            // setNewData replaces whatever list the adapter held before.
            shoppingPreferencesFlexboxAdapter.setNewData(intenestTagResponBeans);
        }
    }

    @Override
    public void showGetProfessionName(List<String> items) {

    }
}
