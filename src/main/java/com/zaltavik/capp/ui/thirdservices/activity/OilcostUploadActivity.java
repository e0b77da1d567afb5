/*
 * Lets the user pick a receipt picture, previews it, and on submit reads the whole file into
 * memory and sends it as one base64 string. The path chosen by the picker is kept in imagePath
 * until submit. An empty oilOrderId sends it as a new order; otherwise it is sent for that order.
 * Either success ends in uploaded(), which closes the dialog, notifies the lists and finishes.
 */
package com.zaltavik.capp.ui.thirdservices.activity;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.muddzdev.styleabletoast.StyleableToast;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.thirdservices.OilcostUploadContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.presenter.thirdservices.OilcosUploadPresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.PictureUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 上传加油小票: pick the receipt picture and send it base64-encoded, as a new fuel order or, with
 * extra oil_order_id, again for that order. Success posts the order-list refresh event (2019) and
 * closes.
 */
public class OilcostUploadActivity extends BaseActivity<OilcosUploadPresenter> implements OilcostUploadContract.View {

    private ImageView ivReceipt;
    private String oilOrderId;
    private String imagePath;

    /**
     * Camera and gallery results are handled the same way: the path is kept and previewed.
     */
    private final PictureUtils.PictureSelectorCallBackListener pictureListener = new PictureUtils.PictureSelectorCallBackListener() {
        @Override
        public void onOpenCameraResult(String path) {
            showPicture(path);
        }

        @Override
        public void onOpenGalleryResult(String path) {
            showPicture(path);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_oilcost_upload;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "上传加油小票";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        // Null or empty when this screen is opened to start a new order.
        oilOrderId = getIntent().getStringExtra("oil_order_id");
        ivReceipt = findViewById(R.id.iv_receipt);
        ivReceipt.setOnClickListener(this::doClick);
        findViewById(R.id.tv_submit).setOnClickListener(this::doClick);
    }

    private void doClick(View view) {
        // A repeated click on the same view that AntiShake flags is dropped, so the picker or the
        // upload does not start twice.
        if (AntiShake.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.iv_receipt) {
            PictureUtils.openGallery(mContext, false, pictureListener);
        } else if (view.getId() == R.id.tv_submit) {
            submit();
        }
    }

    private void showPicture(String path) {
        // Kept for submit; a later pick replaces the earlier picture.
        imagePath = path;
        ImageLoader.load(mContext, path, ivReceipt);
    }

    private void submit() {
        // Nothing is sent until a picture has been picked.
        if (TextUtils.isEmpty(imagePath)) {
            showShortToast("请上传加油小票");
            return;
        }
        String base64;
        // try-with-resources closes the file stream even when a read fails.
        try (InputStream in = new FileInputStream(imagePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The file is copied in 8192-byte chunks; read returns -1 at the end of the file.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP gives one line of base64 with no line breaks inside it.
            base64 = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // A failed read shows a toast and sends nothing, so no loading dialog is left open.
            showShortToast("图片读取失败");
            return;
        }
        // The dialog is shown only after the file was read; uploaded() closes it.
        LoadingDialogUtils.show(mContext);
        if (TextUtils.isEmpty(oilOrderId)) {
            mPresenter.createOilRder(base64);
        } else {
            mPresenter.getAgainOilOrder(oilOrderId, base64);
        }
    }

    @Override
    public void createOilRderSuccess() {
        uploaded();
    }

    @Override
    public void getAgainOilOrderSuccess() {
        uploaded();
    }

    private void uploaded() {
        LoadingDialogUtils.dismissDialog_ios();
        StyleableToast.makeText(mContext, "上传成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
        RxBus.getDefault().post(new SendEvent("", 2019));
        // Closes the screen once the lists have been told to reload.
        finish();
    }
}
