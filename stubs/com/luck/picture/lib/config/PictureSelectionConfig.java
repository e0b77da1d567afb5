package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnResultCallbackListener;

/**
 * Part of the PictureSelector 2.x stand-in (com.luck.picture.lib): the settings of the pick or preview in
 * progress, read by the stand-in's screens. The result listener and image engine cannot travel in an Intent,
 * so they are held here until the screen is done.
 */
public final class PictureSelectionConfig {

    private static PictureSelectionConfig sCurrent = new PictureSelectionConfig();

    public int chooseMode = PictureMimeType.ofImage();
    public boolean camera;
    public int themeStyleId;
    public int requestedOrientation = -1;
    public boolean isCompress;
    public int compressQuality = 80;
    public int minimumCompressSize = 100;
    public int selectionMode = PictureConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public boolean isGif;
    public boolean isNotPreviewDownload;
    public ImageEngine imageEngine;
    public OnResultCallbackListener listener;

    public static PictureSelectionConfig getInstance() {
        return sCurrent;
    }

    /**
     * Makes this configuration the one the stand-in's screens read.
     */
    public void makeCurrent() {
        sCurrent = this;
    }
}
