/*
 * Shows one claimed store's details, loaded from the presenter by the store_id extra when the
 * screen opens and again on refreshData. The result fills the logo, the name, the address and the
 * three profit figures. It also keeps the qualification image string for the qualification screen.
 * Taps on the profit and qualification rows go through one handler that drops repeated clicks.
 */
package com.zaltavik.capp.ui.mystores.activity;

import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mystores.MyStoreDetailsContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.MyStoreDetailsBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.presenter.mystores.MyStoreDetailsPresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

/**
 * 门店详情 of the claimed store of extra store_id: logo, name, address and profits; leads to the
 * profit details and to the business qualification images.
 */
public class MyStoreDetailsActivity extends BaseActivity<MyStoreDetailsPresenter> implements MyStoreDetailsContract.View {

    private String storeId;
    /**
     * Comma-separated qualification image urls of the loaded store.
     */
    private String qualificationImage;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_store_details;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "门店详情";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        // A missing extra leaves storeId null, and the null is passed to the presenter as it is.
        storeId = getIntent().getStringExtra("store_id");
        findViewById(R.id.layout_profit).setOnClickListener(this::doClick);
        findViewById(R.id.layout_qualification).setOnClickListener(this::doClick);
        LoadingDialogUtils.show(mContext);
        mPresenter.getStoreInfo(storeId);
    }

    private void doClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.layout_profit) {
            // The profit screen is opened without the store id.
            new StartActivityUtil(mContext, MyStoreProfitActivity.class).startActivity(true);
        } else if (view.getId() == R.id.layout_qualification) {
            // Before the info has loaded, qualificationImage is still null, and the screen
            // receives StringUtil's null-safe string instead.
            new StartActivityUtil(mContext, MyStoreQualificationActivity.class)
                    .putExtra("store_qualification", StringUtil.getNoNullString(qualificationImage))
                    .startActivity(true);
        }
    }

    @Override
    public void showStoreInfo(MyStoreDetailsBean bean) {
        // The loading dialog closes before the null check, so a null result does not leave it
        // open. The views then keep their previous text.
        LoadingDialogUtils.dismissDialog_ios();
        if (bean == null) {
            return;
        }
        qualificationImage = bean.getQualification_image();
        ImageLoader.load(mContext, bean.getLogo(), findViewById(R.id.iv_logo));
        ((TextView) findViewById(R.id.tv_store_name)).setText(StringUtil.getNoNullString(bean.getStore_name()));
        ((TextView) findViewById(R.id.tv_address)).setText(StringUtil.getNoNullString(bean.getAddress()));
        ((TextView) findViewById(R.id.tv_today_profit)).setText(StringUtil.getNoNullString(bean.getToday_profit()));
        ((TextView) findViewById(R.id.tv_month_profit)).setText(StringUtil.getNoNullString(bean.getMonth_profit()));
        ((TextView) findViewById(R.id.tv_all_profit)).setText(StringUtil.getNoNullString(bean.getAll_profit()));
    }

    @Override
    public void refreshData() {
        // Reloads without showing the loading dialog; showStoreInfo dismisses it anyway.
        mPresenter.getStoreInfo(storeId);
    }

    @Override
    public void showClaimStoreFundListSuccess(RedBeanDetailsResponBean beans) {
    }

    @Override
    public void showClaimStoreFundListError() {
    }
}
