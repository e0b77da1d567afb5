package com.zaltavik.capp.ui.taobao.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.badoo.mobile.util.WeakHandler;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureMediaScannerConnection;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.muddzdev.styleabletoast.StyleableToast;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.zaltavik.capp.Interface.OnAdapterItemButtonClickListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.taobao.CreateShareContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.request.CollectRequestBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.CreateShareResponBean;
import com.zaltavik.capp.model.bean.response.TbkTpwdResponse;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.presenter.taobao.CreateSharePresenter;
import com.zaltavik.capp.ui.home.adapter.pictureselector.GlideEngine;
import com.zaltavik.capp.ui.taobao.adapter.CreateShareAdapter;
import com.zaltavik.capp.util.ClipboardUtils;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.PermissionUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.ToastUtil;
import com.zaltavik.capp.util.myencode.DuQRCodeEncoder;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.util.sharemoreimage.Tools;
import com.zaltavik.capp.util.thread.CreateImageSaveThread;
import com.zaltavik.capp.util.thread.LoadMultiImageDataThread;
import com.zaltavik.capp.widget.FixImageview;
import com.zaltavik.capp.widget.ShareSelectedTagView;
import com.zaltavik.capp.widget.popup.NewCustomBasePopup;
import com.zaltavik.capp.widget.popup.ShareRulePopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreateShareActivity extends BaseActivity<CreateSharePresenter> implements CreateShareContract.View {

    @BindView(R.id.layout_reward)
    RRelativeLayout layoutReward;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_red_envelope_num)
    TextView tvRedEnvelopeNum;

    @BindView(R.id.layout_image_create_view)
    CardView layoutImageCreateView;


    @BindView(R.id.layout_create_share_lab)
    LinearLayout layoutCreateShareLab;

    @BindView(R.id.tag_amoy_password)
    ShareSelectedTagView tagAmoyPassword;
    @BindView(R.id.tv_copy_tbpwd)
    RTextView tvCopyTbpwd;
    @BindView(R.id.tag_invite_code)
    ShareSelectedTagView tagInviteCode;
    @BindView(R.id.tag_app_download_url)
    ShareSelectedTagView tagAppDownloadUrl;
    @BindView(R.id.tag_save_money)
    ShareSelectedTagView tagSaveMoney;
    @BindView(R.id.tag_order_address)
    ShareSelectedTagView tagOrderAddress;


    @BindView(R.id.tv_imags_title)
    TextView tvImagsTitle;
    @BindView(R.id.tv_share_text)
    TextView tvShareText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_share_wenan)
    TextView tvShareWenan;

    /**
     * Goods details read from the intent extra coupon_goods_info. initEventAndData closes the
     * screen when they are null or have no small images, so later code assumes the details and
     * their image list are present.
     */
    private CouponGoodsResponseDetailsBean couponGoodsResponseDetailsBean;

    private CreateShareAdapter createShareAdapter;
    /**
     * Small image URLs of the goods, in adapter order; its size is the denominator in the
     * save-title counter.
     */
    private List<String> picList;
    private LoadMultiImageDataThread mLoadDataThread;
    private CreateImageSaveThread mCreateImageSaveThread;
    /**
     * Current share text. It is first set in showTbkTpwd as treatment, a newline, then model, and
     * is then grown or shrunk by addText and deleteText. It stays null until that reply arrives.
     */
    private String copyWritting;
    /**
     * Share data from the presenter. It stays null until showTbkTpwd runs, and every copy or tag
     * action checks it and does nothing while it is null.
     */
    private TbkTpwdResponse mTbkTpwdResponse;
    /**
     * Kept as a field because the QR code bitmap is set on it later, in showTbkTpwd, after the
     * card is filled.
     */
    private FixImageview fivCode;
    /**
     * Count of multi-image save results handled by mHandler, failures included; reset to 0 just
     * before a new save starts.
     */
    private int saveSize;


    @Override
    protected void initEventAndData() {
        couponGoodsResponseDetailsBean = (CouponGoodsResponseDetailsBean) getIntent().getSerializableExtra("coupon_goods_info");
        // Leaves the screen when there is no data or no image, so intImageList never builds an
        // empty list and the tag and QR code always have goods details to read.
        if (couponGoodsResponseDetailsBean == null || couponGoodsResponseDetailsBean.getSmall_images() == null
                || couponGoodsResponseDetailsBean.getSmall_images().size() == 0) {
            toastShort("数据未获取成功");
            onBackPressedSupport();
            return;
        }
        UserInfoResponBean userInfoResponBean = App.getAppComponent().getDataManager().getUserInfoResponBean();
        // The reward row is shown only to users whose is_shoppers flag is 1; a missing user record
        // hides it.
        if (userInfoResponBean != null && userInfoResponBean.getIs_shoppers() == 1) {
            layoutReward.setVisibility(View.VISIBLE);
        } else {
            layoutReward.setVisibility(View.GONE);
        }

        // Lets the share text scroll inside its own bounds; tvShowBottom relies on this when it
        // scrolls to the last line.
        tvShareText.setMovementMethod(ScrollingMovementMethod.getInstance());


        // Claims the gesture for the text view while the finger is down or moving, so a scrolling
        // parent does not take over the drag, and releases it on lift. Returning false leaves the
        // event to the text view's own scrolling.
        tvShareText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {  // 说明已经触发事件，这时我们需要说明父布局不需要拦截该事件
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {// 当我们抬手的时候，应允许父布局可以拦截事件
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;


            }
        });

        // Fills the product card that is later rendered to an image. Any failure here is only
        // printed, so the rest of setup still runs.
        try {

            RelativeLayout layout_coupon = findViewById(R.id.layout_coupon);
            ImageView iv_icon = findViewById(R.id.iv_icon);
            TextView tv_goods_title = findViewById(R.id.tv_goods_title);
            TextView tv_coupon_account = findViewById(R.id.tv_coupon_account);
            TextView tv_price = findViewById(R.id.tv_price);
            TextView tv_original_price = findViewById(R.id.tv_original_price);
            FixImageview fiv_goods_image = findViewById(R.id.fiv_goods_image);
            fivCode = findViewById(R.id.fiv_code);

            iv_icon.setImageResource(StringUtil.getTbkIconByType(couponGoodsResponseDetailsBean.getUser_type()));
            StringUtil.getTextStrFormat(tv_goods_title, "AA", couponGoodsResponseDetailsBean.getTitle());
            tv_price.setText(StringUtil.getNoNullString(couponGoodsResponseDetailsBean.getPrice_after_discount()));
            StringUtil.setCenterLineText(tv_original_price, "¥" + couponGoodsResponseDetailsBean.getReserve_price());
            ImageLoader.load(mContext, couponGoodsResponseDetailsBean.getPict_url(), fiv_goods_image);

            if (couponGoodsResponseDetailsBean.isHas_coupon()) {
                layout_coupon.setVisibility(View.VISIBLE);
                tv_coupon_account.setText(StringUtil.getNoLastZero(couponGoodsResponseDetailsBean.getCoupon_amount()));

            } else {
                // INVISIBLE rather than GONE keeps the coupon area's space, so the card layout
                // does not shift for goods without a coupon.
                layout_coupon.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Goods type 2 gets a different background and has neither the password tag nor the
        // copy-password button. Every other type starts with the password tag selected, which
        // matches the model text that showTbkTpwd puts into copyWritting.
        if (StringUtil.getNumberByString(couponGoodsResponseDetailsBean.getGood_type()) == 2) {
            layoutCreateShareLab.setBackgroundResource(R.mipmap.icon_create_share_pdd);
            tagAmoyPassword.setVisibility(View.GONE);
            tvCopyTbpwd.setVisibility(View.GONE);
        } else {
            layoutCreateShareLab.setBackgroundResource(R.mipmap.icon_create_share_lab);
            tagAmoyPassword.setVisibility(View.VISIBLE);
            tagAmoyPassword.setTabSelected(true);

        }


        picList = couponGoodsResponseDetailsBean.getSmall_images();
        tvRedEnvelopeNum.setText(StringUtil.getNoNullString(couponGoodsResponseDetailsBean.getShare_red_envelope_num()));
        // Builds the thumbnail list before the request, so images show while the share data loads.
        intImageList();
        // This loading dialog is closed in showTbkTpwd when the reply comes.
        LoadingDialogUtils.show(mContext);

        // Builds the request from the goods details; the optional string fields go through
        // StringUtil.getNoNullString first.
        CollectRequestBean requestBean = new CollectRequestBean();
        requestBean.setGoods_id(couponGoodsResponseDetailsBean.getGoods_id());
        requestBean.setGood_type(couponGoodsResponseDetailsBean.getGood_type());
        requestBean.setSearch_id(StringUtil.getNoNullString(couponGoodsResponseDetailsBean.getSearch_id()));
        requestBean.setGoods_sign(StringUtil.getNoNullString(couponGoodsResponseDetailsBean.getGoods_sign()));
        requestBean.setCoupon_share_url(StringUtil.getNoNullString(couponGoodsResponseDetailsBean.getCoupon_share_url()));
        requestBean.setUrl(StringUtil.getNoNullString(couponGoodsResponseDetailsBean.getUrl()));
        requestBean.setClick_url(StringUtil.getNoNullString(couponGoodsResponseDetailsBean.getClick_url()));
        mPresenter.getTbkTpwd(requestBean);

    }

    /**
     * Turns picList into adapter rows with only the first row checked. It also fills a parallel
     * LocalMedia list that is used for full-screen preview at the tapped position.
     */
    private void intImageList() {
        List<CreateShareResponBean> createShareList = new ArrayList<>();
        List<LocalMedia> selectList = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            CreateShareResponBean createShareResponBean = new CreateShareResponBean();
            if (i == 0) {
                createShareResponBean.setChecked(true);
            }
            createShareResponBean.setUrl(picList.get(i));
            createShareList.add(createShareResponBean);
            selectList.add(new LocalMedia(picList.get(i), 1000, PictureMimeType.ofImage(), null));
        }

        try {
            // Matches the single row checked above; for 3 images the title reads (1/3).
            tvImagsTitle.setText("保存图片(1/" + picList.size() + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }

        createShareAdapter = new CreateShareAdapter(R.layout.item_create_share, new OnAdapterItemButtonClickListener() {
            @Override
            public void onButtonClick() {
                super.onButtonClick();
                // Recounts the checked rows after each item button click; with 3 images and two
                // checked, the title becomes (2/3).
                tvImagsTitle.setText("保存图片(" + getCheckedNumber() + "/" + picList.size() + ")");
            }
        });
        createShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens an external preview of all images, starting at the tapped position.
                // selectList has one entry per row in the same order, so the positions line up.
                PictureSelector.create(mContext)
                        .themeStyle(R.style.picture_default_style) // xml 设置
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .openExternalPreviewWithLookmore(position, selectList);

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(createShareAdapter);
        //禁止嵌套滚动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        createShareAdapter.setNewData(createShareList);

    }

    /**
     * Counts rows whose checked flag is set and returns 0 when the adapter is not built yet.
     * mHandler compares saveSize with this count to decide when all saves are done.
     */
    public int getCheckedNumber() {
        int num = 0;
        try {
            if (createShareAdapter != null) {
                List<CreateShareResponBean> createShareResponBeanList = createShareAdapter.getData();
                for (CreateShareResponBean createShareResponBean : createShareResponBeanList) {
                    if (createShareResponBean.isChecked()) {
                        num = num + 1;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return num;
    }

    /**
     * Collects the URLs of checked rows in adapter order. It returns an empty list, never null,
     * when the adapter is missing.
     */
    public List<String> getCheckedPic() {
        List<String> checkedList = new ArrayList<>();
        try {
            if (createShareAdapter != null) {
                List<CreateShareResponBean> createShareResponBeanList = createShareAdapter.getData();
                for (CreateShareResponBean createShareResponBean : createShareResponBeanList) {
                    if (createShareResponBean.isChecked()) {
                        checkedList.add(createShareResponBean.getUrl());
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return checkedList;
    }


    @OnClick({R.id.tv_friend, R.id.tv_wx, R.id.tv_save, R.id.tv_imags_title, R.id.tv_copywriting, R.id.tv_copyurl,
            R.id.tag_amoy_password, R.id.tag_invite_code, R.id.tag_app_download_url, R.id.tag_save_money, R.id.tag_order_address, R.id.tv_copy_tbpwd,
            R.id.layout_reward,})
    public void doClick(final View view) {


        // A true result from AntiShake.check for this view id drops the click.
        if (AntiShake.check(view.getId())) {
            return;
        }

        if (PermissionUtil.hasOpsPermission(mContext, PermissionUtil.scan_permissions)) {
            toDoList(view);
        } else {
            NewCustomBasePopup popup = new NewCustomBasePopup(mContext, "该功能需要申请相册权限，是否申请权限？", "", "",
                    new NewCustomBasePopup.PopupWindowCallback() {
                        @Override
                        public void sureClickCallback() {
                            PermissionUtil.requestPermissionForActivity(mContext,
                                    new PermissionUtil.IPermissionListener() {
                                        @Override
                                        public void permissionGranted() {
                                            toDoList(view);
                                        }

                                        @Override
                                        public void permissionDenied() {
                                            ToastUtil.show("权限被拒绝,请设置应用权限");
                                        }
                                    }, "权限被拒绝,请设置应用权限", PermissionUtil.scan_permissions);
                        }

                        @Override
                        public void cancelClickCallback() {

                        }

                    });
            popup.setPopupGravity(Gravity.CENTER);
            popup.showPopupWindow();
        }


    }

    public void toDoList(View view) {
        switch (view.getId()) {
            case R.id.tv_friend:
                try {
                    // Both share buttons stop with a toast when Tools.isAppAvilible reports the
                    // required package missing. Otherwise they report the share to the presenter
                    // and render the card to an image.
                    if (!Tools.isAppAvilible(mContext, "com.tencent.mm")) {
                        showShortToast("您还没有安装微信");
                        return;
                    }
                    mPresenter.shareGoods(couponGoodsResponseDetailsBean.getGoods_id(), couponGoodsResponseDetailsBean.getGood_type());
                    createAndSaveImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Same steps as tv_friend.
            case R.id.tv_wx:

                try {
                    if (!Tools.isAppAvilible(mContext, "com.tencent.mm")) {
                        showShortToast("您还没有安装微信");
                        return;
                    }
                    mPresenter.shareGoods(couponGoodsResponseDetailsBean.getGoods_id(), couponGoodsResponseDetailsBean.getGood_type());
                    createAndSaveImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_copywriting:
                // Copies whatever share text is current, tag changes included.
                ClipboardUtils.copyText(copyWritting, "复制成功");

                break;
            case R.id.tv_copyurl:
                // Copies the download URL; nothing happens before the reply arrives.
                try {
                    if (mTbkTpwdResponse == null) {
                        return;
                    }
                    ClipboardUtils.copyText(mTbkTpwdResponse.getApp_download_url(), "复制成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_copy_tbpwd:
                // Copies the password model; this button is hidden for goods type 2.
                if (mTbkTpwdResponse == null) {
                    return;
                }
                ClipboardUtils.copyText(mTbkTpwdResponse.getModel(), "复制成功");

                break;
            // Each tag toggles one field of the reply in and out of the share text. Selected means
            // the text is present, so a click deletes it and deselects the tag; otherwise the
            // click appends the text and selects the tag.
            case R.id.tag_amoy_password:
                if (mTbkTpwdResponse == null) {
                    return;
                }
                if (tagAmoyPassword.getIsSelected()) {
                    deleteText(mTbkTpwdResponse.getModel());
                    tagAmoyPassword.setTabSelected(false);
                } else {
                    addText(mTbkTpwdResponse.getModel());
                    tagAmoyPassword.setTabSelected(true);

                }
                break;
            case R.id.tag_invite_code:
                if (mTbkTpwdResponse == null) {
                    return;
                }

                if (tagInviteCode.getIsSelected()) {
                    deleteText(mTbkTpwdResponse.getInvitation_number());
                    tagInviteCode.setTabSelected(false);
                } else {
                    addText(mTbkTpwdResponse.getInvitation_number());
                    tagInviteCode.setTabSelected(true);
                }

                break;
            case R.id.tag_app_download_url:
                if (mTbkTpwdResponse == null) {
                    return;
                }

                if (tagAppDownloadUrl.getIsSelected()) {
                    deleteText(mTbkTpwdResponse.getApp_download_url());
                    tagAppDownloadUrl.setTabSelected(false);
                } else {
                    addText(mTbkTpwdResponse.getApp_download_url());
                    tagAppDownloadUrl.setTabSelected(true);
                }

                break;
            case R.id.tag_save_money:
                if (mTbkTpwdResponse == null) {
                    return;
                }
                if (tagSaveMoney.getIsSelected()) {
                    deleteText(mTbkTpwdResponse.getSqtip());
                    tagSaveMoney.setTabSelected(false);
                } else {
                    addText(mTbkTpwdResponse.getSqtip());
                    tagSaveMoney.setTabSelected(true);
                }

                break;
            case R.id.tag_order_address:
                if (mTbkTpwdResponse == null) {
                    return;
                }
                if (tagOrderAddress.getIsSelected()) {
                    deleteText(mTbkTpwdResponse.getD_link());
                    tagOrderAddress.setTabSelected(false);
                } else {
                    addText(mTbkTpwdResponse.getD_link());
                    tagOrderAddress.setTabSelected(true);
                }
                break;
            // Saving the thumbnails needs at least one checked row; otherwise a toast asks the
            // user to pick an image.
            case R.id.tv_imags_title:
                List<String> checkedList = getCheckedPic();
                if (checkedList == null || checkedList.size() == 0) {
                    showShortToast("请选择图片");
                    return;
                }
                // Reset before the thread starts, because mHandler increments it for each result
                // and compares it with the checked count.
                saveSize = 0;
                saveNetImageToLoacl(checkedList);
                break;
            // Shows the reward rules popup at the bottom, filled with the red envelope count.
            case R.id.layout_reward:
                ShareRulePopup popup = new ShareRulePopup(mContext);
                popup.setContent(couponGoodsResponseDetailsBean.getShare_red_envelope_num());
                popup.setPopupGravity(Gravity.BOTTOM);
                popup.showPopupWindow();
                break;
            // Renders the card without reporting a share to the presenter, unlike the two share
            // buttons.
            case R.id.tv_save:
                try {
                    createAndSaveImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;


        }
    }

    /**
     * Removes every occurrence of a newline followed by data. Example: "A\nB\nC" with data B
     * becomes "A\nC". The leading treatment line has no newline before it and is never passed
     * here.
     */
    public void deleteText(String data) {
        try {
            copyWritting = copyWritting.replace("\n" + data, "");
            tvShowBottom();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends at the end, so toggling a tag off and on moves its text to the bottom. Example:
     * "A\nB\nC" minus B, then plus B, gives "A\nC\nB".
     */
    public void addText(String data) {
        try {
            copyWritting = copyWritting + "\n" + data;
            tvShowBottom();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows copyWritting and scrolls so the last line is visible. Example: 10 lines of 40 px give
     * 400 px of text; in a 300 px view it scrolls to y 100, while text that fits is left
     * unscrolled.
     */
    public void tvShowBottom() {
        tvShareText.setText(copyWritting);

        int heightOfText = tvShareText.getLineCount() * tvShareText.getLineHeight();
        // 滚动
        int scrolly = heightOfText - tvShareText.getHeight();
        if (heightOfText > tvShareText.getHeight()) {
            tvShareText.scrollTo(0, scrolly);
        }
    }

    /**
     * Renders layoutImageCreateView on a CreateImageSaveThread, which reports to handler; handler
     * closes the dialog shown here.
     */
    public void createAndSaveImage() {
        if (layoutImageCreateView != null) {
            LoadingDialogUtils.show(mContext, "请稍后...");
            mCreateImageSaveThread = new CreateImageSaveThread(layoutImageCreateView, handler, mContext);
            mCreateImageSaveThread.start();
        }

    }

    /**
     * Downloads and stores the given URLs on a LoadMultiImageDataThread, which reports each result
     * to mHandler.
     */
    public void saveNetImageToLoacl(List<String> checkedList) {
        LoadingDialogUtils.show(mContext, "保存中");
        mLoadDataThread = new LoadMultiImageDataThread(checkedList, mHandler, mContext);
        mLoadDataThread.start();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_share;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar).statusBarDarkFont(true).init();
    }

    @Override
    protected String getTitleStrText() {
        return "商品分享";
    }

    /**
     * When isShareImg is set, clears the flag and deletes the shareImg folder in external storage.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isShareImg) {
            isShareImg = false;
            String fileDir = Environment.getExternalStorageDirectory() + "/shareImg/";
            Tools.deletePic(new File(fileDir));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    // what: 0 = image saved (obj holds the path), -1 = save failed
    private Handler handler = new Handler() {
        // Handles the rendered-card result. On success with a non-empty path, and only when
        // checkedAndroid_Q() is false, the file is inserted into MediaStore and scanned so the
        // gallery lists it. An empty path just closes the dialog.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        LoadingDialogUtils.dismissDialog_ios();
                        String path = (String) msg.obj;
                        if (!TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            if (!SdkVersionUtils.checkedAndroid_Q()) {

                                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);

                                new PictureMediaScannerConnection(mContext, file.getAbsolutePath(),
                                        () -> {
                                        });
                            }

                        }
                    } catch (Exception e) {
                        LoadingDialogUtils.dismissDialog_ios();
                        e.printStackTrace();
                    }
                    break;
                case -1:
                    showShortToast(getString(R.string.picture_save_error));
                    LoadingDialogUtils.dismissDialog_ios();
                    break;
            }
        }
    };
    /**
     * Registers each downloaded image the same way as handler does, but also counts results. A
     * failure and a success both increment saveSize. Example: with 3 checked images and results of
     * fail, ok, ok, the counts go 1, 2, 3, and only the third message reaches the check.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                case -1:
                    saveSize++;
                    LoadingDialogUtils.dismissDialog_ios();
                    StyleableToast.makeText(mContext, getString(R.string.picture_save_error), R.style.mytoast).show();

                    break;
                case 0:
                    try {
                        LoadingDialogUtils.dismissDialog_ios();
                        String path = (String) msg.obj;
                        if (!TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            if (!SdkVersionUtils.checkedAndroid_Q()) {

                                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), file.getName(), null);

                                new PictureMediaScannerConnection(mContext, file.getAbsolutePath(),
                                        () -> {
                                        });
                            }
                            saveSize++;
                            // Once every chosen picture is done, the user is told they were saved.
                            if (saveSize == getCheckedNumber()) {
                                StyleableToast.makeText(mContext, "图片保存成功", R.style.mytoast).show();
                            }
                        }
                    } catch (Exception e) {
                        LoadingDialogUtils.dismissDialog_ios();
                        e.printStackTrace();
                    }
                    break;

            }
            return false;
        }
    });
    /**
     * Read and cleared in onResume.
     */
    private boolean isShareImg = false;

    /**
     * Left empty; this screen reacts only to showTbkTpwd from the contract.
     */
    @Override
    public void showContent(String result) {

    }

    /**
     * Left empty, like showContent.
     */
    @Override
    public void showMoreContent(String result) {

    }

    /**
     * Presenter callback for the request sent in initEventAndData. It always closes the loading
     * dialog first. A null reply leaves mTbkTpwdResponse and copyWritting null, so the copy and
     * tag actions stay inactive.
     */
    @Override
    public void showTbkTpwd(TbkTpwdResponse result) {
        LoadingDialogUtils.dismissDialog_ios();
        if (result == null) {
            return;
        }
        try {

            mTbkTpwdResponse = result;
            copyWritting = mTbkTpwdResponse.getTreatment() + "\n" + mTbkTpwdResponse.getModel();
            tvShowBottom();

            // Encodes app_download_url2 as a 500 by 500 QR bitmap over the share logo resource. It
            // is shown on the card, so it appears in the rendered share image.
            Bitmap qrCodeImage = DuQRCodeEncoder.generateBitmap(mTbkTpwdResponse.getApp_download_url2(), 500, 500, true,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_logo));
            fivCode.setImageBitmap(qrCodeImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
