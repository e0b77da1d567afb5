package com.luck.picture.lib;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib), whose served release lacks members the app calls:
 * entry point for picking images (platform picker or camera, see PictureSelectorActivity) and previewing them
 * (PictureExternalPreviewActivity).
 */
public final class PictureSelector {

    private final WeakReference<Activity> mActivity;

    private PictureSelector(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * Pick from the device's images.
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    /**
     * Take a photo with the device's camera app.
     */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    /**
     * Start of a preview chain (openExternalPreview...).
     */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, 0, false).theme(themeStyleId);
    }

    Activity getActivity() {
        return mActivity.get();
    }
}
