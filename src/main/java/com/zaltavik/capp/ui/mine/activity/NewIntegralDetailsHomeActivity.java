/*
 * Shows the user's point balance and locked points with two list tabs, and drives a daily unlock
 * button whose state comes from the server. On start it builds the tab pages and asks the
 * presenter for the exchange info. showConverseWaterDropInfo stores the rates and advert id, fills
 * the labels, and either enables the unlock button or starts a countdown that enables it later. A
 * tap on the button sends the unlock request, and unlockWaterDropSuccess re-requests the info so
 * the button state is rebuilt from fresh data. The countdown timer is shared state; it is
 * cancelled before each replacement and on destroy.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zaltavik.capp.base.contract.mine.NewIntegralDetailsHomeContract;
import com.zaltavik.capp.model.bean.response.NewWaterDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RuleBean;
import com.zaltavik.capp.presenter.mine.NewIntegralDetailsHomePresenter;
import com.zaltavik.capp.ui.home.activity.RuleActivity;
import com.zaltavik.capp.ui.mine.fragment.RedBeanFragment;
import com.zaltavik.capp.ui.taobao.adapter.MyCustomPagerAdapter;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TimeUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class NewIntegralDetailsHomeActivity extends BaseActivity<NewIntegralDetailsHomePresenter> implements NewIntegralDetailsHomeContract.View {
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    private List<Fragment> fragmentList;
    private List<String> strList;

    @BindView(R.id.xtabLayout)
    XTabLayout xtabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.tv_my_water)
    TextView tvMyWater;
    @BindView(R.id.tv_my_water_lab)
    TextView tvMyWaterLab;
    @BindView(R.id.tv_froze_water)
    TextView tvFrozeWater;
    @BindView(R.id.layout_locked_water)
    LinearLayout layoutLockedWater;
    @BindView(R.id.tv_ratio)
    TextView tvRatio;
    @BindView(R.id.tv_unlocking)
    TextView tvUnlocking;
    @BindView(R.id.tv_increase)
    TextView tvIncrease;


    /**
     * All four are filled only by showConverseWaterDropInfo; until the response arrives they are
     * null, so tv_increase passes nulls on and a tap on tv_unlocking makes no request.
     */
    private String water_drop_give_rate, water_drop_out_rate,androidAdvertId,waterDrop;

    /**
     * Tab titles in page order; index i becomes redbean_type i + 1 in initFragment.
     */
    private String[] list_Title = {"积分明细", "锁定积分"};
    // 定时器
    private CountDownTimer countDownTimer;
    private boolean isCanShow = false;//是否可见
    private boolean isLoadSuccess;//是否初始化成功

    @Override
    protected int getLayout() {
        return R.layout.activity_new_water_details_home;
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
        isCanShow = false;

        mToolbar.setBackground(null);
        mToolbar.setNavigationIcon(R.mipmap.icon_back_white);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvTitle.setText("积分");
        tvTitleRight.setText("规则");
        tvTitleRight.setVisibility(View.VISIBLE);

        // The header figures and unlock button keep their layout defaults until
        // showConverseWaterDropInfo runs with the presenter's answer to the request below.
        initFragment();
        //获取兑换积分比例
        mPresenter.getConverseWaterDropInfo();
    }

    /**
     * Creates one RedBeanFragment per title, each given diamonds_or_redbean 3 and redbean_type 1
     * for the first tab or 2 for the second. It then attaches the pager to the tab strip and
     * replaces every tab with the adapter's custom view holding a title and an icon.
     */
    private void initFragment() {
        fragmentList = new ArrayList<Fragment>();
        strList = new ArrayList<String>();
        for (int i = 0; i < list_Title.length; i++) {
            strList.add(list_Title[i]);
            RedBeanFragment fragment = new RedBeanFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("diamonds_or_redbean", 3);
            bundle.putInt("redbean_type", i + 1);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        MyCustomPagerAdapter adapter = new MyCustomPagerAdapter(getSupportFragmentManager(), mContext, 0, fragmentList, strList);
        viewpage.setAdapter(adapter);
        xtabLayout.setupWithViewPager(viewpage);
        // setupWithViewPager creates the tabs, so the custom views can only be set after it.
        for (int i = 0; i < xtabLayout.getTabCount(); i++) {
            XTabLayout.Tab tabAt = xtabLayout.getTabAt(i);
            if (tabAt != null)
                tabAt.setCustomView(adapter.getOrderTabView(i));
        }
        // The first tab was selected before the listener below was added, so it gets the selected
        // look (blue bold title, visible icon) by hand here.
        XTabLayout.Tab firstTab = xtabLayout.getTabAt(0);
        View tabView = firstTab.getCustomView();
        TextView tvTabTitle = tabView.findViewById(R.id.tv_title);
        ImageView ivTabIcon = tabView.findViewById(R.id.iv_tab_icon);
        tvTabTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_4378ff));
        tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ivTabIcon.setVisibility(View.VISIBLE);

        // Selected and unselected tabs swap colour, weight and icon visibility; INVISIBLE keeps
        // the icon's space so the tab widths do not shift.
        xtabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                TextView tvTabTitle = tabView.findViewById(R.id.tv_title);
                ImageView ivTabIcon = tabView.findViewById(R.id.iv_tab_icon);
                tvTabTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_4378ff));
                tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivTabIcon.setVisibility(View.VISIBLE);

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                TextView tvTabTitle = tabView.findViewById(R.id.tv_title);
                ImageView ivTabIcon = tabView.findViewById(R.id.iv_tab_icon);
                tvTabTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
                tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ivTabIcon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });

    }

    @OnClick({R.id.tv_title_right, R.id.tv_unlocking, R.id.tv_increase})
    public void doClick(View view) {
        // When AntiShake.check returns true for this id the tap is dropped, on top of the
        // binding's own debouncing.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {

            case R.id.tv_title_right://规则
                // Opens the rule page in the in-app web view with a fixed address and title.
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", "https://app.example/rule/integral")
                        .putExtra("weburl_title","规则")
                        .startActivity(true);
                break;
            // A tap sends the unlock request when an advert id is known.
            case R.id.tv_unlocking://解锁积分
                if (!TextUtils.isEmpty(androidAdvertId)) {
                    // The dialog opened here is closed by unlockWaterDropSuccess.
                    LoadingDialogUtils.show(mContext);
                    mPresenter.unlockWaterDrop(androidAdvertId, "1");
                }
                break;
            case R.id.tv_increase://增加积分
                // Hands over the balance and both rate strings exactly as the server sent them,
                // without parsing.
                new StartActivityUtil(mContext, NewIntegralIncreaseActivity.class)
                        .putExtra("water_number",waterDrop)
                        .putExtra("WATER_DROP_GIVE_RATE", water_drop_give_rate)
                        .putExtra("WATER_DROP_OUT_RATE", water_drop_out_rate)
                        .startActivity(true);
                break;
        }
    }

    /**
     * 获得积分规则
     *
     * @param responBean
     */
    @Override
    public void showPtiguize(RuleBean responBean) {
        // The dialog is closed before the null check, so it never stays up on an empty result.
        LoadingDialogUtils.dismissDialog_ios();
        if (responBean == null) {
            StyleableToast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT, R.style.mytoast).show();
            return;
        }
        // The rule body arrives as a list and is joined into one string by StringUtil before being
        // passed as an extra.
        new StartActivityUtil(mContext, RuleActivity.class)
                .putExtra("rule_title", responBean.getTitle())
                .putExtra("rule_content", StringUtil.getStringByStringList(responBean.getContent()))
                .startActivity(true);
    }

    //获取兑换积分比例
    @Override
    public void showConverseWaterDropInfo(NewWaterDetailsResponBean responBean) {
        // A null response leaves all fields and views unchanged, including any running countdown.
        if (responBean == null) return;
        // Everything runs inside one try, so an exception midway keeps the fields and labels set
        // so far and skips the rest, including the button state.
        try {
            // The fields are stored before any view is touched, so doClick can use them even if a
            // later step fails.
            water_drop_give_rate = responBean.getWater_drop_give_rate();
            water_drop_out_rate = responBean.getWater_drop_out_rate();
            androidAdvertId = responBean.getAndroid_advert_id();
            waterDrop=responBean.getWater_drop();
            tvMyWater.setText(responBean.getWater_drop());
            tvFrozeWater.setText(responBean.getFrozen_water_drop());
            // The rate is inserted as received, so a value of 5 shows as 5% inside the sentence.
            tvRatio.setText("*您需每天点击解锁获得" + responBean.getWater_drop_unlock_rate() + "%比例释放积分");


            // is_can_unlock == 1 enables the button at once; otherwise next_unlock_at decides
            // between a countdown and an enabled button.
            if (responBean.getIs_can_unlock() == 1) {
                setCanUnlock();
            } else {
                long currentTime = System.currentTimeMillis();
                long next_uchock = TimeUtils.string2Millis(responBean.getNext_unlock_at());
                // When the next unlock time has already passed, the else branch enables the button
                // at once instead of waiting.
                if (next_uchock > currentTime) {
                    // While locked, the button is made non-clickable and greyed out; setCanUnlock
                    // reverses these changes.
                    tvUnlocking.setClickable(false);
                    tvUnlocking.setBackgroundResource(R.drawable.corner_eee_50);
                    tvUnlocking.setTextColor(ContextCompat.getColor(mContext, R.color.color_ccc));

                    long diff = next_uchock - currentTime;
                    // The older timer is cancelled first. refreshData after an unlock calls this
                    // method again, and two live timers would both write the label and call
                    // setCanUnlock.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    if (diff > 0) {
                        // Ticks every second; with diff 90000 the label counts down from 90
                        // seconds, and onFinish re-enables the button.
                        countDownTimer = new CountDownTimer(diff, 1000) {
                            public void onTick(long millisUntilFinished) {
                                tvUnlocking.setText(StringUtil.getTimeStr(millisUntilFinished));
                            }

                            public void onFinish() {
                                setCanUnlock();
                            }
                        }.start();
                    } else {
                        setCanUnlock();
                    }
                } else {
                    try {
                        setCanUnlock();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables the button; the unlock request waits for the user's tap.
     */
    public void setCanUnlock() {
        // Clickable must be restored because the locked state turned it off, and the text replaces
        // the last countdown value.
        tvUnlocking.setClickable(true);
        tvUnlocking.setText(getString(R.string.unlocking_water));
        tvUnlocking.setBackgroundResource(R.drawable.corner_4378ff_50);
        tvUnlocking.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }

    //解锁积分后
    @Override
    public void unlockWaterDropSuccess() {
        // Closes the dialog opened in doClick before reporting success.
        LoadingDialogUtils.dismissDialog_ios();
        StyleableToast.makeText(mContext, "解锁成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
        // Re-fetches the info, so the server's reply decides whether the button goes back to a
        // countdown.
        refreshData();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Registers the toolbar as the title bar so ImmersionBar offsets it by the status bar
        // height.
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .init();

    }

    @Override
    public void refreshData() {
        // After a successful unlock this re-requests the info; a missing presenter skips the call.
        if (mPresenter != null) {
            //兑换积分比例
            mPresenter.getConverseWaterDropInfo();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
