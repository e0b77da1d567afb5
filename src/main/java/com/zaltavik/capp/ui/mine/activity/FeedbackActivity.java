/*
 * Collects one feedback type, a text and up to three uploaded image URLs, and sends them through
 * FeedbackPresenter.memberAdvise. Types arrive in showConfigAdviseType and are wrapped as
 * FeedBackBean rows, whose selected flag marks the choice. Each picked image goes through
 * upLoadImage to OssManager. Its callback, set up once in initEventAndData, adds the returned URL
 * to imageUrls and redraws the thumbnails. On success a thank-you toast is shown and the screen
 * closes.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.DateUtils;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.FeedbackContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.request.FeedBackRequestBean;
import com.zaltavik.capp.model.bean.response.FeedBackBean;
import com.zaltavik.capp.model.bean.response.OssInfoResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.mine.FeedbackPresenter;
import com.zaltavik.capp.ui.mine.adapter.FeedBackFlexboxAdapter;
import com.zaltavik.capp.util.AutoSoftUtils;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.PictureUtils;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.util.oss.OssManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback: pick one type (getConfigAdviseType), write the text, add up to three images (picked
 * with PictureUtils, uploaded through OssManager) and send them with memberAdvise.
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View, View.OnClickListener {

    /**
     * Matches the three thumbnail views; the add button disappears once this many URLs are held.
     */
    private static final int MAX_IMAGES = 3;

    private FeedBackFlexboxAdapter typeAdapter;
    private EditText etContent;
    private ImageView[] ivImages;
    private View tvAddImage;
    /**
     * Remote URLs of finished uploads, in upload order; index i is shown in thumbnail i.
     */
    private final List<String> imageUrls = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "意见反馈";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        etContent = findViewById(R.id.et_content);
        ivImages = new ImageView[]{findViewById(R.id.iv_image_1), findViewById(R.id.iv_image_2), findViewById(R.id.iv_image_3)};
        tvAddImage = findViewById(R.id.tv_add_image);
        tvAddImage.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);

        RecyclerView rvType = findViewById(R.id.rv_feedback_type);
        rvType.setLayoutManager(new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP));
        typeAdapter = new FeedBackFlexboxAdapter(R.layout.item_feedback_flexbox);
        // Selection is exclusive: the tapped row becomes selected, every other row is cleared, and
        // then the whole list is redrawn.
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<FeedBackBean> data = typeAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(i == position);
                }
                typeAdapter.notifyDataSetChanged();
            }
        });
        rvType.setAdapter(typeAdapter);

        // The upload callback is registered here, before any image can be picked and uploaded.
        OssManager.getInstance().init(mContext, mUpLoadCallback);
        mPresenter.getConfigAdviseType();
    }

    @Override
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add_image:
                // Camera and gallery results both reach upLoadImage through the shared listener.
                PictureUtils.openGallery(mContext, false, mPictureSelectorCallBackListener);
                break;
            case R.id.tv_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Because selection is exclusive, at most one row is selected, so the loop yields that
        // row's title or null.
        String type = null;
        for (FeedBackBean bean : typeAdapter.getData()) {
            if (bean.isSelected()) {
                type = bean.getTitle();
            }
        }
        String content = etContent.getText().toString().trim();
        // The type is checked before the content, so an empty form reports the missing type first.
        if (TextUtils.isEmpty(type)) {
            showShortToast("请选择反馈类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showShortToast("请输入反馈内容");
            return;
        }
        AutoSoftUtils.hideInput(etContent);
        FeedBackRequestBean requestBean = new FeedBackRequestBean();
        requestBean.setType(type);
        requestBean.setContent(content);
        // A copy is sent, so later uploads do not change the request already built.
        requestBean.setImages(new ArrayList<>(imageUrls));
        LoadingDialogUtils.show(mContext);
        mPresenter.memberAdvise(requestBean);
    }

    private final PictureUtils.PictureSelectorCallBackListener mPictureSelectorCallBackListener = new PictureUtils.PictureSelectorCallBackListener() {
        @Override
        public void onOpenCameraResult(String path) {
            upLoadImage(path);
        }

        @Override
        public void onOpenGalleryResult(String path) {
            upLoadImage(path);
        }
    };

    private void upLoadImage(String path) {
        LoadingDialogUtils.show(mContext);
        // The object key is the fixed feedback folder, then a file name made by DateUtils with the
        // "Feedback_" prefix, then the suffix taken from the local path.
        OssManager.getInstance().upLoadImage("temp/app/feedback/" + DateUtils.getCreateFileName("Feedback_")
                + StringUtil.getLastImgSuffix(path), path);
    }

    /**
     * Upload results arrive on a background thread.
     */
    private final OssManager.UpLoadCallback mUpLoadCallback = new OssManager.UpLoadCallback() {
        @Override
        public void loadSuccess(String imgUrl) {
            // Both callbacks switch to the main thread before touching the dialog, imageUrls and
            // the views, so the list is only changed on that thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialogUtils.dismissDialog_ios();
                    imageUrls.add(imgUrl);
                    showImages();
                }
            });
        }

        @Override
        public void loadFail(String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialogUtils.dismissDialog_ios();
                    // An empty failure message falls back to "上传失败".
                    showShortToast(TextUtils.isEmpty(msg) ? "上传失败" : msg);
                }
            });
        }
    };

    private void showImages() {
        // The visible thumbnails follow imageUrls. For example, with two URLs views 0 and 1 show
        // them, view 2 is hidden, and the add button stays because 2 < 3.
        for (int i = 0; i < ivImages.length; i++) {
            if (i < imageUrls.size()) {
                ivImages[i].setVisibility(View.VISIBLE);
                ImageLoader.load(mContext, imageUrls.get(i), ivImages[i]);
            } else {
                ivImages[i].setVisibility(View.GONE);
            }
        }
        tvAddImage.setVisibility(imageUrls.size() < MAX_IMAGES ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showConfigAdviseType(List<String> stringList) {
        // A null type list gives an empty adapter instead of keeping the older rows.
        List<FeedBackBean> list = new ArrayList<>();
        if (stringList != null) {
            for (String title : stringList) {
                FeedBackBean bean = new FeedBackBean();
                bean.setTitle(title);
                list.add(bean);
            }
        }
        typeAdapter.setNewData(list);
    }

    @Override
    public void showMemberAdvise(NewBaseResponse newBaseResponse) {
        LoadingDialogUtils.dismissDialog_ios();
        showShortToast("反馈成功，感谢您的建议");
        // The screen closes after the toast.
        onBackPressedSupport();
    }

    @Override
    public void showMemberAdviseError() {
        // Only the dialog is closed; the chosen type, the text and the images stay for another
        // try.
        LoadingDialogUtils.dismissDialog_ios();
    }

    /**
     * Not used by this screen; uploads go through OssManager.
     */
    @Override
    public void showOsstoken(OssInfoResponBean ossInfoResponBean) {
    }
}
