/*
 * Displays a store's business qualification images as a vertical list under a watermark layer. The
 * images come from the comma-separated "store_qualification" intent extra, and tapping one opens a
 * full-screen preview of all of them starting at the tapped image.
 */
package com.zaltavik.capp.ui.mystores.activity;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.SimpleActivity;
import com.zaltavik.capp.ui.home.adapter.pictureselector.GlideEngine;
import com.zaltavik.capp.ui.mystores.adapter.MystoreImageAdapter;
import com.zaltavik.capp.widget.WaterMarkBg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyStoreQualificationActivity extends SimpleActivity {

    private String qualificationImage;

    @BindView(R.id.rv_qualification)
    RecyclerView rvQualification;
    @BindView(R.id.view_watermark)
    View viewWatermark;


    @Override
    protected int getLayout() {
        return R.layout.activity_mystore_qualification;
    }

    @Override
    protected void initEventAndData() {

        // All setup sits in one try block, so an exception part-way is only logged and leaves the
        // later steps undone.
        try {
            qualificationImage = getIntent().getStringExtra("store_qualification");
            tvTitle.setText("营业资质");

            List<String> dataList = null;
            // An absent or empty extra leaves dataList null, and that null is what the adapter
            // receives; otherwise each comma-separated piece becomes one entry.
            if (!TextUtils.isEmpty(qualificationImage)) {
                dataList = Arrays.asList(qualificationImage.split(","));
            }

            // Nested scrolling is turned off for this list.
            rvQualification.setNestedScrollingEnabled(false);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mLayoutManager.setSmoothScrollbarEnabled(true);
            rvQualification.setLayoutManager(mLayoutManager);

            MystoreImageAdapter imageAdapter = new MystoreImageAdapter(R.layout.adapter_store_qualification);
            imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The preview list is rebuilt from the adapter's current strings on each tap,
                    // so position points into the same order.
                    List<LocalMedia> medie = new ArrayList<>();
                    for (String path : (List<String>) adapter.getData()) {
                        medie.add(new LocalMedia(path, 1000L, PictureMimeType.ofImage(), null));
                    }
                    // Opens the preview at the tapped position in portrait, with downloading
                    // disabled.
                    PictureSelector.create(mContext)
                            .themeStyle(R.style.picture_default_style)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, medie);
                }
            });
            imageAdapter.setHasStableIds(true);
            rvQualification.setAdapter(imageAdapter);
            imageAdapter.setNewData(dataList);

            // One fixed text line is passed to WaterMarkBg, which becomes the background of the
            // view_watermark layer.
            List<String> waterStrList = new ArrayList<>();
            waterStrList.add("星河优选入住专用");
            viewWatermark.setBackground(new WaterMarkBg(mContext, waterStrList, -45, 15));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    //伪Transparent状态栏样式
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).transparentBar().statusBarDarkFont(true).init();
    }



}
