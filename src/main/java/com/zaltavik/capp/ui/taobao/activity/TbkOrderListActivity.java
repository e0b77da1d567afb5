/*
 * Hosts a two-tab order list: a segmented tab bar above a non-swiping pager that holds two
 * TbkMyOrderListFragment pages built from the same good_type. initEventAndData builds the pages,
 * links tab selection to the pager and then asks the presenter for a tip. The presenter's reply
 * comes back through showTbkOrdeTip, which needs fragmentList to be filled first. Clicks on the
 * back and search icons go through doClick, and the search screen receives the same good_type.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.taobao.TbkOrderListContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.taobao.TbkOrderListPresenter;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.main.adapter.MyPagerAdapter;
import com.zaltavik.capp.ui.redenvelopes.activity.OrderSearchActivity;
import com.zaltavik.capp.ui.taobao.fragment.TbkMyOrderListFragment;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class TbkOrderListActivity extends BaseActivity<TbkOrderListPresenter> implements TbkOrderListContract.View {

    @BindView(R.id.segmentTabLayout)
    SegmentTabLayout segmentTabLayout;

    @BindView(R.id.viewpage)
    NoScrollViewPager viewpage;

    @BindView(R.id.toolbar)
    LinearLayout toolbar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Read from the launching intent in setViewpage and shared with both pages and with the search
     * screen; it stays 0 until setViewpage runs.
     */
    private int goodType;

    /**
     * The order of this array fixes the tab index: index 0 is the first title and page, and index
     * 1 is the second. Both the pager titles and the tab bar read from it.
     */
    private String[] mTitles = {"我的订单", "粉丝订单"};
    private List<Fragment> fragmentList;
    private List<String> strList;

    @Override
    protected void initEventAndData() {
        setViewpage();
    }

    @OnClick({R.id.iv_back, R.id.iv_order_search})
    public void doClick(View v) {
        // A click on a view id that AntiShake.check rejects is dropped before any action runs.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressedSupport();
                break;
            case R.id.iv_order_search:
                // Passes goodType as ORDER_TYPE, so the search screen gets the same goods type as
                // this list.
                new StartActivityUtil(mContext, OrderSearchActivity.class)
                        .putExtra("ORDER_TYPE", goodType).startActivity(true);
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(toolbar, true)
                .statusBarDarkFont(true)
                .init();
    }

    public void goShopping(View view) {
        try {//返回到主页
            RxBus.getDefault().post(new SendEvent<>("", 2009));
            App.getInstance().finishActivityNoIncloud(MainActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setViewpage() {
        fragmentList = new ArrayList<>();
        strList = new ArrayList<>();
        // The plain title is hidden so the segmented tabs take its place in the toolbar.
        tvTitle.setVisibility(View.GONE);
        segmentTabLayout.setVisibility(View.VISIBLE);
        // Defaults to 1 when the caller gave no good_type extra.
        goodType = getIntent().getIntExtra("good_type", 1);
        // Builds one fragment per title. taobao_order_type equals the loop index, so the page at
        // position 0 gets type 0 and the page at position 1 gets type 1, matching the tab
        // positions.
        for (int i = 0; i < 2; i++) {
            strList.add(mTitles[i]);
            TbkMyOrderListFragment tbkMyOrderListFragment = new TbkMyOrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("good_type", goodType);
            bundle.putInt("taobao_order_type", i);
            tbkMyOrderListFragment.setArguments(bundle);
            fragmentList.add(tbkMyOrderListFragment);
        }

        viewpage.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), 0, fragmentList, strList));

        segmentTabLayout.setTabData(mTitles);
        // A tab tap moves the pager to the same position; reselecting the current tab does
        // nothing.
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Requested last, after fragmentList is filled, because the reply writes into
        // fragmentList.get(0).
        mPresenter.getTbkOrdeTip();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showTbkOrderList(List<TbkOrderListResponBean> listBeans) {

    }

    @Override
    public void showTbkOrderListError() {

    }

    @Override
    public void refreshContent() {

    }

    @Override
    public void showOrderDeleteSuccess() {

    }

    @Override
    public void showTbkOrdeTip(NewBaseResponse tipBean) {
        // A null reply leaves the first page without a tip.
        if(tipBean == null){
            return;
        }
        // Only the first tab's page receives the tip; an exception from the cast or from getTip is
        // printed and then ignored.
        try {
            ((TbkMyOrderListFragment)fragmentList.get(0)).setTip(tipBean.getTip());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tbk_order_list;
    }
}
