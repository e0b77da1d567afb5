/*
 * Dividend rights screen: a summary header above two tabbed RedBeanFragment lists.
 * initEventAndData styles the toolbar in white, builds the tabs in initFragment, and requests the
 * summary. The presenter answers through showStockDetail, which fills the five header values.
 * refreshData repeats that request, and the two buttons open the rules page or the conversion
 * screen.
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
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.RedBeanHomeContract;
import com.zaltavik.capp.model.bean.response.ConverseOpenGroupInfoResponBean;
import com.zaltavik.capp.model.bean.response.ConverseStockInfoResponBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RuleBean;
import com.zaltavik.capp.model.bean.response.WaterDetailsResponBean;
import com.zaltavik.capp.model.http.response.BaseResponse;
import com.zaltavik.capp.presenter.mine.RedBeanHomePresenter;
import com.zaltavik.capp.ui.main.adapter.MyPagerAdapter;
import com.zaltavik.capp.ui.mine.fragment.RedBeanFragment;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class NewStockDetailsHomeActivity extends BaseActivity<RedBeanHomePresenter> implements RedBeanHomeContract.View {

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.xtabLayout)
    XTabLayout xtabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.tv_stocks_num)
    TextView tvStocksNum;
    @BindView(R.id.tv_stocks_total)
    TextView tvStocksTotal;
    @BindView(R.id.tv_total_profit)
    TextView tvTotalProfit;
    @BindView(R.id.tv_month_profit)
    TextView tvMonthProfit;
    @BindView(R.id.tv_profit)
    RTextView tvProfit;

    /**
     * Tab titles and tab fragments, kept in step by index. initFragment fills both and hands both
     * to MyPagerAdapter.
     */
    private List<String> strList;
    private List<Fragment> fragmentList;
    /**
     * The number of titles sets the number of tabs.
     */
    private String[] list_Title = {"分红权明细", "分红权收益"};


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * The fragments are created before the summary request is sent. The header fields are filled
     * only later, when showStockDetail is called back.
     */
    @Override
    protected void initEventAndData() {
        mToolbar.setBackground(null);
        mToolbar.setNavigationIcon(R.mipmap.icon_back_white);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvTitle.setText("分红权");
        tvTitleRight.setText("规则");
        tvTitleRight.setVisibility(View.VISIBLE);
        initFragment();
        mPresenter.getStockDetail();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .init();
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        strList = new ArrayList<>();
        // Each title index i becomes redbean_type i + 2: "分红权明细" gets 2 and "分红权收益" gets 3. Every
        // tab also gets diamonds_or_redbean 1.
        for (int i = 0; i < list_Title.length; i++) {
            strList.add(list_Title[i]);
            RedBeanFragment redBeanFragment = new RedBeanFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("diamonds_or_redbean", 1);
            // 各标签页的记录类型从2开始
            bundle.putInt("redbean_type", i + 2);
            redBeanFragment.setArguments(bundle);
            fragmentList.add(redBeanFragment);
        }
        //设置当前显示第一个页面
        viewpage.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), 0, fragmentList, strList));
        //为 tablayout与 viewPager进行关联.
        xtabLayout.setupWithViewPager(viewpage);

    }


    @OnClick({
            R.id.tv_title_right,
            R.id.tv_conversion})
    public void doClick(View view) {
        //过滤频繁点击
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title_right:
                // Unlike the bonus bean rules link, no weburl_title extra is passed here.
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", "https://app.example/rule/dividendRights")
                        .startActivity(true);
                break;
            case R.id.tv_conversion:
                new StartActivityUtil(mContext, WaterAndRedbeanIncreaseActivity.class)
                        .putExtra("water_redbean_type", 1)
                        .startActivity(true);
                break;
            default:
                break;
        }

    }


    @Override
    public void showStockDetail(RedBeanDetailsResponBean stockDetail) {
        LoadingDialogUtils.dismissDialog_ios();
        if (stockDetail == null) {
            return;
        }
        try {
            tvMonthProfit.setText("+" + stockDetail.getMonth_benefits());
            tvTotalProfit.setText("+" + stockDetail.getAll_benefits());
            tvStocksTotal.setText(stockDetail.getAll_member_stock());
            tvStocksNum.setText(stockDetail.getMember_stock());
            tvProfit.setText(stockDetail.getProfit());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_stock_details_home;
    }

    @Override
    public void showContent(List<RedBeanDetailsResponBean> list) {
        // Only closes the loading dialog; the list passed in is not shown on this screen.
        LoadingDialogUtils.dismissDialog_ios();

    }


    @Override
    protected void intSmartRefreshLayout() {

    }


    @Override
    public void ptiredeanProportion(BaseResponse redeanProportionBean) {

    }

    @Override
    public void showPtiguize(RuleBean ruleBean) {

    }

    @Override
    public void increaseSuccess() {

    }

    @Override
    public void refreshData() {
        // Guards against a null presenter before repeating the summary request.
        if (mPresenter != null) {
            mPresenter.getStockDetail();
        }
    }

    @Override
    public void showContentError() {

    }

    @Override
    public void showBonusBeanDetail(RedBeanDetailsResponBean bonusBeanBean) {

    }

    @Override
    public void showConverseStockInfo(ConverseStockInfoResponBean stockInfo) {

    }

    @Override
    public void showIntegralDetail(ConverseOpenGroupInfoResponBean openGroupInfoResponBean) {

    }

    @Override
    public void showIntegralOutSuccess() {

    }

    @Override
    public void showWaterContent(List<RedBeanDetailsResponBean> list) {

    }

    @Override
    public void showWaterDetails(WaterDetailsResponBean waterDetailsResponBean) {
        if (waterDetailsResponBean == null) {
            StyleableToast.makeText(mContext, "信息获取失败", Toast.LENGTH_SHORT, R.style.mytoast).show();
            return;
        }
    }
}
