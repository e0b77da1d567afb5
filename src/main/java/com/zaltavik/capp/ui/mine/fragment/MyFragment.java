package com.zaltavik.capp.ui.mine.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.core.Controller;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.muddzdev.styleabletoast.StyleableToast;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseFragment;
import com.zaltavik.capp.base.contract.mine.MyContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.local.Bibeibean;
import com.zaltavik.capp.model.bean.local.RsaInfoCbean;
import com.zaltavik.capp.model.bean.response.IndexRotation;
import com.zaltavik.capp.model.bean.response.LbImgBean;
import com.zaltavik.capp.model.bean.response.MemberMyResponseBean;
import com.zaltavik.capp.model.bean.response.OrderStatusResponBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.bean.response.VersionResponBean;
import com.zaltavik.capp.model.http.response.BaseResponse;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;
import com.zaltavik.capp.presenter.mine.MyPresenter;
import com.zaltavik.capp.ui.home.activity.InviteFriendActivity;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.message.activity.NewMessageCenterActivity;
import com.zaltavik.capp.ui.mine.activity.AgentAreaActivity;
import com.zaltavik.capp.ui.mine.activity.FeedbackActivity;
import com.zaltavik.capp.ui.mine.activity.MyCollectionActivity;
import com.zaltavik.capp.ui.mine.activity.MyFansActivity;
import com.zaltavik.capp.ui.mine.activity.NewDiamondsDetailsHomeActivity;
import com.zaltavik.capp.ui.mine.activity.NewIntegralDetailsHomeActivity;
import com.zaltavik.capp.ui.mine.activity.NewMyWalletActivity;
import com.zaltavik.capp.ui.mine.activity.ProfitCenterActivity;
import com.zaltavik.capp.ui.mine.activity.WalletBillActivity;
import com.zaltavik.capp.ui.mine.activity.WalletCashActivity;
import com.zaltavik.capp.ui.mine.adapter.MyServiceIconTitleAdapter;
import com.zaltavik.capp.ui.setting.activity.SettingActivity;
import com.zaltavik.capp.ui.setting.activity.UserInfoActivity;
import com.zaltavik.capp.ui.taobao.activity.OrderRetrievalActivity;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.ClipboardUtils;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.ShareUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TimeUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.FixedAspectRatioLinerLayout;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile screen: renders the member record, earnings, wallet shortcuts, banner and unread badge,
 * and caches the member fields into the locally stored user info.
 */
