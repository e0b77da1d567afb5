/*
 * Shows the signed-in member's profile and lets them change avatar, gender, birthday, profession
 * and address here, while phone, WeChat, nickname and shopping preferences open other screens.
 * Gender, birthday, profession and address follow one path: resetUserInfo reloads the cached bean
 * from the data manager, the new value is written onto it, and a MemberbaseRequestBean carrying a
 * type and that value goes to the presenter's setMemberbase. setMemberbaseSuccess then stores the
 * changed bean back and posts an RxBus event. Avatars first pass through a picture picker and an
 * OSS upload, and addresses through a permission request and a location client.
 * userInfoResponBean, headUrl and lastTime are shared by these callbacks.
 */
package com.zaltavik.capp.ui.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.DateUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.muddzdev.styleabletoast.StyleableToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.setting.SettingContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.request.MemberbaseRequestBean;
import com.zaltavik.capp.model.bean.response.OssInfoResponBean;
import com.zaltavik.capp.model.bean.response.RealNameCertificationResponBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.bean.response.VersionResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;
import com.zaltavik.capp.presenter.setting.SettingPresenter;
import com.zaltavik.capp.ui.mine.activity.ChangeBodyWithCodeActivity;
import com.zaltavik.capp.ui.mine.activity.ShoppingPreferencesActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.PermissionUtil;
import com.zaltavik.capp.util.PictureUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TimeUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.util.oss.OssManager;
import com.zaltavik.capp.widget.popup.PopupItemClickCallback;
import com.zaltavik.capp.widget.popup.SelecteJobPopup;
import com.zaltavik.capp.widget.popupwindow.PicSelectedPopup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 用户信息设置
 */
