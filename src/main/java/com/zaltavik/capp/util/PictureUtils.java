/*
 * Wraps the PictureSelector library to take one photo or pick one image from the gallery, and
 * hands back its local file path through a callback interface. getDefaultStyle builds the
 * dark-grey album theme that the gallery picker applies. Both pickers share the same result
 * handling: the compressed path when compression ran, otherwise the real path on Android Q and
 * later or the plain path before it. It also offers cache cleanup gated on the storage permission,
 * and a GIF check based on the file name.
 */
package com.zaltavik.capp.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.zaltavik.capp.R;
import com.zaltavik.capp.ui.home.adapter.pictureselector.GlideEngine;

import java.util.List;

/**
 * Static helpers only; no state is kept between calls.
 */
public class PictureUtils {

    /**
     * 获得沉浸式 全局主题
     */
    public static PictureParameterStyle getDefaultStyle(Context context) {
        // A new style object is built on each call, so a caller may change the returned one
        // without affecting others.
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 标题栏文字颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 标题旁边箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        //  相册文件夹列表下标
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;

        //相册列表 ++ 底部栏背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_grey);
        //选中数字背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        //预览文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);
        //未选文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        //完成文字
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);
        //未完成文字
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        //预览底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_grey);

        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        //相册取消按钮--文字颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(context, R.color.white);
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // The navigation bar takes the same hex colour as the status and title bars, so both
        // screen edges match the header.
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        return mPictureParameterStyle;
    }


    /**
     * 清除缓存
     */
    public static void clearCache(Activity activity) {
        // With write-storage permission, every file in the picker's cache directories is deleted.
        // Without it, the call only asks for the permission with request code 1 and deletes
        // nothing, so it must be called again once the grant arrives in the activity's
        // onRequestPermissionsResult.
        if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(activity);
        } else {
            PermissionChecker.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * 开始拍照
     */
    public static void openCamera(Activity activity, final PictureSelectorCallBackListener mPictureSelectorCallBackListener) {
        // Opens the camera for still images. The photo is compressed asynchronously at quality 80
        // unless it is under 100 KB, and only the first item of the result is used.
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)// 主题样式设置
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//压缩开启同步或异步 true为异步 false为同步
                .isGif(false)// 是否显示gif图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty list returns without calling the listener, so the caller
                        // gets no callback at all in that case.
                        if (result == null || result.size() == 0) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        String path;
                        // Compressed output wins; otherwise Android Q and later read getRealPath
                        // and older versions read getPath. Example: a 60 KB shot stays
                        // uncompressed because it is under the 100 KB limit, so on API 29 the
                        // listener gets its real path.
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // 适配Android Q
                                path = media.getRealPath();
                            } else {
                                // 适配低于Android Q
                                path = media.getPath();
                            }
                        }
                        // A null listener is allowed, and the path is then dropped.
                        if (mPictureSelectorCallBackListener != null) {
                            mPictureSelectorCallBackListener.onOpenCameraResult(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only logs; the listener is not told.
                        LogUtil.i("PictureSelector Cancel");
                    }
                });
    }


    /**
     * @param isCamera                         是否使用自定义相机
     * @param mPictureSelectorCallBackListener 结果回调，只返回第一张
     */
    public static void openGallery(Activity activity, boolean isCamera, final PictureSelectorCallBackListener mPictureSelectorCallBackListener) {
        // Picks exactly one image: minimum and maximum selection are both 1, so even in MULTIPLE
        // mode the result list holds one entry, and isReturnEmpty(false) stops the confirm button
        // from returning nothing. The grid always shows a camera tile, and isCamera decides only
        // whether that tile opens the library's own camera. Unlike openCamera, this applies the
        // theme from getDefaultStyle.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)// 主题样式设置
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(isCamera)// 是否使用自定义相机
                .setPictureStyle(getDefaultStyle(activity))// 自定义相册主题
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 最大视频选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//压缩开启同步或异步 true为异步 false为同步
                .isGif(false)// 是否显示gif图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Same empty-list guard as openCamera: no callback for a null or empty
                        // result.
                        if (result == null || result.size() == 0) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        String path;
                        // Path choice matches openCamera: the compressed path first, then the real
                        // path on Android Q and later, else the plain path.
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // 适配Android Q
                                path = media.getRealPath();
                            } else {
                                // 适配低于Android Q
                                path = media.getPath();
                            }
                        }
                        // The gallery result goes to onOpenGalleryResult rather than
                        // onOpenCameraResult, so one listener shared by both pickers can tell
                        // which one produced the path.
                        if (mPictureSelectorCallBackListener != null) {
                            mPictureSelectorCallBackListener.onOpenGalleryResult(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.i("PictureSelector Cancel");
                    }
                });
    }



    /**
     * PictureSelector的监听
     */
    public interface PictureSelectorCallBackListener {
        /**
         * Called by openCamera with the chosen file path; not called on cancel or on an empty
         * result.
         */
        void onOpenCameraResult(String path);

        /**
         * Called by openGallery with the path of the single picked image, under the same rules.
         */
        void onOpenGalleryResult(String path);
    }

    /**
     * 判断是否是gif
     */
    public static boolean isGif(String path) {
        // Checks only the path's suffix, case-sensitively: "a.gif" gives true, while "a.GIF" and
        // null give false. The file contents are never read.
        return path != null && path.endsWith(".gif");
    }


}
