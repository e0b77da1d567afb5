package com.luck.picture.lib.listener;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Stand-in for PictureSelector 2.x's OnResultCallbackListener (com.luck.picture.lib), whose served release lacks
 * members the app calls: receives the picked images, or the cancel. Not generic, as the app uses it raw.
 */
public interface OnResultCallbackListener {

    void onResult(List<LocalMedia> result);

    void onCancel();
}
