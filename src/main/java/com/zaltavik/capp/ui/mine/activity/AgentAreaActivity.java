/*
 * Shows an agent dashboard with a profile header, agent-area labels, three sales figures and a
 * two-tab pager. initEventAndData styles the transparent toolbar, sets up pull-to-refresh and the
 * pager, then asks the presenter for data. The presenter answers through showAreaAgentData or
 * showAreaAgentDataError, and both stop the refresh spinner. Pulling down sends the same request
 * again. The apply button opens a web page whose URL carries the stored token and the current
 * time.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.AgentAreaContract;
import com.zaltavik.capp.model.bean.response.AgentAreaBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.presenter.mine.AgentAreaPresenter;
import com.zaltavik.capp.ui.main.adapter.MyPagerAdapter;
import com.zaltavik.capp.ui.mine.fragment.AgentAreaFragment;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TimeUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class AgentAreaActivity extends BaseActivity<AgentAreaPresenter> implements AgentAreaContract.View {

    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_red_package_details)
    TextView tvRedPackageDetails;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_to_apply)
    RTextView tvToApply;

    @BindView(R.id.xtabLayout)
    XTabLayout xtabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.tv_last_month_sales)
    TextView tvLastMonthSales;
    @BindView(R.id.tv_current_month_sales)
    TextView tvCurrentMonthSales;
    @BindView(R.id.tv_yesterday_sales)
    TextView tvYesterdaySales;

    @BindView(R.id.tv_township_agent)
    RTextView tvTownshipAgent;

    /**
     * 代理区县
     */
    @BindView(R.id.tv_agent_agent)
    RTextView tvAgentAgent;


    private List<Fragment> fragmentList;
    private List<String> strList;

    /**
     * The array length sets how many tabs and pages exist, and each index is passed to its
     * fragment as agentarea_type, so index 0 is the first title and index 1 is the second.
     */
    private String[] list_Title = {
            "销售额结算明细", "门店收益"
    };

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(mToolbar, true) lets ImmersionBar pad the toolbar below the status bar.
        // statusBarDarkFont(false) keeps light status icons, which match the white back icon and
        // white title set below.
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(false).init();
    }

    @Override
    protected void initEventAndData() {
        // With the background cleared, the layout behind the toolbar shows through it.
        mToolbar.setBackground(null);
        mToolbar.setNavigationIcon(R.mipmap.icon_back_white);

        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));


        // The first load calls the presenter directly instead of triggering the refresh layout, so
        // no spinner appears for it; finishRefresh in the callbacks is harmless when no refresh is
        // running.
        initRefreshLayout();
        initFragment();
        mPresenter.getAreaAgentData();

    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);//设置是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // This sends the same request as the first load. The spinner stays up until
                // showAreaAgentData or showAreaAgentDataError calls finishRefresh, so a presenter
                // path that calls neither would leave it spinning.
                mPresenter.getAreaAgentData();
            }
        });

    }


    private void initFragment() {
        fragmentList = new ArrayList<>();
        strList = new ArrayList<>();
        // With the two titles this builds fragments with agentarea_type 0 and 1 and adds the
        // titles in the same order, so tab i and page i always match.
        for (int i = 0; i < list_Title.length; i++) {
            strList.add(list_Title[i]);
            AgentAreaFragment fragment = new AgentAreaFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("agentarea_type", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the FragmentPagerAdapter mode in which pages get
        // setUserVisibleHint calls as they become visible, rather than having their lifecycle
        // capped at RESUMED.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, fragmentList, strList);
        viewpage.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter, so it has to run after setAdapter.
        xtabLayout.setupWithViewPager(viewpage);
    }

    @OnClick({R.id.tv_to_apply})
    public void doClick(View view) {
        if (AntiShake.check(view.getId())) return;    //判断是否多次点击
        if (view.getId() == R.id.tv_to_apply) {
            // The token is read at click time, so the page gets whatever token is stored now. The
            // et parameter adds the current time in milliseconds.
            String token = App.getAppComponent().preferencesHelper().getToken();
            new StartActivityUtil(mContext, MyWebviewActivity.class)
                    .putExtra("url", "https://web.example/joinUs" + "?token=" + token + "&et=" + TimeUtils.getNowMills())
                    .putExtra("weburl_title", "加入我们")
                    .putExtra("web_type", 2)
                    .startActivity(true);
        }
    }

    @Override
    protected void intSmartRefreshLayout() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_agent_area;
    }

    @Override
    protected String getTitleStrText() {
        return "代理中心";
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showAreaAgentData(AgentAreaBean bean) {
        // The spinner is stopped before the null check, so a null response still ends a
        // pull-to-refresh.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
        if (bean == null) return;
        // Skipping both the memory cache and the disk cache makes Glide fetch the avatar fresh on
        // every refresh, so a changed image at the same URL still shows. The same drawable serves
        // as placeholder and error image.
        Glide.with(mContext).load(bean.getHead_image_url()).placeholder(R.mipmap.icon_ewhj_big)
                .error(R.mipmap.icon_ewhj_big)
                .skipMemoryCache(true)//不使用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivHeader);

        // A null or empty nickname falls back to the default label. The result is then passed
        // through StringUtil.getLengthTextByStr with 20 before it is displayed.
        String name = "";
        if (TextUtils.isEmpty(bean.getNickname())) {
            name = "用户";
        } else {
            name = bean.getNickname();
        }

        name = StringUtil.getLengthTextByStr(name, 20);
        tvName.setText(name);

        tvTownshipAgent.setText(StringUtil.getNoNullString(bean.getAgent_area()));

        // If both areas are set, the apply button is hidden, tvTownshipAgent shows the street area
        // and tvAgentAgent shows the agent area. If only one is set, the apply button shows,
        // tvAgentAgent is hidden and tvTownshipAgent shows whichever area exists. If neither is
        // set, both labels are hidden. For example, agent_area "A" with an empty street area shows
        // the apply button and "A" in tvTownshipAgent.
        if (!TextUtils.isEmpty(bean.getAgent_area()) && !TextUtils.isEmpty(bean.getStreet_agent_area())) {
            tvToApply.setVisibility(View.GONE);
            tvTownshipAgent.setVisibility(View.VISIBLE);
            tvAgentAgent.setVisibility(View.VISIBLE);
            tvTownshipAgent.setText(bean.getStreet_agent_area());
            tvAgentAgent.setText(bean.getAgent_area());
        } else {
            tvToApply.setVisibility(View.VISIBLE);
            tvAgentAgent.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getAgent_area())) {
                tvTownshipAgent.setVisibility(View.VISIBLE);
                tvTownshipAgent.setText(bean.getAgent_area());
            } else if (!TextUtils.isEmpty(bean.getStreet_agent_area())) {
                tvTownshipAgent.setVisibility(View.VISIBLE);
                tvTownshipAgent.setText(bean.getStreet_agent_area());
            } else {
                tvTownshipAgent.setVisibility(View.GONE);
            }
        }

        // getNoNullString guards each sales value, so a missing field does not reach setText as
        // null.
        tvLastMonthSales.setText(StringUtil.getNoNullString(bean.getLast_month_sales()));
        tvCurrentMonthSales.setText(StringUtil.getNoNullString(bean.getMonth_sales()));
        tvYesterdaySales.setText(StringUtil.getNoNullString(bean.getYesterday_sales()));

    }

    @Override
    public void showAreaAgentDataError() {
        // On failure only the spinner is stopped, and whatever values were shown before stay on
        // screen.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    @Override
    public void showAreaAgentList(RedBeanDetailsResponBean res) {

    }

    @Override
    public void showAreaAgentListError() {

    }

    @Override
    public void refreshData() {

    }
}