public class UserInfoActivity extends BaseActivity<SettingPresenter> implements
        SettingContract.View {


    @BindView(R.id.mtoolbar)
    Toolbar mtoolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.riv_user_head)
    RoundedImageView rivUserHead;
    @BindView(R.id.tv_phone_number_lab)
    TextView tvPhoneNumberLab;
    @BindView(R.id.tv_settingwx_wx)
    TextView tvSettingWx;
    @BindView(R.id.tv_nickname_lab)
    TextView tvNicknameLab;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_shopping_preferences)
    TextView tvShoppingPreferences;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_phone_number)
    LinearLayout layoutPhoneNumber;
    @BindView(R.id.layout_setting_wx)
    LinearLayout layoutSettingWx;
    @BindView(R.id.layout_nickname)
    LinearLayout layoutNickname;
    @BindView(R.id.layout_birthday)
    LinearLayout layoutBirthday;
    @BindView(R.id.layout_job)
    LinearLayout layoutJob;
    @BindView(R.id.layout_shopping_preferences)
    LinearLayout layoutShoppingPreferences;
    @BindView(R.id.layout_area)
    LinearLayout layoutArea;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_head_center)
    ImageView ivHeadCenter;
    @BindView(R.id.layout_user_head)
    LinearLayout layoutUserHead;
    @BindView(R.id.layout_regist_time)
    LinearLayout layoutRegistTime;
    @BindView(R.id.tv_regist_time)
    TextView tvRegistTime;
    @BindView(R.id.layout_sex)
    LinearLayout layoutSex;

    /**
     * 时间选择器控制器
     */
    private TimePickerView pvCustomTime;
    /**
     * 性别选择器控制器
     */
    private OptionsPickerView pvCustomOptions;


    //性别选择器中的Item集合
    private ArrayList<String> genderItems = new ArrayList<>();

    //上传头像的路径
    private String headUrl = "";
    /**
     * 上传头像的图片选择器
     */
    private PicSelectedPopup picSelectedPopup;


    /**
     * 用户信息实体
     */
    private UserInfoResponBean userInfoResponBean;

    private long lastTime = 0;//记录上一次定位时间

    /**
     * Created fresh by each getLocation call and kept running until releaseLocationClient stops it
     * and sets it to null.
     */
    private LocationClient mLocationClient;
    /**
     * Kept in a field so releaseLocationClient can unregister the same listener instance that
     * getLocation registered.
     */
    private MyLocationListener myLocationListener;

    /**
     * Receives the OSS upload result started by upLoadImage; OssManager.init must hand it over
     * before each upload.
     */
    private OssManager.UpLoadCallback mUpLoadCallback = new OssManager.UpLoadCallback() {
        @Override
        public void loadSuccess(String imgUrl) {
            // Unlike the other edits, this does not call resetUserInfo first, so it changes
            // whichever bean the activity currently holds; the bean may be null if no cached user
            // existed.
            if (userInfoResponBean != null) {
                userInfoResponBean.setHeadimg(imgUrl);
            }
            // The remote image URL, not the local headUrl path, is what gets sent as the
            // HEAD_IMAGE_URL update.
            MemberbaseRequestBean memberbaseRequestBean = new MemberbaseRequestBean();
            memberbaseRequestBean.setType(MemberbaseRequestBean.HEAD_IMAGE_URL);
            memberbaseRequestBean.setHead_image_url(imgUrl);
            mPresenter.setMemberbase(memberbaseRequestBean);

        }

        @Override
        public void loadFail(String content) {
            // The loading dialog and toast are view work, so they are posted to the main thread
            // from this callback.
            UserInfoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialogUtils.dismissDialog_ios();
                    // An empty failure message falls back to the generic "修改失败" text.
                    StyleableToast.makeText(mContext, TextUtils.isEmpty(content) ? "修改失败" : content, Toast.LENGTH_SHORT, R.style.mytoast).show();
                }
            });

        }

    };

    /**
     * ============================  手动选择头像相关回调 start ================================
     */
    PictureUtils.PictureSelectorCallBackListener mPictureSelectorCallBackListener = new PictureUtils.PictureSelectorCallBackListener() {
        @Override
        public void onOpenCameraResult(String cameraPath) {
            // Both camera and gallery store the local file path in headUrl, show the loading
            // dialog, then upload; the dialog is dismissed by loadFail or by a success view
            // callback.
            headUrl = cameraPath;
            LoadingDialogUtils.show(mContext);
            upLoadImage();
        }

        @Override
        public void onOpenGalleryResult(String imagePath) {
            headUrl = imagePath;
            LoadingDialogUtils.show(mContext);
            upLoadImage();
        }
    };

    /**
     * ============================  手动选择头像相关回调 end ================================
     */


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(mToolbar, true) pads the toolbar under the status bar, and dark status-bar
        // icons suit a light title area.
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initInject() {
        // Dependency injection must run before the presenter is used by any click or callback
        // below.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The options picker reads this list on its first build, and its positions map to gender
        // codes: index 0 becomes 1 (男) and index 1 becomes 2 (女).
        genderItems.add("男");
        genderItems.add("女");
        // Runs first so userInfoResponBean is loaded before the registration time and avatar below
        // read it.
        refreshMemberSetting();
        if (userInfoResponBean != null) {

            // The stored create time is parsed to millis and reformatted to date only; an empty
            // value leaves the field blank instead of parsing.
            tvRegistTime.setText(TextUtils.isEmpty(userInfoResponBean.getCreate_time()) ? "" : TimeUtils.millis2String(TimeUtils.string2Millis(userInfoResponBean.getCreate_time()), "yyyy-MM-dd"));
            // Memory and disk caching are both turned off, so each load fetches the avatar from
            // its URL; the same placeholder is used while loading and on error.
            Glide.with(mContext).load(userInfoResponBean.getHeadimg()).placeholder(R.mipmap.icon_ewhj_big).error(R.mipmap.icon_ewhj_big).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(rivUserHead);
        }
        ImplPreferencesHelper implPreferencesHelper = App.getAppComponent().preferencesHelper();
        // A saved address from an earlier location fix is shown; without one, the label reads
        // "重新定位" to invite a new location request.
        if (implPreferencesHelper != null && !TextUtils.isEmpty(implPreferencesHelper.getCurrentAddress())) {
            tvAddress.setText(implPreferencesHelper.getCurrentAddress());
        } else {
            tvAddress.setText("重新定位");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        try {
            // The picture cache is cleared only when the screen is first created, not when it is
            // rebuilt from saved state; a failure while clearing is printed and ignored.
            if (savedInstanceState == null) {
                //打开页面时清除图片缓存
                PictureUtils.clearCache(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getTitleIntText() {
        return R.string.setting_grzl;
    }

    @OnClick({R.id.layout_shopping_preferences, R.id.layout_job, R.id.layout_phone_number, R.id.layout_setting_wx,
            R.id.layout_nickname, R.id.layout_sex, R.id.layout_birthday, R.id.layout_area, R.id.layout_user_head})
    public void doClick(View view) {
        // AntiShake.check returning true means a repeat tap on the same view, which is dropped so
        // no screen or request starts twice.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_shopping_preferences://购物爱好
                new StartActivityUtil(mContext, ShoppingPreferencesActivity.class).startActivity(true);
                break;
            case R.id.layout_job://职业
                // The profession list comes back in showGetProfessionName, which dismisses this
                // dialog.
                LoadingDialogUtils.show(mContext);
                mPresenter.memberGetProfessionName();
                break;
            case R.id.layout_phone_number://绑定手机号
                // Phone binding and the WeChat/nickname screens are told what to edit through the
                // "setting_type" extra; values 1 and 2 pick WeChat and nickname on
                // MyInfoSettingActivity.
                new StartActivityUtil(mContext, ChangeBodyWithCodeActivity.class).putExtra("setting_type", ChangeBodyWithCodeActivity.TYPE_CHANGE_PHONE).startActivity(true);
                break;
            case R.id.layout_setting_wx://微信
                new StartActivityUtil(mContext, MyInfoSettingActivity.class).putExtra("setting_type", 1).startActivity(true);
                break;
            case R.id.layout_nickname://昵称
                new StartActivityUtil(mContext, MyInfoSettingActivity.class).putExtra("setting_type", 2).startActivity(true);
                break;
            case R.id.layout_sex://性别
                initCustomOptionPicker();
                break;
            case R.id.layout_birthday://生日
                initTimePick();
                break;
            case R.id.layout_area://地区
                requestLocationPermission();
                break;
            case R.id.layout_user_head:
                // Clearing headUrl first means a cancelled pick leaves no path from an earlier
                // choice in the field.
                headUrl = "";
                setUserAvater();
                break;
            default:
                break;
        }
    }


    /**
     * 职业选择
     *
     * @param list
     */
    private void selecteJob(List<String> list) {
        //使用popupwindow 选择职业
        SelecteJobPopup selecteJobPopup = new SelecteJobPopup(mContext, new PopupItemClickCallback() {
            //确定按钮回调
            @Override
            public void onSureCallback(String str) {
                // Reloading the stored bean before setting the profession makes
                // setMemberbaseSuccess write back the stored user with only this field changed; an
                // exception here is printed and no request is sent.
                try {
                    LoadingDialogUtils.show(mContext);
                    resetUserInfo();
                    if (userInfoResponBean != null) {
                        userInfoResponBean.setMember_profession(str);
                    }

                    MemberbaseRequestBean memberbaseRequestBean = new MemberbaseRequestBean();
                    memberbaseRequestBean.setType(MemberbaseRequestBean.PROFESSION);
                    memberbaseRequestBean.setProfession(str);
                    mPresenter.setMemberbase(memberbaseRequestBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //选择条目回调
            @Override
            public void onTextChangedCallback(String str) {

            }
        });
        // The popup opens at the bottom and lists the profession names the presenter returned.
        selecteJobPopup.setPopupGravity(Gravity.BOTTOM);
        selecteJobPopup.setJobList(list);
        selecteJobPopup.showPopupWindow();
    }


    /**
     * 请求地理位置权限
     */
    private void requestLocationPermission() {
        // Location is started only after the coarse-location permission is granted; when it is
        // denied, a toast tells the user to grant it in system settings.
        PermissionUtil.requestPermissionForActivity(mContext, new PermissionUtil.IPermissionListener() {
            @Override
            public void permissionGranted() {
                getLocation();
            }

            @Override
            public void permissionDenied() {
                StyleableToast.makeText(mContext, "权限被拒绝,请设置应用权限", Toast.LENGTH_SHORT, R.style.mytoast).show();
            }
        }, "权限被拒绝,请设置应用权限", PermissionUtil.access_coarse_location_permissions);

    }


    /**
     * 重新定位
     */
    private void getLocation() {
        try {
            // Any client left by an earlier tap is stopped first, so repeated "地区" taps never
            // leave two clients delivering results.
            releaseLocationClient();
            myLocationListener = new MyLocationListener();
            mLocationClient = new LocationClient(getApplicationContext());
            //注册监听函数
            mLocationClient.registerLocationListener(myLocationListener);
            LocationClientOption option = new LocationClientOption();
            // Address reverse geocoding is switched on because the listener needs province, city
            // and district, not just coordinates; any exception during setup is printed and no
            // location is requested.
            option.setIsNeedAddress(true);
            option.setNeedNewVersionRgc(true);
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void releaseLocationClient() {
        if (mLocationClient != null) {
            // The listener is unregistered before stopping, and the field is set to null so the
            // next getLocation builds a new client.
            mLocationClient.unRegisterLocationListener(myLocationListener);
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing before super.onDestroy stops location callbacks from reaching a destroyed
        // activity.
        releaseLocationClient();
        super.onDestroy();
    }

    private void initTimePick() {


        // The picker is built once and reused, so later taps only show it again with its last
        // state.
        if (pvCustomTime != null) {
            pvCustomTime.show();
            return;
        }


        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                LoadingDialogUtils.show(mContext);
                // The chosen date is reduced to "yyyy-MM-dd", the same form refreshMemberSetting
                // displays.
                String birthday = TimeUtils.date2String(date, "yyyy-MM-dd");
                resetUserInfo();
                if (userInfoResponBean != null) {
                    userInfoResponBean.setBirthday(birthday);
                }
                MemberbaseRequestBean memberbaseRequestBean = new MemberbaseRequestBean();
                memberbaseRequestBean.setType(MemberbaseRequestBean.BIRTHDAY);
                memberbaseRequestBean.setBirthday(birthday);
                mPresenter.setMemberbase(memberbaseRequestBean);

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The custom layout replaces the library's buttons, so "finish"
                                // must call returnData to fire onTimeSelect before dismissing;
                                // "cancel" only dismisses.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();

                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setItemVisibleCount(5)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(0xFFeeeeee)
                .build();
        pvCustomTime.show();
    }


    private void initCustomOptionPicker() {//条件选择器初始化

        // Like the time picker, this one is built once. genderItems is attached only on that first
        // build.
        if (pvCustomOptions != null) {
            pvCustomOptions.show();
            return;
        }

        // Selecting an option leads to a gender update, mapped from the option position as
        // described where genderItems is filled.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                LoadingDialogUtils.show(mContext);
                resetUserInfo();
                if (userInfoResponBean != null) {
                    userInfoResponBean.setGender(options1 + 1);
                }
                MemberbaseRequestBean memberbaseRequestBean = new MemberbaseRequestBean();
                memberbaseRequestBean.setType(MemberbaseRequestBean.GENDER);
                // The gender code is sent as a string, such as position 1 becoming "2".
                memberbaseRequestBean.setGender((options1 + 1) + "");
                mPresenter.setMemberbase(memberbaseRequestBean);

            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {


                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // As with the time picker, returnData fires onOptionsSelect;
                                // dismissing alone would discard the choice.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();

                            }
                        });
                    }
                })


                .setItemVisibleCount(7)
                .build();
        pvCustomOptions.setPicker(genderItems);//添加数据
        pvCustomOptions.show();

    }


    /**
     * 定位监听器
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        public MyLocationListener() {
            super();
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            // Province, city and district all have to be present; any empty part counts as a
            // failed fix.
            String ProVince = bdLocation.getProvince();//省份
            String City = bdLocation.getCity();//城市
            String district = bdLocation.getDistrict();//区
            ImplPreferencesHelper implPreferencesHelper = App.getAppComponent().preferencesHelper();
            long time = Calendar.getInstance().getTimeInMillis();
            //定位结果不完整或距上次定位不足5秒时不更新
            if (TextUtils.isEmpty(ProVince) || TextUtils.isEmpty(City) || TextUtils.isEmpty(district)
                    || time - lastTime <= 5000) {
                showShortToast("定位获取失败，请打开定位!");
                return;
            }
            // lastTime only moves forward on an accepted fix, so the 5-second window counts from
            // the last address actually saved.
            lastTime = time;
            implPreferencesHelper.saveCurrentProvince(ProVince);
            implPreferencesHelper.saveCurrentCity(City);
            implPreferencesHelper.saveCurrentDistrict(district);
            // The full address is the three parts joined with no separator and is saved to
            // preferences before the server request, so initEventAndData shows it next time even
            // if the request fails.
            implPreferencesHelper.saveCurrentAddress(ProVince + City + district);
            try {
                LoadingDialogUtils.show(mContext);
                // The stored bean is reloaded before the address is set, and the label is updated
                // at once instead of waiting for the server reply.
                resetUserInfo();
                if (userInfoResponBean != null) {
                    userInfoResponBean.setAddress(ProVince + City + district);
                }
                MemberbaseRequestBean memberbaseRequestBean = new MemberbaseRequestBean();
                memberbaseRequestBean.setType(MemberbaseRequestBean.ADDRESS);
                tvAddress.setText(ProVince + City + district);
                memberbaseRequestBean.setAddress(ProVince + City + district);
                mPresenter.setMemberbase(memberbaseRequestBean);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }


    @Override
    public void settingAvaterSuccess() {
        // Dismisses the dialog shown when the avatar was picked and posts event code 2010, the
        // same code setMemberbaseSuccess uses for head updates.
        LoadingDialogUtils.dismissDialog_ios();
        StyleableToast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
        RxBus.getDefault().post(new SendEvent("", 2010));


    }

    /**
     * Left empty: this screen takes no action on WeChat bind or unbind results.
     */
    @Override
    public void bindWxSuccess() {

    }

    @Override
    public void unBindWxSuccess() {


    }


    /**
     * Logout, account cancellation and Alipay results are not handled on this screen, so these
     * callbacks do nothing.
     */
    @Override
    public void loginOutSuccess(NewBaseResponse newBaseResponse) {

    }

    @Override
    public void loginOutError() {


    }


    @Override
    public void cancellationMemberSuccess() {

    }

    @Override
    public void setZfbInfo(String zfbACCOUNT, String zfbNAME) {

    }

    @Override
    public void setMemberbaseSuccess(boolean isHead) {
        // Ends every edit that showed the loading dialog, whether avatar, gender, birthday,
        // profession or address.
        LoadingDialogUtils.dismissDialog_ios();
        StyleableToast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
        try {
            // Persists the bean changed before the request, so later reads from the data manager,
            // including the next resetUserInfo, see the new value; a storage failure is printed
            // and the success toast still stands.
            App.getAppComponent().getDataManager().insertUserInfoResponBean(userInfoResponBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isHead picks the event code: 2010 for an avatar change, otherwise 1010.
        RxBus.getDefault().post(new SendEvent("", isHead ? 2010 : 1010));
    }

    @Override
    public void setMemberPrivacySuccess() {

    }

    /**
     * 重置用户信息
     */
    public void resetUserInfo() {
        // Replaces the activity's bean with the data manager's stored copy, so every edit starts
        // from the persisted state.
        userInfoResponBean = App.getAppComponent().getDataManager().getUserInfoResponBean();
    }


    /**
     * 设置用户信息
     */
    @Override
    public void refreshMemberSetting() {
        userInfoResponBean = App.getAppComponent().getDataManager().getUserInfoResponBean();
        if (userInfoResponBean != null) {
            // Every text field falls back to the "not set" string when its value is empty.
            tvPhoneNumberLab.setText(TextUtils.isEmpty(userInfoResponBean.getMobile()) ? getString(R.string.setting_no_set) : userInfoResponBean.getMobile());
            tvSettingWx.setText(TextUtils.isEmpty(userInfoResponBean.getWx_card()) ? getString(R.string.setting_no_set) : userInfoResponBean.getWx_card());
            // Gender 0 means not set, 1 shows 男, and any other value shows 女.
            tvSex.setText(userInfoResponBean.getGender() == 0 ? getString(R.string.setting_no_set) : userInfoResponBean.getGender() == 1 ? "男" : "女");
            // "0000-00-00" is treated the same as an empty birthday and shows "not set".
            tvBirthday.setText(!TextUtils.isEmpty(userInfoResponBean.getBirthday()) && !"0000-00-00".equals(userInfoResponBean.getBirthday()) ? (userInfoResponBean.getBirthday()) : getString(R.string.setting_no_set));
            tvJob.setText(TextUtils.isEmpty(userInfoResponBean.getMember_profession()) ? getString(R.string.setting_no_set) : userInfoResponBean.getMember_profession());
            // Comma-separated preferences are shown with slashes, so "a,b" is displayed as "a/b".
            tvShoppingPreferences.setText(TextUtils.isEmpty(userInfoResponBean.getMember_like()) ? getString(R.string.setting_no_set) : userInfoResponBean.getMember_like().replaceAll(",", "/"));
            tvNicknameLab.setText(TextUtils.isEmpty(userInfoResponBean.getNickname()) ? getString(R.string.setting_no_set) : userInfoResponBean.getNickname());
        }


    }

    /**
     * 刷新头像
     */
    @Override
    public void refreshMemberHeadImage() {
        // Reloads the stored bean so the avatar shown matches the persisted URL.
        userInfoResponBean = App.getAppComponent().getDataManager().getUserInfoResponBean();
        if (userInfoResponBean != null) {
            Glide.with(mContext).load(userInfoResponBean.getHeadimg()).placeholder(R.mipmap.icon_ewhj_big).error(R.mipmap.icon_ewhj_big).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(rivUserHead);
        }
    }

    /**
     * 上传图片
     */
    public void upLoadImage() {
        // init registers mUpLoadCallback before the upload begins, so the result reaches this
        // activity.
        OssManager.getInstance().init(this, mUpLoadCallback);
        upImageToOss(headUrl);
    }

    /**
     * 上传图片到OSS
     */
    public void upImageToOss(String imgSrc) {
        // The object key is "temp/app/header/" plus a name from DateUtils.getCreateFileName with
        // prefix "Head_", followed by the image suffix that StringUtil.getLastImgSuffix takes from
        // the local path.
        StringBuilder bucketPath = new StringBuilder();
        bucketPath.append("temp/app/header/");
        bucketPath.append(DateUtils.getCreateFileName("Head_"));
        bucketPath.append(StringUtil.getLastImgSuffix(imgSrc));
        OssManager.getInstance().upLoadImage(bucketPath.toString(), imgSrc);
    }


    private void setUserAvater() {
        // The picker popup is built once and shown again on later taps.
        if (picSelectedPopup != null) {
            picSelectedPopup.showPopupWindow();
            return;
        }
        picSelectedPopup = new PicSelectedPopup(mContext, new PicSelectedPopup.PicSelectedPopupCallback() {
            @Override
            public void cameraClickCallback() {
                // Camera and gallery both report back through mPictureSelectorCallBackListener;
                // the gallery is opened with false as its second argument.
                PictureUtils.openCamera(mContext, mPictureSelectorCallBackListener);
            }

            @Override
            public void albumClickCallback() {
                PictureUtils.openGallery(mContext, false, mPictureSelectorCallBackListener);
            }
        });
        picSelectedPopup.setPopupGravity(Gravity.BOTTOM);
        picSelectedPopup.showPopupWindow();

    }

    /**
     * Preference names, OSS tokens and upgrade info are not used here, so these callbacks do
     * nothing.
     */
    @Override
    public void showGetLikeName(List<String> list) {

    }

    @Override
    public void showOsstoken(OssInfoResponBean app_android_version) {

    }

    @Override
    public void showUpgradeInfo(VersionResponBean app_android_version) {

    }


    @Override
    public void showGetProfessionName(List<String> list) {
        // Dismisses the dialog shown by the profession tap; an empty list shows "获取失败" in place of
        // the popup.
        LoadingDialogUtils.dismissDialog_ios();
        if (!list.isEmpty()) {
            selecteJob(list);
        } else {
            showShortToast("获取失败");
        }
    }


    /**
     * Real-name certification results are not used on this screen.
     */
    @Override
    public void showRealNameCertificationInfo(RealNameCertificationResponBean bean) {

    }
}