public class MyFragment extends BaseFragment<MyPresenter> implements MyContract.View {
    @BindView(R.id.iv_shopping_guide)
    ImageView ivShoppingGuide;
    @BindView(R.id.tv_today_red)
    TextView tvTodayRed;
    @BindView(R.id.tv_today_earning)
    TextView tvTodayEarning;
    @BindView(R.id.tv_month_red)
    TextView tvMonthRed;
    @BindView(R.id.tv_month_earning)
    TextView tvMonthEarning;
    @BindView(R.id.iv_my_head)
    RoundedImageView ivMyHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layiout_bar)
    RelativeLayout layioutBar;
    @BindView(R.id.tv_my_banlance)
    TextView tvMyBanlance;
    @BindView(R.id.rv_wallet)
    RecyclerView rvWallet;
    @BindView(R.id.rv_cygn)
    RecyclerView rvCygn;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.tv_become_guide)
    TextView tvBecomeGuide;
    @BindView(R.id.layout_become_guide)
    RelativeLayout layoutBecomeGuide;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.tv_bind_wx)
    RTextView tvBindWx;
    @BindView(R.id.layout_content01)
    RLinearLayout layoutContent01;
    @BindView(R.id.layout_content03)
    CardView layoutContent03;
    @BindView(R.id.fix_ad)
    FixedAspectRatioLinerLayout fixAd;
    private boolean isShowGuide;
    private Controller mController;
    /**
     * Stays null until the first showUserInfo with a member record arrives; click handlers test it
     * before reading the invite code or shop flag.
     */
    private MemberMyResponseBean.MemberInfo member;

    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        initCygn();
    }

    /**
     * All four requests are reissued every time the fragment becomes visible, so the screen
     * refreshes after returning from any page opened here.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mPresenter.getUserInfo();
        mPresenter.getUnreadMessageCount();
        mPresenter.getPersonBanner();
        mPresenter.getRsaInfo();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);//设置是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//设置是否启用上拉加载功能
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(true);
        //监听刷新事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // This dialog is dismissed in showUserInfo; showUserInfoError only finishes the
                // refresh and does not close it.
                LoadingDialogUtils.show(activity);
                mPresenter.getUserInfo();
                mPresenter.getPersonBanner();
            }
        });
    }

    /**
     * Rebuilt from scratch after every user info load, so the agent tile appears or disappears as
     * the member's agent flag changes. Dereferences member without a check, so it must only run
     * after member has been set.
     */
    public void initWallet() {
        List<Bibeibean> list = new ArrayList<>();
        if (member.getIs_area_agent() == 1) {
            list.add(new Bibeibean("代理", R.mipmap.icon_mine_agent));
        }
        list.add(new Bibeibean("钱包", R.mipmap.icon_mine_wallet));
        list.add(new Bibeibean("收益", R.mipmap.icon_mine_profit));
        list.add(new Bibeibean("粉丝", R.mipmap.icon_mine_fans));
        // The column count tracks the tile count so the row always fills the grid: 4 tiles and 4
        // columns normally, 5 and 5 when the agent tile is added.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), member.getIs_area_agent() == 1 ? 5 : 4);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvWallet.setLayoutManager(gridLayoutManager);
        // Nested scrolling and focus are turned off so the grid scrolls with the outer refresh
        // layout and does not take focus on load.
        rvWallet.setNestedScrollingEnabled(false);
        rvWallet.setFocusable(false);
        MyServiceIconTitleAdapter myServiceIconTitleAdapter = new MyServiceIconTitleAdapter(R.layout.item_mine_wallet_icon_title);
        myServiceIconTitleAdapter.setOnItemClickListener(baseQuickItemClickListener);
        rvWallet.setAdapter(myServiceIconTitleAdapter);
        myServiceIconTitleAdapter.setNewData(list);
    }

    /**
     * Fixed entries are built once from initEventAndData. The grid has 5 columns while there are
     * four items, so they sit left-aligned in one row.
     */
    public void initCygn() {
        List<Bibeibean> list = new ArrayList<>();
        list.add(new Bibeibean("我的收藏", R.mipmap.icon_bibei_wdsc));
        list.add(new Bibeibean("意见反馈", R.mipmap.icon_bibei_yjfk));
        list.add(new Bibeibean("我的钻石", R.mipmap.icon_mine_profit));
        list.add(new Bibeibean("我的积分", R.mipmap.icon_home_give_water));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvCygn.setLayoutManager(gridLayoutManager);
        rvCygn.setNestedScrollingEnabled(false);
        rvCygn.setFocusable(false);
        MyServiceIconTitleAdapter myServiceIconTitleAdapter = new MyServiceIconTitleAdapter(R.layout.item_my_service_icon_title);
        myServiceIconTitleAdapter.setOnItemClickListener(baseQuickItemClickListener);
        rvCygn.setAdapter(myServiceIconTitleAdapter);
        myServiceIconTitleAdapter.setNewData(list);
    }

    /**
     * One listener is shared by both grids and routes by the tile's title text. A title must match
     * its case label exactly, or the tap does nothing. Several labels here have no tile in either
     * list built in this class.
     */
    private BaseQuickAdapter.OnItemClickListener baseQuickItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Bibeibean bibeibean = (Bibeibean) adapter.getData().get(position);
            // A tile with an empty or null title is ignored, since switching on a null String
            // would throw.
            if (bibeibean != null && !TextUtils.isEmpty(bibeibean.getTitle())) {
                // Read once per tap so the token reflects the latest login before being embedded
                // in web page URLs.
                String token = App.getAppComponent().preferencesHelper().getToken();
                switch (bibeibean.getTitle()) {
                    case "代理":
                        new StartActivityUtil(context, AgentAreaActivity.class).startActivity(true);
                        break;
                    case "钱包":
                        new StartActivityUtil(context, NewMyWalletActivity.class).startActivity(true);
                        break;
                    case "收益":
                        new StartActivityUtil(context, ProfitCenterActivity.class).startActivity(true);
                        break;
                    case "粉丝":
                        new StartActivityUtil(context, MyFansActivity.class).startActivity(true);
                        break;
                    case "平台合作":
                        new StartActivityUtil(context, MyWebviewActivity.class)
                                .putExtra("url", "https://app.example/becomeMerchant?token=" + token + "&et=" + TimeUtils.getNowMills())
                                .putExtra("weburl_title", "成为商家").startActivity(true);
                        break;
                    case "成为会员":
                        new StartActivityUtil(context, MyWebviewActivity.class)
                                .putExtra("url", "https://app.example/joinUs?token=" + token + "&et=" + TimeUtils.getNowMills())
                                .putExtra("weburl_title", "成为会员").putExtra("web_type", 2).startActivity(true);
                        break;
                    case "常见问题":
                        new StartActivityUtil(context, MyWebviewActivity.class)
                                .putExtra("url", "https://app.example/question")
                                .putExtra("weburl_title", "常见问题").putExtra("web_type", 100).startActivity(true);
                        break;
                    case "我的钻石":
                        new StartActivityUtil(activity, NewDiamondsDetailsHomeActivity.class).startActivity(true);
                        break;
                    case "我的积分":
                        new StartActivityUtil(activity, NewIntegralDetailsHomeActivity.class).startActivity(true);
                        break;
                    case "订单找回":
                        new StartActivityUtil(context, OrderRetrievalActivity.class).startActivity(true);
                        break;
                    case "邀请":
                        new StartActivityUtil(context, InviteFriendActivity.class).startActivity(true);
                        break;
                    case "我的收藏":
                        new StartActivityUtil(context, MyCollectionActivity.class).startActivity(true);
                        break;
                    case "意见反馈":
                        new StartActivityUtil(context, FeedbackActivity.class).startActivity(true);
                        break;
                    case "商家入驻":
                        // Members with the local shop flag go to the mini-program home page;
                        // everyone else, including when member has not loaded yet, goes to the
                        // store sign-up page.
                        if (member != null && member.getIs_local_shop() == 1) {
                            //呼转本地生活index、
                            ShareUtils.jumpLocallifeMinWithUrl(activity, "pages/index/index");
                        } else {
                            //呼转商家入驻
                            ShareUtils.jumpLocallifeMinWithUrl(activity, "pages/storeCenter/storeSettled");
                        }
                        break;
                    case "客服中心":
                        new StartActivityUtil(context, MyWebviewActivity.class)
                                .putExtra("url", "https://app.example/serverCenter")
                                .putExtra("weburl_title", "客服中心").startActivity(true);
                        break;
                    case "本地生活":
                        try {
                            //呼转本地生活
                            ShareUtils.jumpLocallifeMin(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case "线下店铺":
                        try {
                            //呼转线下店铺
                            ShareUtils.jumpOfflineStoreMin(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    };

    @OnClick({R.id.layout_today_earning, R.id.tv_month_earning, R.id.iv_my_head, R.id.iv_setting, R.id.tv_invite_code,
            R.id.tv_more_profit, R.id.tv_bind_wx, R.id.layout_become_guide, R.id.iv_message, R.id.layout_today,
            R.id.tv_look_bill, R.id.tv_ljtx, R.id.tv_month_red, R.id.layout_sign_red, R.id.iv_signin})
    public void doClick(View view) {
        // Repeated taps on the same view within the debounce window are dropped, so a double tap
        // does not open the page twice.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            // These three entries open the profit center with profit_type 1, while the month
            // red-packet text passes profit_date 2 and the today layout passes no extra.
            case R.id.layout_today_earning:
            case R.id.tv_month_earning:
            case R.id.tv_more_profit:
                //更多收益
                new StartActivityUtil(context, ProfitCenterActivity.class).putExtra("profit_type", 1).startActivity(true);
                break;
            case R.id.iv_signin://签到
            case R.id.layout_sign_red:
                String token = App.getAppComponent().preferencesHelper().getToken();
                new StartActivityUtil(context, MyWebviewActivity.class)
                        .putExtra("url", "https://app.example/sign?p=android&token=" + token + "&et=" + TimeUtils.getNowMills())
                        .startActivity(true);
                break;
            case R.id.tv_month_red:
                new StartActivityUtil(context, ProfitCenterActivity.class).putExtra("profit_date", 2).startActivity(true);
                break;
            case R.id.tv_ljtx://立即提现
                new StartActivityUtil(context, WalletCashActivity.class).startActivity(true);
                break;
            case R.id.tv_look_bill://财富明细
                new StartActivityUtil(context, WalletBillActivity.class).startActivity(true);
                break;
            case R.id.layout_today://今日红包
                new StartActivityUtil(context, ProfitCenterActivity.class).startActivity(true);
                break;
            case R.id.iv_message://消息
                new StartActivityUtil(context, NewMessageCenterActivity.class).startActivity(true);
                break;
            case R.id.tv_bind_wx://绑定微信
                // The flag is set before starting login so the WeChat login result is treated as a
                // binding for this account.
                MainActivity.isWXLogin = true;
                StringUtil.wxLogin(context);
                break;
            case R.id.layout_become_guide://成为会员,商家
                try {
                    String tokens = App.getAppComponent().preferencesHelper().getToken();
                    new StartActivityUtil(context, MyWebviewActivity.class)
                            .putExtra("url", "https://app.example/joinUs?token=" + tokens + "&et=" + TimeUtils.getNowMills())
                            .putExtra("web_type", 2).startActivity(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_invite_code://复制
                // The copied value is the raw code without the "邀请码" prefix shown in the label.
                if (member != null && !TextUtils.isEmpty(member.getInvitation_number())) {
                    ClipboardUtils.copyText(member.getInvitation_number(), "复制成功");
                } else {
                    StyleableToast.makeText(context, "邀请码为空", 0, R.style.mytoast).show();
                }
                break;
            case R.id.iv_setting://设置
                new StartActivityUtil(context, SettingActivity.class).startActivity(true);
                break;
            case R.id.iv_my_head://基本信息
                new StartActivityUtil(context, UserInfoActivity.class).startActivity(true);
                break;
        }
    }

    /**
     * Always stops the loading dialog and the refresh spinner first, even on a null response, so
     * the UI never stays in a loading state.
     */
    @Override
    public void showUserInfo(MemberMyResponseBean bean) {
        LoadingDialogUtils.dismissDialog_ios();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (bean == null) return;
        DataManager dataManager = App.getAppComponent().getDataManager();
        UserInfoResponBean userInfoResponBeans = dataManager.getUserInfoResponBean();
        // If no cached user info exists yet, a fresh object is filled and then inserted, so later
        // screens can read the profile from the local store.
        if (userInfoResponBeans == null) {
            userInfoResponBeans = new UserInfoResponBean();
        }
        if (bean.getMember_info() != null) {
            member = bean.getMember_info();
            // Falls back to a default name when the nickname is empty, then passes 20 to
            // StringUtil.getLengthTextByStr, which is expected to shorten long names for display.
            String nickname = StringUtil.getLengthTextByStr(TextUtils.isEmpty(member.getNickname()) ? "大盛" : member.getNickname(), 20);
            tvNickname.setText(nickname);
            tvInviteCode.setText(TextUtils.isEmpty(member.getInvitation_number()) ? "" : "邀请码" + member.getInvitation_number()); //邀请码是否邀请码为空
            ivShoppingGuide.setVisibility(member.getIs_shoppers() == 1 ? View.VISIBLE : View.GONE); //判断是否是导购员隐藏身份标识
            tvBindWx.setVisibility(member.getIs_unionid() == 1 ? View.GONE : View.VISIBLE); //是否绑定微信
            // Three states: non-shoppers see "成为导购", shoppers who are not agents see "成为代理", and
            // shoppers who are agents see "查看权益".
            tvBecomeGuide.setText(member.getIs_shoppers() == 1 ? (member.getIs_area_agent() == 1 ? "查看权益" : "成为代理") : "成为导购");

            // While the avatar loads, a grey placeholder is shown. On failure a default icon
            // appears. CircleCrop makes the image round whatever its source shape.
            Glide.with(activity)
                    .load(member.getHead_image_url())
                    .placeholder(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_666)))
                    .error(R.mipmap.icon_ewhj_big)
                    .transform(new CircleCrop())
                    .into(ivMyHead);
            // If getBalance returns null, string concatenation shows "¥null".
            tvMyBanlance.setText("¥" + member.getBalance());
            userInfoResponBeans.setHeadimg(member.getHead_image_url());
            userInfoResponBeans.setNickname(member.getNickname());
            userInfoResponBeans.setMobile(member.getMobile());
            userInfoResponBeans.setWx_card(member.getWechat_account());
            userInfoResponBeans.setIs_password(member.getIs_pay_password());
            userInfoResponBeans.setAlipay(member.getAlipay());
            userInfoResponBeans.setAlipay_name(member.getAlipay_name());
            userInfoResponBeans.setCreate_time(member.getCreated_at());
            userInfoResponBeans.setGender(member.getGender());
            userInfoResponBeans.setBirthday(member.getBirthday());
            userInfoResponBeans.setAddress(member.getAddress());
            userInfoResponBeans.setMember_like(member.getLike());
            userInfoResponBeans.setMember_profession(member.getProfession());
            userInfoResponBeans.setIs_show_mobile(member.getIs_show_mobile());
            userInfoResponBeans.setIs_show_wechat_account(member.getIs_show_wechat_account());
            userInfoResponBeans.setIs_unionid(member.getIs_unionid());
            userInfoResponBeans.setIs_shoppers(member.getIs_shoppers());
            //淘宝授权
            userInfoResponBeans.setIs_tbk_auth(member.getIs_tbk_auth());
            //拼多多授权
            userInfoResponBeans.setIs_pdd_auth(member.getIs_pdd_auth());
            //实名认证
            userInfoResponBeans.setIs_real_name(member.getIs_real_name());
            //MID
            userInfoResponBeans.setMid(member.getMid());
        }
        // Earnings are shown in a guarded block so a malformed earning object cannot stop the
        // cache write and wallet rebuild below.
        try {
            if (bean.getEarning() != null) {
                tvTodayRed.setText(StringUtil.getNoNullString(bean.getEarning().getToday_red()));//今日红包
                tvTodayEarning.setText(StringUtil.getNoNullString(bean.getEarning().getToday_earning()));//今日佣金
                tvMonthRed.setText("本月红包收益  " + StringUtil.getNoNullString(bean.getEarning().getMonth_red()));//本月累计红包
                tvMonthEarning.setText("本月佣金收益  ¥" + StringUtil.getNoNullString(bean.getEarning().getMonth_earning())); //本月累计佣金
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when member_info is absent, in which case the cached object is written back
        // with its fields unchanged.
        dataManager.insertUserInfoResponBean(userInfoResponBeans);
        // If member_info was missing on the first load, member is still null here and initWallet
        // dereferences it.
        initWallet();
    }

    @Override
    public void showUserInfoError() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showUpgradeInfo(VersionResponBean bean) {

    }

    @Override
    public void bindWxSuccess() {

    }

    @Override
    public void unBindWxSuccess() {

    }

    @Override
    public void showPtiorderStatus(OrderStatusResponBean bean) {

    }

    @Override
    public void settingAvaterSuccess() {

    }

    @Override
    public void showContent(String json) {

    }

    @Override
    public void showOsstoken(BaseResponse result) {

    }

    //查看banner
    @Override
    public void showPersonBanner(List<IndexRotation> list) {
        // An empty or null list hides the whole ad container rather than leaving a blank banner.
        if (list != null && list.size() > 0) {
            fixAd.setVisibility(View.VISIBLE);
            xbanner.setBannerData(list);
            xbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    try {
                        ImageView scimg = (ImageView) view;
                        scimg.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Images and clicks index into the list captured by this call, so they
                        // must stay in step with the data just given to setBannerData.
                        ImageLoader.load(activity, list.get(position).getImage_url(), scimg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            //item 点击事件
            xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    try {
                        IndexRotation indexRotation = list.get(position);
                        StringUtil.bannerToMake(activity, indexRotation.getTarget_type(), indexRotation.getTarget_address(), indexRotation.getIs_auth());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            fixAd.setVisibility(View.GONE);
        }
    }

    //查看banner
    @Override
    public void showPersonBannerError() {
        // On error the whole ad container is hidden, as for an empty list; a later successful load
        // shows it again.
        fixAd.setVisibility(View.GONE);
    }

    @Override
    public void showLbImg(int type, List<LbImgBean> list) {
    }

    //查看用户消息
    @Override
    public void showUnreadMessageCount(NewBaseResponse response) {
        try {
            // The badge is shown only for a positive count. A null response or a count of zero
            // hides it.
            if (response != null && response.getUnread_message_count() > 0) {
                tvMessageCount.setVisibility(View.VISIBLE);
                StringUtil.getTipByMsgNum(tvMessageCount, response.getUnread_message_count());
            } else {
                tvMessageCount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //绑定微信
    @Override
    public void setMemberbaseSuccess(boolean isBind) {
        // The bind result flag is not checked; the bind button is hidden whenever this callback
        // runs.
        try {
            LoadingDialogUtils.dismissDialog_ios();
            tvBindWx.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //更新显示
    @Override
    public void showRsaInfo(RsaInfoCbean bean) {
        // Stores a lock flag in preferences and then applies it. The flag is true only when the
        // Android entry names version "5.3.0" with locking equal to 1. Any missing field or null
        // bean clears it.
        try {
            ImplPreferencesHelper implPreferencesHelper = App.getAppComponent().preferencesHelper();
            //设置锁定状态
            if (bean != null) {
                // Each level is checked for null before reading the next, so a partial server
                // response falls into the else branch and clears the flag.
                if (bean.getLocking_version() != null && bean.getLocking_version().getAndroid() != null
                        && bean.getLocking_version().getAndroid().getVersion() != null
                        && "5.3.0".equals(bean.getLocking_version().getAndroid().getVersion())
                        && bean.getLocking_version().getAndroid().getLocking() == 1) {
                    implPreferencesHelper.setIsVersion(true);
                } else {
                    implPreferencesHelper.setIsVersion(false);
                }
            } else {
                implPreferencesHelper.setIsVersion(false);
            }

            // Visibility is driven by the stored value rather than the local result, so this path
            // and showRsaInfoError apply the same rule.
            if (implPreferencesHelper.getIsVersion()) {
                layoutContent01.setVisibility(View.GONE);
                layoutContent03.setVisibility(View.GONE);
            } else {
                layoutContent01.setVisibility(View.VISIBLE);
                layoutContent03.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRsaInfoError() {
        if (App.getAppComponent().preferencesHelper().getIsVersion()) {
            layoutContent01.setVisibility(View.GONE);
            layoutContent03.setVisibility(View.GONE);
        } else {
            layoutContent01.setVisibility(View.VISIBLE);
            layoutContent03.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //状态栏透明和间距处理
        ImmersionBar.with(this)
                .titleBar(layioutBar)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
    }
}
