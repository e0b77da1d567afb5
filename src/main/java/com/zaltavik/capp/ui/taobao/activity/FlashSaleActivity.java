/*
 * Shows flash sales as one tab per time slot, each tab backed by a FlashSaleFragment in a
 * ViewPager. On start the screen asks the presenter for the slot list. showFlashInfo hands that
 * list, with the response's aid and timestamp, to initFragment. initFragment builds one fragment
 * and one tab label per slot and marks each slot as ended, upcoming or running by comparing the
 * response time with the slot's start and end. It then opens the pager on the running slot and
 * restyles the custom tab views as tabs are selected and unselected.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.taobao.FlashSaleContract;
import com.zaltavik.capp.model.bean.local.PageTabInfo;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.FlsahSaleIndexResponBean;
import com.zaltavik.capp.presenter.taobao.FlashSalePresenter;
import com.zaltavik.capp.ui.taobao.adapter.MyCustomPagerAdapter;
import com.zaltavik.capp.ui.taobao.fragment.FlashSaleFragment;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

//限时抢购
public class FlashSaleActivity extends BaseActivity<FlashSalePresenter> implements FlashSaleContract.View {
    @BindView(R.id.xtabLayout)
    XTabLayout xtabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Both lists are rebuilt on each initFragment call and passed to the pager adapter in slot
     * order.
     */
    private List<Fragment> fragmentList;
    private List<String> list_Title;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar).init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_flash_sale;
    }

    @Override
    protected void initEventAndData() {
        mToolbar.setBackground(null);
        mToolbar.setNavigationIcon(R.mipmap.icon_back_white);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvTitle.setText("限时抢购");

        // Dismissed as soon as showFlashInfo runs, whatever the response.
        LoadingDialogUtils.show(mContext);
        mPresenter.getFlashInfo();
    }

    /**
     * 限时抢购的信息
     *
     * @param info 返回信息
     */
    @Override
    public void showFlashInfo(FlsahSaleIndexResponBean info) {
        LoadingDialogUtils.dismissDialog_ios();
        // A null response or an empty slot list leaves the screen with no tabs.
        if (info == null || info.getH_json() == null || info.getH_json().isEmpty()) {
            return;
        }

        initFragment(info.getAid(), info.getTimestamp(), info.getH_json());
    }

    private void initFragment(String aid, String timestamp, List<FlsahSaleIndexResponBean> timeList) {
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();

        List<PageTabInfo> list = new ArrayList<>();
        int index_now = 0;
        for (int i = 0; i < timeList.size(); i++) {
            FlsahSaleIndexResponBean bean = timeList.get(i);
            PageTabInfo pageTabInfo = new PageTabInfo();
            pageTabInfo.setTitle(bean.getTitle());
            // The tab title comes from the slot title, while the pager's title list gets desc.
            list_Title.add(bean.getDesc());
            //判断这一时间的抢购是否已开始 进行中 已结束 那个是进行中的 取第几个
            long startTime = TimeUtils.string2Millis(bean.getStart_time());
            long endTime = TimeUtils.string2Millis(bean.getEnd_time());

            // Appending "000" turns the response timestamp from seconds into milliseconds, to
            // compare with the string2Millis values; for example "1234" becomes 1234000.
            long now = StringUtil.getLongByString(timestamp + "000");
            FlashSaleFragment fragment = new FlashSaleFragment();
            Bundle bundle = new Bundle();
            // Ended and running slots both get flash_sale_is_rush 1, and upcoming ones get 0. A
            // time exactly equal to startTime or endTime counts as running.
            if (now > endTime) {//已结束
                bundle.putInt("flash_sale_is_rush", 1);
                pageTabInfo.setSubTitle("已开抢");
            } else {
                if (now < startTime) {//即将开始
                    bundle.putInt("flash_sale_is_rush", 0);
                    pageTabInfo.setSubTitle("即将开抢");
                } else {//抢购中
                    bundle.putInt("flash_sale_is_rush", 1);
                    pageTabInfo.setSubTitle("抢购中");
                    // If several slots are running, the last one wins; if none is, index_now stays
                    // 0 and the first tab opens.
                    index_now = i;
                }
            }
            list.add(pageTabInfo);
            bundle.putString("flash_sale_aid", aid);
            bundle.putString("flash_sale_key", bean.getKey());
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        try {
            // More than four tabs scroll; four or fewer share the width.
            if (fragmentList.size() > 4) {
                xtabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
            } else {
                xtabLayout.setTabMode(XTabLayout.MODE_FIXED);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final MyCustomPagerAdapter adapter = new MyCustomPagerAdapter(getSupportFragmentManager(), mContext, 0, fragmentList, list_Title, list);
        viewpage.setAdapter(adapter);
        viewpage.setOffscreenPageLimit(2);

        xtabLayout.setupWithViewPager(viewpage);

        // The adapter's custom tab views replace the default ones; the selection listener below
        // reads tv_time and tv_status from them.
        for (int i = 0; i < xtabLayout.getTabCount(); i++) {
            XTabLayout.Tab tab = xtabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));//自定义Tab布局
            }
        }

        // Tab 0 is already selected before the listener is added, so its highlight is applied by
        // hand here. When index_now is not 0, setCurrentItem below fires the listener, which mutes
        // tab 0 and highlights the running slot.
        View inflate = xtabLayout.getTabAt(0).getCustomView();
        TextView tvTime = inflate.findViewById(R.id.tv_time);
        TextView tvStatus = inflate.findViewById(R.id.tv_status);
        tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_4378ff));
        tvStatus.setBackgroundResource(R.drawable.corner_white_50);

        xtabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tvTime = view.findViewById(R.id.tv_time);
                TextView tvStatus = view.findViewById(R.id.tv_status);
                tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_4378ff));
                tvStatus.setBackgroundResource(R.drawable.corner_white_50);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tvTime = view.findViewById(R.id.tv_time);
                TextView tvStatus = view.findViewById(R.id.tv_status);
                tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_c5d5ff));
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_c5d5ff));
                tvStatus.setBackgroundResource(R.drawable.corner_5e8bff_50);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // A failure here is only logged, and the pager stays on the first tab.
        try {
            viewpage.setCurrentItem(index_now);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 预约提醒
     */
    @Override
    public void openFlashRemindSuccess() {

    }

    /**
     * 限时抢购商品列表
     *
     * @param info 返回信息
     */
    @Override
    public void showFlashGoodListSuccess(List<CouponGoodsResponseDetailsBean> info) {

    }

    /**
     * These contract callbacks have empty bodies in this activity.
     */
    @Override
    public void showFlashGoodListError() {

    }

    @Override
    public void refreshData(String goodsId) {

    }
}
