/*
 * Shows an invite screen built from share info that the presenter fetches. initEventAndData opens
 * a loading dialog and calls getData, and showContent closes the dialog, shows the invite code and
 * turns each background image URL into one banner page. Each page holds a card with that image, an
 * image fetched with the user's token, and the code. As pages are bound, their card views are kept
 * in viewMap by position while the page listener tracks bannerPosition, so the invite button can
 * save the card now in view. Saving asks for permission, then runs CreateImageSaveThread, whose
 * message to mHandler ends the dialog and shows a toast.
 */
package com.zaltavik.capp.ui.home.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.muddzdev.styleabletoast.StyleableToast;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.home.InviteFriendContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.RuleBean;
import com.zaltavik.capp.model.bean.response.ShareInfoResponseBean;
import com.zaltavik.capp.presenter.home.InviteFriendPresenter;
import com.zaltavik.capp.test.bean.PintuanHomeBannerBean;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.ClipboardUtils;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.PermissionUtil;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.util.thread.CreateImageSaveThread;
import com.zaltavik.capp.widget.FixCardview;
import com.zaltavik.capp.widget.popupwindow.InviteFriendPopup;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteFriendActivity extends BaseActivity<InviteFriendPresenter>
        implements InviteFriendContract.View {

    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_my_code)
    TextView tvMyCode;
    private ShareInfoResponseBean mShareInfoResponseBean;

    /**
     * Card view of each banner page, keyed by page position and filled in loadBanner as pages are
     * bound; null until showContent receives a non-null result and set to null again in onDestroy,
     * which is why doClick checks it.
     */
    private Map<Integer, View> viewMap;



    /**
     * Latest save thread; each granted save starts a new one and replaces this reference.
     */
    private CreateImageSaveThread mCreateImageSaveThread;
    /**
     * Index of the selected banner page, reset to 0 in showContent and updated by onPageSelected;
     * it is the key used to pick the card from viewMap.
     */
    private int bannerPosition;
    InviteFriendPopup inviteFriendPopup;

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_friend;
    }


    @Override
    protected int getTitleIntText() {
        return R.string.invite_friend_title;
    }

    /**
     * 用于初始化沉浸式状态栏
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected void initEventAndData() {
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(getString(R.string.invite_friend_rule));
        tvTitleRight.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
        // The loading dialog opened here is closed at the start of showContent.
        LoadingDialogUtils.show(mContext);
        mPresenter.getData();
    }


    @OnClick({R.id.tv_title_right, R.id.tv_now_invite, R.id.tv_copy_code})
    public void doClick(View view) {
        // A click that AntiShake.check flags for this view id is dropped, so the switch runs only
        // for clicks it lets through.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title_right:
                new StartActivityUtil(mContext, MyWebviewActivity.class)
                        .putExtra("url", "https://web.app.example/rule/inviteFriends")
                        .putExtra("weburl_title", "规则")
                        .startActivity(true);
                break;
            // Saves the card on the shown banner page; nothing until the cards have loaded.
            case R.id.tv_now_invite:
                if (viewMap != null && viewMap.get(bannerPosition) != null) {
                    createAndSaveImage(viewMap.get(bannerPosition));
                }
                break;
            case R.id.tv_copy_code:
                // Before data arrives there is no code to copy, so the click is ignored.
                if (mShareInfoResponseBean!=null){
                    ClipboardUtils.copyText(mShareInfoResponseBean.getInvitation_number(), "复制成功");
                }
                break;
        }

    }

    @Override
    public void showMoreContent(String resultBean) {

    }

    @Override
    public void showContent(final ShareInfoResponseBean resultBean) {
        // The dialog is closed before the null check, so it also closes when the result is null;
        // in that case the code text, banner and viewMap are left as they were.
        LoadingDialogUtils.dismissDialog_ios();
        mShareInfoResponseBean = resultBean;
        // Set to 0 so it refers to the first page of the new data until onPageSelected reports
        // another.
        bannerPosition = 0;
        if (resultBean != null) {
            tvMyCode.setText("我的邀请码："+mShareInfoResponseBean.getInvitation_number());
            // A fresh map drops the cards of any earlier result; it stays empty when there are no
            // image URLs, so the invite button then does nothing.
            viewMap = new HashMap<>();
            final List<String> background_image_url_gather = resultBean.getBackground_image_url_gather();
            if (background_image_url_gather!=null&&background_image_url_gather.size()>0) {
                // Each URL is wrapped in a banner bean in list order, so page i shows URL i; for
                // three URLs the banner gets pages at positions 0, 1 and 2.
                final List<PintuanHomeBannerBean> bannerList = new ArrayList<>();
                for (String bannerUrl:background_image_url_gather){
                    PintuanHomeBannerBean pintuanHomeBannerBean = new PintuanHomeBannerBean();
                    pintuanHomeBannerBean.setImg(bannerUrl);
                    bannerList.add(pintuanHomeBannerBean);
                }
                xbanner.setBannerData(R.layout.banner_invite_friend,bannerList);
                xbanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View contentView, int position) {
                        FixCardview cardview = contentView.findViewById(R.id.fixcv_invite);
                        ImageView img = contentView.findViewById(R.id.banner_image);
                        ImageView ivCode = contentView.findViewById(R.id.iv_code);
                        TextView tvCode = contentView.findViewById(R.id.tv_code);
                        // The token is read on each bind and appended as-is to the query string of
                        // the image URL.
                        String token = App.getAppComponent().preferencesHelper().getToken();
                        ImageLoader.load(mContext,"https://api.app.example/config/get_mini_share_image_url?token="+token,ivCode);
                        viewMap.put(position, cardview);
                        // Glide shows icon_error_picture while loading and when the load fails,
                        // and dontAnimate skips the fade-in.
                        Glide.with(InviteFriendActivity.this.mContext)
                                .load(bannerList.get(position).getImg())
                                .dontAnimate()
                                .placeholder(R.mipmap.icon_error_picture)
                                .error(R.mipmap.icon_error_picture)
                                .into(img);
                        // Uses the field rather than the captured result; both hold the object
                        // assigned at the start of showContent.
                        tvCode.setText("邀请码："+mShareInfoResponseBean.getInvitation_number());
                    }

                });
                xbanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Only the selected index is kept; scroll events are ignored.
                        bannerPosition = position;

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the card views and share info along with the activity.
        viewMap = null;
        mShareInfoResponseBean=null;
    }

    @Override
    public void showPtiguize(RuleBean resultBean) {

    }


    /**
     * The save's result (what 0 saved, -1 failed) closes the progress dialog and shows a toast.
     */
    private Handler mHandler = new Handler() {
        // Any what other than -1, not only 0, is shown as a success.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoadingDialogUtils.dismissDialog_ios();
            if (msg.what == -1) {
                StyleableToast.makeText(mContext, getString(R.string.picture_save_error), R.style.mytoast).show();
            } else {
                StyleableToast.makeText(mContext, "图片保存成功", R.style.mytoast).show();
            }
        }
    };

    /**
     * 创建布局并保存图片
     */
    public void createAndSaveImage(final View layoutContent) {
        // The dialog and thread start only after permission is granted; on denial only a toast is
        // shown and no dialog is open. The thread gets the card view and mHandler, and its message
        // is what closes the dialog.
        PermissionUtil.requestPermissionForActivity(mContext, new PermissionUtil.IPermissionListener() {
            @Override
            public void permissionGranted() {
                LoadingDialogUtils.show(mContext,"请稍后...");
                mCreateImageSaveThread = new CreateImageSaveThread(layoutContent, mHandler,
                        InviteFriendActivity.this.mContext);
                mCreateImageSaveThread.start();
            }

            @Override
            public void permissionDenied() {
                StyleableToast.makeText(mContext, "权限被拒绝,请设置应用权限", R.style.mytoast).show();
            }
        }, "权限被拒绝,请设置应用权限", PermissionUtil.scan_permissions);
    }

}
