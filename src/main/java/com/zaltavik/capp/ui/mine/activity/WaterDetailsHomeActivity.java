/*
 * Shows the user's diamond balance and its net value, with two tabbed record pages and buttons for
 * adding diamonds or reading the rules. initEventAndData styles the toolbar, builds the two pages
 * in initFragment, then asks the presenter for the balance. The reply arrives in
 * showIntegralDetail, which fills the header and keeps two values in fields that the tv_increase
 * click later forwards to DiamondsIncreaseActivity. The rules button shows a loading dialog before
 * calling getPtiguize, and showPtiguize closes it again. Most of the other contract callbacks are
 * left empty.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.muddzdev.styleabletoast.StyleableToast;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.RedBeanHomeContract;
import com.zaltavik.capp.model.bean.request.OperationRuleRequestBean;
import com.zaltavik.capp.model.bean.response.ConverseOpenGroupInfoResponBean;
import com.zaltavik.capp.model.bean.response.ConverseStockInfoResponBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RuleBean;
import com.zaltavik.capp.model.bean.response.WaterDetailsResponBean;
import com.zaltavik.capp.model.http.response.BaseResponse;
import com.zaltavik.capp.presenter.mine.RedBeanHomePresenter;
import com.zaltavik.capp.ui.home.activity.RuleActivity;
import com.zaltavik.capp.ui.main.adapter.MyPagerAdapter;
import com.zaltavik.capp.ui.mine.fragment.RedBeanFragment;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TimeUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class WaterDetailsHomeActivity extends BaseActivity<RedBeanHomePresenter> implements RedBeanHomeContract.View {
    /**
     * Pages for the ViewPager, built once in initFragment in the same order as list_Title.
     */
    private List<Fragment> fragmentList;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.xtabLayout)
    XTabLayout xtabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.tv_my_water)
    TextView tvMyWater;
    @BindView(R.id.tv_netvalue_lab)
    TextView tvNetvalueLab;
    @BindView(R.id.tv_netvalue)
    TextView tvNetvalue;

    /**
     * Tab labels; the tab at index i gets redbean_type i + 1, so the first is 1 and the second is
     * 2.
     */
    private String[] list_Title = {"钻石明细", "历史净值"};
    private List<String> strList;
    /**
     * Raw balance string from the latest showIntegralDetail; it stays null until that reply
     * arrives, and tv_increase forwards whatever it holds.
     */
    private String integral;//钻石积分
    /**
     * Net value already formatted by StringUtil.getFiveByFloat; like integral, it is null until
     * the first reply.
     */
    private String current_integral_worth;

    @Override
    protected int getLayout() {
        return R.layout.activity_water_details_home;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void intSmartRefreshLayout() {

    }

    @Override
    protected void initEventAndData() {
        mToolbar.setBackground(null);
        mToolbar.setNavigationIcon(R.mipmap.icon_fan_white);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvTitle.setText(getString(R.string.pintuan_order_water));

        tvTitleRight.setText("规则");
        tvTitleRight.setVisibility(View.VISIBLE);

        initFragment();
        // The result comes back through showIntegralDetail, not as a return value.
        mPresenter.integralDetail();//查询钻石明细
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        strList = new ArrayList<>();
        for (int i = 0; i < list_Title.length; i++) {
            strList.add(list_Title[i]);
            RedBeanFragment fragment = new RedBeanFragment();
            Bundle bundle = new Bundle();
            // Every page gets diamonds_or_redbean 2; only redbean_type changes, and it tells the
            // two pages apart.
            bundle.putInt("diamonds_or_redbean", 2);
            bundle.putInt("redbean_type", i + 1);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // strList is passed along with the pages, so the adapter has the tab titles in the same
        // order.
        viewpage.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), 0, fragmentList, strList));
        // The tabs take their labels from the adapter's titles and stay in step with the pager's
        // swipes.
        xtabLayout.setupWithViewPager(viewpage);
    }

    @OnClick({R.id.tv_increase, R.id.tv_title_right})
    public void doClick(View view) {
        // A repeat click on the same id is dropped here, so only one screen or one rules request
        // starts.
        if (AntiShake.check(view.getId())) {   //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_increase:
                new StartActivityUtil(mContext, DiamondsIncreaseActivity.class)
                        .putExtra("water_number", integral)
                        .putExtra("current_integral_worth", current_integral_worth)
                        .startActivity(true);
                break;
            case R.id.tv_title_right:
                // This dialog is closed in showPtiguize, so the rules request must report back
                // through that callback.
                LoadingDialogUtils.show(mContext);
                mPresenter.getPtiguize(OperationRuleRequestBean.INTEGRAL_TYPE);
                break;
        }
    }

    @Override
    public void refreshData() {
        // Repeats the initial balance request; the null check stops a call when no presenter is
        // set.
        if (mPresenter != null) {
            mPresenter.integralDetail();
        }
    }

    //================================================== mvp

    @Override
    public void showWaterContent(List<RedBeanDetailsResponBean> list) {

    }

    @Override
    public void showContent(List<RedBeanDetailsResponBean> list) {
        // Only closes the loading dialog; the list passed in is not shown here.
        LoadingDialogUtils.dismissDialog_ios();
    }

    @Override
    public void showContentError() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void showPtiguize(RuleBean bean) {
        LoadingDialogUtils.dismissDialog_ios();
        // A null rule produces a "no data" toast and no navigation; the dialog is already closed
        // above.
        if (bean == null) {
            StyleableToast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT, R.style.mytoast).show();
            return;
        }
        // The rule content list is joined into a single string by StringUtil before it is passed
        // as an extra.
        new StartActivityUtil(mContext, RuleActivity.class)
                .putExtra("rule_title", bean.getTitle())
                .putExtra("rule_content", StringUtil.getStringByStringList(bean.getContent()))
                .startActivity(true);
    }

    @Override
    public void showWaterDetails(WaterDetailsResponBean listData) {
        // Only a null reply is handled, with a failure toast; a non-null reply changes nothing on
        // screen.
        if (listData == null) {
            StyleableToast.makeText(mContext, "信息获取失败", Toast.LENGTH_SHORT, R.style.mytoast).show();
        }
    }

    @Override
    public void ptiredeanProportion(BaseResponse baseResponse) {

    }

    @Override
    public void increaseSuccess() {

    }

    @Override
    public void showIntegralDetail(ConverseOpenGroupInfoResponBean bean) {
        if (bean == null) {
            return;
        }
        // The fields are assigned before the views, so if the date parsing further down throws,
        // integral and current_integral_worth are still set and the tv_increase click still has
        // values.
        try {
            integral = bean.getIntegral();
            current_integral_worth = StringUtil.getFiveByFloat(bean.getCurrent_integral_worth());

            tvMyWater.setText(bean.getIntegral());
            tvNetvalue.setText(StringUtil.getFiveByFloat(bean.getCurrent_integral_worth()) + "");
            // The update time is parsed to millis and reformatted as month-day, then wrapped in
            // the label text.
            tvNetvalueLab.setText("钻石净值(" + TimeUtils.millis2String(TimeUtils.string2Millis(bean.getIntegral_worth_at()), "MM-dd") + ")更新");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showIntegralOutSuccess() {

    }

    @Override
    public void showStockDetail(RedBeanDetailsResponBean bean) {

    }

    @Override
    public void showConverseStockInfo(ConverseStockInfoResponBean bean) {

    }

    @Override
    public void showBonusBeanDetail(RedBeanDetailsResponBean bean) {

    }

}
