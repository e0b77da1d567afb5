/*
 * Shows four bottom tabs as sibling root fragments in one container, switching by showing the
 * target and hiding the fragment at prePosition, which also decides which tab label and icon get
 * the selected style. On start it registers a push listener whose opened notifications are parsed
 * from JSON and passed through a WeakHandler. It may jump to a tab requested by the launching
 * intent and, when coarse location access is granted, blanks stored address preferences and starts
 * a location request. Presenter callbacks start APK updates, tab jumps and WeChat-code member
 * requests. Back pops the stack or needs a second press within two seconds to exit.
 */
package com.zaltavik.capp.ui.main.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.badoo.mobile.util.WeakHandler;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.muddzdev.styleabletoast.StyleableToast;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.MainContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.local.PushDataResponse;
import com.zaltavik.capp.model.bean.request.LoginRequestBean;
import com.zaltavik.capp.model.bean.request.MemberbaseRequestBean;
import com.zaltavik.capp.model.bean.response.VersionResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;
import com.zaltavik.capp.presenter.home.MainPresenter;
import com.zaltavik.capp.ui.home.fragment.HomeFragment;
import com.zaltavik.capp.ui.mine.activity.OrderTabFragment;
import com.zaltavik.capp.ui.mine.fragment.MyFragment;
import com.zaltavik.capp.ui.redenvelopes.fragment.RedEvnvelopessShoppingFragment;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.PermissionUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TgSystem;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class MainActivity extends BaseActivity<MainPresenter>
        implements MainContract.View, ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_main_tab_home)
    ImageView ivMainTabHome;
    @BindView(R.id.tv_main_tab_home)
    TextView tvMainTabHome;
    @BindView(R.id.ll_main_tab_shopping)
    LinearLayout llMaintabShopping;
    @BindView(R.id.layout_goshopping)
    LinearLayout layoutGoshopping;
    @BindView(R.id.iv_main_tab_shopping)
    ImageView ivMainTabShopping;
    @BindView(R.id.tv_main_tab_shopping)
    TextView tvMainTabShopping;
    @BindView(R.id.iv_main_tab_order)
    ImageView ivMainTabOrder;
    @BindView(R.id.tv_main_tab_order)
    TextView tvMainTabOrder;
    @BindView(R.id.iv_main_tab_my)
    ImageView ivMainTabMy;
    @BindView(R.id.tv_main_tab_my)
    TextView tvMainTabMy;
    /**
     * Indexes into mFragments and the values prePosition takes; the order is home, red envelope
     * shopping, order, my.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOUR = 3;
    /**
     * Holds the four root fragments at the indexes above, either created fresh or taken from
     * fragments the fragment manager restored.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    /**
     * Index of the tab currently shown; every switch hides mFragments[prePosition] before
     * overwriting it, so it has to match the visible fragment at all times.
     */
    private int prePosition = FIRST;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 means
     * the first press always shows the hint.
     */
    private long TOUCH_TIME = 0;
    /**
     * Static flag set true in onResume and false in onPause, so other code can check whether this
     * screen is in the foreground.
     */
    public static boolean isForeground = false;
    private MobPushReceiver mobPushReceiver;
    /**
     * Bridges push callbacks to the callback built in setMobPush; it is assigned before the
     * receiver is registered, so the receiver never finds it null.
     */
    private WeakHandler handler;
    public static boolean isWXLogin;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setMobPush();
        llMaintabShopping.setVisibility(View.GONE);
        App.getAppComponent().preferencesHelper();

        // Both extras default to 1 and only TO_MAIN_TYPE 2 triggers a jump. For example, TYPE 2
        // with TO_MAIN 3 opens the my tab after the delay, while TYPE 2 with no TO_MAIN opens the
        // shopping tab.
        int toMainType = getIntent().getIntExtra("TO_MAIN_TYPE", 1);
        int toMainPosition = getIntent().getIntExtra("TO_MAIN", 1);

        // Whether a HomeFragment can be found tells a fresh start apart from recreation with
        // restored fragments.
        SupportFragment firstFragment = findFragment(HomeFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = HomeFragment.newInstance();
            mFragments[SECOND] = RedEvnvelopessShoppingFragment.newInstance();
            mFragments[THIRD] = OrderTabFragment.newInstance();
            mFragments[FOUR] = MyFragment.newInstance();

            // Adds all four fragments to fl_container at once, with the one at index FIRST visible
            // and the rest hidden.
            loadMultipleRootFragment(R.id.fl_container, FIRST,
                    mFragments[FIRST], mFragments[SECOND], mFragments[THIRD], mFragments[FOUR]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题

            // 这里我们需要拿到mFragments的引用
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findFragment(RedEvnvelopessShoppingFragment.class);
            mFragments[THIRD] = findFragment(OrderTabFragment.class);
            mFragments[FOUR] = findFragment(MyFragment.class);

        }
        // prePosition starts as FIRST, so on a fresh start both arguments are the home fragment
        // and home simply stays shown.
        showHideFragment(mFragments[FIRST], mFragments[prePosition]);
        // reset puts all four tabs in the normal style before home gets the selected color and
        // icon; every tab switch below repeats this pattern.
        reset();
        tvMainTabHome.setTextColor(getResources().getColor(R.color.tab_color_select));
        ivMainTabHome.setImageResource(R.mipmap.icon_home_selected);
        prePosition = FIRST;


        if (toMainType == 2) {
            jumpToMian(toMainPosition, 0);
        }
        // getLocation also ends by calling getUserInfo, so user info is requested on either
        // branch.
        if (PermissionUtil.hasOpsPermission(mContext, PermissionUtil.access_coarse_location_permissions)) {
            getLocation();
        } else {
            mPresenter.getUserInfo();
        }
    }

    /**
     * 申请位置权限
     */
    private void requestLocationPermission() {
        // On grant the location flow starts; on denial the refusal is stored as true in
        // preferences and a toast asks the user to change the app's permissions.
        PermissionUtil.requestPermissionForActivity(mContext, new PermissionUtil.IPermissionListener() {
            @Override
            public void permissionGranted() {
                getLocation();
            }

            @Override
            public void permissionDenied() {
                App.getAppComponent().preferencesHelper().setLocationPermissions(true);
                StyleableToast.makeText(mContext, "权限被拒绝,请设置应用权限", Toast.LENGTH_SHORT, R.style.mytoast).show();
            }
        }, "权限被拒绝,请设置应用权限", PermissionUtil.access_coarse_location_permissions);
    }

    private void getLocation() {
        try {
            // All stored address and region values are blanked first, so until the listener fills
            // the current province, city, district and address, stale values from an earlier run
            // are not read; the selected address and codes stay empty.
            ImplPreferencesHelper prefsHelper = App.getAppComponent().preferencesHelper();
            prefsHelper.saveSelectedAddress("");
            prefsHelper.saveProvinceCode("");
            prefsHelper.saveCityCode("");
            prefsHelper.saveDistrictCode("");
            prefsHelper.saveCurrentProvince("");
            prefsHelper.saveCurrentCity("");
            prefsHelper.saveCurrentDistrict("");
            prefsHelper.saveCurrentAddress("");
            prefsHelper.saveSelectedAddressId("");
            //声明LocationClient类
            MyLocationListener myListener = new MyLocationListener();
            // A new client is built on each call with the application context and is not kept in a
            // field.
            LocationClient mLocationClient = new LocationClient(getApplicationContext());
            //注册监听函数
            mLocationClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
            option.setNeedNewVersionRgc(true);
            mLocationClient.setLocOption(option);
            mLocationClient.start();

            // getUserInfo runs right after start without waiting for a location result, which
            // arrives later through MyLocationListener.
            mPresenter.getUserInfo();
        } catch (Exception e) {
            // Any failure is only logged; if it happens before the presenter call, getUserInfo is
            // skipped for this start.
            e.printStackTrace();
        }
    }

    /**
     * The ViewPager page callbacks are empty; tabs change through fragment show and hide instead.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Gives fragments access to the go-shopping layout in the bottom bar.
     */
    public LinearLayout getGoShoppingBottomIcon() {
        return layoutGoshopping;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current tab so onRestoreInstanceState can reapply its selected styling after
        // recreation.
        outState.putInt("prePosition", prePosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt yields 0, the home index, when the key is absent. Only tab styling is applied
        // here, and a value outside 0 to 3 matches no case, leaving every tab in the normal style.
        prePosition = savedInstanceState.getInt("prePosition");
        reset();
        switch (prePosition) {
            case FIRST:
                tvMainTabHome.setTextColor(getResources().getColor(R.color.tab_color_select));
                ivMainTabHome.setImageResource(R.mipmap.icon_home_selected);
                break;
            case SECOND:
                tvMainTabShopping.setTextColor(getResources().getColor(R.color.tab_color_select));
                ivMainTabShopping.setImageResource(R.mipmap.icon_red_shopping_selected);
                break;
            case THIRD:
                tvMainTabOrder.setTextColor(getResources().getColor(R.color.tab_color_select));
                ivMainTabOrder.setImageResource(R.mipmap.icon_order_selected);
                break;
            case FOUR:
                tvMainTabMy.setTextColor(getResources().getColor(R.color.tab_color_select));
                ivMainTabMy.setImageResource(R.mipmap.icon_my_selected);
                break;
        }
    }

    private void setMobPush() {
        //初始化Handler ,接受推送内容
        handler = new WeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    try {
                        PushDataResponse pushDataResponse = (PushDataResponse) msg.obj;
                        if (pushDataResponse != null) {
                            StringUtil.onNotifyMessageOpene(mContext, pushDataResponse.getTarget_type(),
                                    pushDataResponse.getTarget_address(),
                                    pushDataResponse.getIs_auth());
                        } else {
                            TgSystem.setTopApp(mContext);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                return false;
            }
        });
        //消息点击监听器
        String processName = getProcessName(this);
        if (getPackageName().equals(processName)) {
            mobPushReceiver = new MobPushReceiver() {
                @Override
                public void onCustomMessageReceive(Context context, MobPushCustomMessage mobPushCustomMessage) {
                }

                @Override
                public void onNotifyMessageReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
                }

                @Override
                public void onTagsCallback(Context context, String[] strings, int i, int i1) {
                }

                @Override
                public void onAliasCallback(Context context, String s, int i, int i1) {
                }

                @Override
                public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
                    try {
                        // The pushData extra holds JSON for PushDataResponse; malformed JSON is
                        // logged and no message is sent.
                        String pushData = mobPushNotifyMessage.getExtrasMap().get("pushData");
                        Gson gson = new Gson();
                        PushDataResponse pushDataResponse = gson.fromJson(pushData, PushDataResponse.class);
                        // Posting through handler runs the navigation in its callback on the
                        // thread that created the handler, not in the push SDK's callback.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = pushDataResponse;
                        handler.sendMessage(msg);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            };
            //点击通知时不自动启动主界面
            MobPush.setClickNotificationToLaunchMainActivity(false);
            //添加消息监听器
            MobPush.addPushReceiver(mobPushReceiver);
        }
        //设置通知栏显示的app图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MobPush.setNotifyIcon(R.mipmap.icon_logo);//图标为Android5.0之后的版本
        } else {
            MobPush.setNotifyIcon(R.mipmap.icon_logo);
        }
    }

    private String getProcessName(Context context) {
        // Scans the running app processes for the entry whose pid matches this process; it returns
        // null when the list is null or no entry with a non-null name matches.
        List<ActivityManager.RunningAppProcessInfo> processInfoList = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                if (info.pid == android.os.Process.myPid() && info.processName != null) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    @OnClick({R.id.ll_main_tab_home, R.id.ll_main_tab_order, R.id.ll_main_tab_my, R.id.ll_main_tab_shopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_main_tab_home:
                if (prePosition == FIRST) {
                    return;
                }
                showHideFragment(mFragments[FIRST], mFragments[prePosition]);
                reset();
                tvMainTabHome.setTextColor(getResources().getColor(R.color.tab_color_select));
                ivMainTabHome.setImageResource(R.mipmap.icon_home_selected);
                prePosition = FIRST;
                break;
            case R.id.ll_main_tab_order:
                if (prePosition == THIRD) {
                    return;
                }
                showHideFragment(mFragments[THIRD], mFragments[prePosition]);
                reset();
                tvMainTabOrder.setTextColor(getResources().getColor(R.color.tab_color_select));
                ivMainTabOrder.setImageResource(R.mipmap.icon_order_selected);
                prePosition = THIRD;
                break;
            case R.id.ll_main_tab_my:
                if (prePosition == FOUR) {
                    return;
                }
                showHideFragment(mFragments[FOUR], mFragments[prePosition]);
                reset();
                tvMainTabMy.setTextColor(getResources().getColor(R.color.tab_color_select));
                ivMainTabMy.setImageResource(R.mipmap.icon_my_selected);
                prePosition = FOUR;
                break;
            case R.id.ll_main_tab_shopping:
                if (prePosition == SECOND) {
                    return;
                }
                showHideFragment(mFragments[SECOND], mFragments[prePosition]);
                reset();
                tvMainTabShopping.setTextColor(getResources().getColor(R.color.tab_color_select));
                ivMainTabShopping.setImageResource(R.mipmap.icon_red_shopping_selected);
                prePosition = SECOND;
                break;
        }
    }

    private void reset() {
        // Puts all four tab labels and icons in the unselected style; callers apply the selected
        // style afterwards.
        tvMainTabHome.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color_normal));
        ivMainTabHome.setImageResource(R.mipmap.icon_home_normal);
        tvMainTabShopping.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color_normal));
        ivMainTabShopping.setImageResource(R.mipmap.icon_red_shopping_normal);
        tvMainTabOrder.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color_normal));
        ivMainTabOrder.setImageResource(R.mipmap.icon_order_normal);
        tvMainTabMy.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color_normal));
        ivMainTabMy.setImageResource(R.mipmap.icon_my_normal);
    }

    /**
     * 再按一次退出程序
     */
    @Override
    public void onBackPressedSupport() {
        // With more than one back stack entry, the top fragment is popped. Otherwise a press more
        // than 2000 ms after the recorded one shows the hint and records the time, and a closer
        // press exits. Presses at 10000 and 11500 exit, but a second press at 12500 shows the hint
        // again.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else if (System.currentTimeMillis() - TOUCH_TIME > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            TOUCH_TIME = System.currentTimeMillis();
        } else {
            App.getInstance().exitApp();
        }
    }

    @Override
    public void showUpgradeInfo(VersionResponBean versionResponse) {
        // Presenter version info goes straight to startUpdate, which ignores null or no-update
        // responses.
        startUpdate(versionResponse);
    }

    @Override
    public void jumpToMian(int position, final int type) {
        final int toMainPosition = position;
        new Handler().postDelayed(() -> {
            try {
                if (toMainPosition == FIRST) {
                    if (prePosition == FIRST) {
                        return;
                    }
                    showHideFragment(mFragments[FIRST], mFragments[prePosition]);
                    reset();
                    tvMainTabHome.setTextColor(getResources().getColor(R.color.tab_color_select));
                    ivMainTabHome.setImageResource(R.mipmap.icon_home_selected);
                    prePosition = FIRST;
                } else if (toMainPosition == SECOND) {
                    if (prePosition == SECOND) {
                        return;
                    }
                    showHideFragment(mFragments[SECOND], mFragments[prePosition]);
                    reset();
                    tvMainTabShopping.setTextColor(getResources().getColor(R.color.tab_color_select));
                    ivMainTabShopping.setImageResource(R.mipmap.icon_red_shopping_selected);
                    prePosition = SECOND;
                    // Only a shopping jump with type 2 sets the fragment's static isShow flag and
                    // posts a SendEvent with code 2015 on the RxBus.
                    if (type == 2) {
                        RedEvnvelopessShoppingFragment.isShow = true;
                        RxBus.getDefault().post(new SendEvent<>("", 2015));
                    }
                } else if (toMainPosition == THIRD) {
                    if (prePosition == THIRD) {
                        return;
                    }
                    showHideFragment(mFragments[THIRD], mFragments[prePosition]);
                    reset();
                    tvMainTabOrder.setTextColor(getResources().getColor(R.color.tab_color_select));
                    ivMainTabOrder.setImageResource(R.mipmap.icon_order_selected);
                    prePosition = THIRD;
                } else {
                    if (prePosition == FOUR) {
                        return;
                    }
                    showHideFragment(mFragments[FOUR], mFragments[prePosition]);
                    reset();
                    tvMainTabMy.setTextColor(getResources().getColor(R.color.tab_color_select));
                    ivMainTabMy.setImageResource(R.mipmap.icon_my_selected);
                    prePosition = FOUR;
                }

                App.getInstance().finishActivityNoIncloud(MainActivity.class);
                App.getInstance().addActivity(MainActivity.this);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

        }, 600);

    }

    @Override
    protected void intSmartRefreshLayout() {

    }

    @Override
    public void showWechatcode(String code) {
        // A null or empty code shows a failure toast and sends no request.
        if (code == null || TextUtils.isEmpty(code)) {
            showShortToast("微信授权失败!");
            return;
        }
        // The loading dialog is shown first, then the code is wrapped in a member request of type
        // WECHAT_CODE and handed to the presenter.
        LoadingDialogUtils.show(mContext);
        MemberbaseRequestBean requestLogin = new MemberbaseRequestBean();
        requestLogin.setType(LoginRequestBean.WECHAT_CODE);
        requestLogin.setWechat_code(code);
        mPresenter.setMemberbase(requestLogin);
    }

    /**
     * 升级
     */
    private void startUpdate(VersionResponBean versionResponBean) {
        // A null response or is_update of 0 ends here; any other is_update value starts the flow,
        // and is_more equal to 1 makes the upgrade forced.
        if (versionResponBean == null || versionResponBean.getIs_update() == 0) {
            return;
        }
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(false)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置对话框背景图片
                .setDialogImage(R.mipmap.icon_upgrad_dialog_bg)
                //设置对话框按钮的颜色
                .setDialogButtonColor(Color.parseColor("#DA291C"))
                //设置对话框进度条颜色
                .setDialogProgressBarColor(Color.parseColor("#DA291C"))
                //设置按钮的文字颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否提示后台下载toast
                .setShowBgdToast(true)
                //设置强制更新
                .setForcedUpgrade(versionResponBean.getIs_more() == 1);
        DownloadManager manager = DownloadManager.getInstance(this);
        // Without an APK name, the file is named from the current time in milliseconds, e.g. 1500
        // gives "1500.apk". URL, version, size and description come from the response before
        // download starts.
        manager.setApkName(TextUtils.isEmpty(versionResponBean.getApkName()) ? System.currentTimeMillis() + ".apk" : versionResponBean.getApkName())
                .setApkUrl(versionResponBean.getDownload_url())
                .setSmallIcon(R.mipmap.icon_logo)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(versionResponBean.getVersionCode())
                .setApkVersionName(versionResponBean.getVersion())
                .setApkSize(versionResponBean.getApkSize())
                .setApkDescription(versionResponBean.getContent())
                .download();
    }

    /**
     * Saves province, city and district, plus their plain concatenation as the current address,
     * only when all three are non-empty; "A", "B" and "C" give "ABC". A partial result leaves the
     * values blanked by getLocation.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            String province = location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();

            ImplPreferencesHelper prefsHelper = App.getAppComponent().preferencesHelper();

            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(district)) {
                prefsHelper.saveCurrentProvince(province);
                prefsHelper.saveCurrentCity(city);
                prefsHelper.saveCurrentDistrict(district);
                prefsHelper.saveCurrentAddress(province + city + district);
            }
        }
    }


    @Override
    protected void onResume() {
        // Set before super.onResume so the flag is already true while the resume runs.
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The receiver exists only when it was registered in the main process; removal errors
            // are logged and do not stop destruction.
            if (mobPushReceiver != null) {
                MobPush.removePushReceiver(mobPushReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
