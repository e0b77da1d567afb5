package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for PictureSelector 2.x's ImageEngine (com.luck.picture.lib), whose served release lacks members the
 * app calls: loads an image (http URL, content:// URI or file path) into a view. The preview screen uses it.
 */
public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
