/*
 * Shows the user's diamond summary and three tabbed lists of diamond records. initEventAndData
 * styles the toolbar, builds the tabs, and asks the presenter for the summary. The result arrives
 * in showIntegralDetail, which fills the header labels and caches the balance and unit worth. The
 * increase button passes those cached values to the next screen. The rule and buy buttons open web
 * pages, and the buy page receives the stored login token and the current time. refreshData
 * repeats the summary request, and most other contract callbacks do nothing here.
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
import com.ruffian.library.widget.RTextView;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.RedBeanHomeContract;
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
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TimeUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 钻石收益明细页
 */
public class NewDiamondsDetailsHomeActivity extends BaseActivity<RedBeanHomePresenter> implements RedBeanHomeContract.View {

    private List<Fragment> fragmentList;
    /**
     * The number of entries sets the number of tabs, and each entry's index plus one becomes that
     * tab's list type.
     */
    private String[] list_Title = new String[]{"钻石明细", "钻石收益", "历史净值"};
    private List<String> strList;
    @BindView(R.id.xtabLayout)
    XTabLayout xtabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.tv_my_diamonds)
    TextView tvMyDiamonds;
    @BindView(R.id.tv_today_profit)
    TextView tvTodayProfit;
    @BindView(R.id.tv_yesterday_sales)
    RTextView tvYesterdaySales;
    /**
     * Both cached values stay null until showIntegralDetail succeeds, so an increase tap before
     * then passes null extras.
     */
    private String integral;
    //钻石  ==  积分
    private String current_integral_worth;
    @BindView(R.id.tv_netvalue)
    TextView tvNetvalue;
    @BindView(R.id.tv_total_profit)
    TextView tvTotalProfit;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @Override
    protected int getLayout() {
        return R.layout.activity_new_diamonds_details_home;
    }

    @Override
    protected void intSmartRefreshLayout() {
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Clears the toolbar background and switches the icon and title to white so they show over
        // the page header.
        mToolbar.setBackground(null);
        mToolbar.setNavigationIcon(R.mipmap.icon_fan_white_new);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvTitle.setText(getString(R.string.pintuan_order_water));
        tvTitleRight.setText("规则");
        tvTitleRight.setVisibility(View.VISIBLE);
        initFragment();
        // The reply is delivered to showIntegralDetail.
        mPresenter.integralDetail();
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        strList = new ArrayList<>();
        for (int i = 0; i < list_Title.length; i++) {
            strList.add(list_Title[i]);

            // Each tab gets its own fragment. Every fragment is marked as diamond data and told
            // which list type to load.
            RedBeanFragment fragment = new RedBeanFragment();
            /**
             * diamonds_or_redbean 2  =  钻石
             **/
            Bundle bundle = new Bundle();
            bundle.putInt("diamonds_or_redbean", 2);
            /**
             * 1   钻石明细
             * 2   钻石收益
             * 3   历史净值
             */
            bundle.putInt("redbean_type", i+1);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        viewpage.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), 0, fragmentList, strList));
        // Links the tabs to the pager so that selecting a tab changes the page.
        xtabLayout.setupWithViewPager(viewpage);
    }

    @OnClick({R.id.tv_increase, R.id.tv_buy, R.id.tv_title_right})
    public void doClick(View view) {

        // AntiShake.check drops a repeated tap on the same view id.
        if (AntiShake.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_title_right: {
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", "https://shop.example/rule/masonry")
                        .putExtra("weburl_title", "规则")
                        .startActivity(true);
            }
            break;
            case R.id.tv_increase: {
                // Passes the balance and worth cached by the last showIntegralDetail.
                new StartActivityUtil(mContext, DiamondsIncreaseActivity.class)
                        .putExtra("water_number", integral)
                        .putExtra("current_integral_worth", current_integral_worth)
                        .startActivity(true);
            }
            break;
            case R.id.tv_buy: {
                // The token is read when the button is tapped, and it is sent as a query parameter
                // with the current time in milliseconds.
                String token = App.getAppComponent().preferencesHelper().getToken();
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", "https://shop.example/masonryMall?token="+token+"&et="+ TimeUtils.getNowMills())
                        .putExtra("weburl_title", "钻石购买")
                        .startActivity(true);
            }
            break;
            default:
                break;
        }
    }

    /**
     * 规则
     */
    @Override
    public void showPtiguize(RuleBean mRuleBean) {
        // Closes the loading dialog. A null rule shows a toast; otherwise RuleActivity opens with
        // the title and with the content list joined into one string.
        LoadingDialogUtils.dismissDialog_ios();
        if (null == mRuleBean) {
            StyleableToast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT, R.style.mytoast).show();
            return;
        }
        StartActivityUtil startActivityUtil = new StartActivityUtil(mContext, RuleActivity.class);
        startActivityUtil.putExtra("rule_title", mRuleBean.getTitle());
        startActivityUtil.putExtra("rule_content", StringUtil.getStringByStringList(mRuleBean.getContent()));
        startActivityUtil.startActivity(true);
    }

    /**
     * 钻石数据
     */
    @Override
    public void showIntegralDetail(ConverseOpenGroupInfoResponBean mConverseOpenGroupInfoResponBean) {
        // A null summary leaves the header as it was.
        if (null == mConverseOpenGroupInfoResponBean) {
            return;
        }
        // A failing step stops the rest of the updates. Labels set before it keep their new text,
        // and the ones after it keep their old text.
        try {
            integral = mConverseOpenGroupInfoResponBean.getIntegral();
            // The worth is formatted once here and used both for the cached extra and for the
            // net-value label.
            current_integral_worth = StringUtil.getFiveByFloat(mConverseOpenGroupInfoResponBean.getCurrent_integral_worth());
            tvMyDiamonds.setText(mConverseOpenGroupInfoResponBean.getIntegral());
            tvNetvalue.setText("" + StringUtil.getFiveByFloat(mConverseOpenGroupInfoResponBean.getCurrent_integral_worth()));
            // Both profit figures are shown with a leading plus sign.
            tvTodayProfit.setText("+" + mConverseOpenGroupInfoResponBean.getToday_integral_profit());
            tvTotalProfit.setText("+" + mConverseOpenGroupInfoResponBean.getAll_integral_profit());
            tvYesterdaySales.setText(StringUtil.getNoNullString(mConverseOpenGroupInfoResponBean.getYesterday_sales()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .init();
    }

    @Override
    public void showContent(List<RedBeanDetailsResponBean> mRedBeanDetailsResponBeans) {
        // Only closes the loading dialog; the list data itself is not used here.
        LoadingDialogUtils.dismissDialog_ios();
    }

    @Override
    public void showBonusBeanDetail(RedBeanDetailsResponBean reportResponBean) {

    }

    @Override
    public void showWaterDetails(WaterDetailsResponBean mWaterDetailsResponBean) {
        // Only a null response produces feedback, a failure toast.
        if (null == mWaterDetailsResponBean) {
            StyleableToast.makeText(mContext, "信息获取失败", Toast.LENGTH_SHORT, R.style.mytoast).show();
        }
    }

    @Override
    public void showContentError() {

    }

    @Override
    public void refreshData() {
        // Repeats the summary request; the null check covers a call made before the presenter is
        // set.
        if (null != mPresenter) {
            mPresenter.integralDetail();
        }
    }

    @Override
    public void ptiredeanProportion(BaseResponse mBaseResponse) {

    }

    @Override
    public void showConverseStockInfo(ConverseStockInfoResponBean mConverseStockInfoResponBean) {

    }

    @Override
    public void showStockDetail(RedBeanDetailsResponBean mBaseResponse) {

    }

    @Override
    public void increaseSuccess() {

    }

    @Override
    public void showIntegralOutSuccess() {

    }

    @Override
    public void showWaterContent(List<RedBeanDetailsResponBean> mRedBeanDetailsResponBeans) {

    }

}
