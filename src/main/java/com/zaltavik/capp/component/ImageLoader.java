/*
 * Loads an image into an ImageView through Glide, with one bundled picture as both placeholder and
 * error image and no transition animation. Glide.with throws for a destroyed activity, so Activity
 * contexts are checked first: the Context overloads use isDestroy, and the Activity overload
 * checks only isDestroyed. Any other Context loads with no check.
 */
package com.zaltavik.capp.component;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zaltavik.capp.R;

/**
 * 图片加载框架
 */

public class ImageLoader {
    /**
     * Returns true for null, for a finishing activity, or for a destroyed one; isDestroyed exists
     * only from API 17, so on older devices only null and finishing are tested.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * When the Context is an Activity, the load is skipped while isDestroy holds; any other
     * Context, such as the application context, always loads.
     */
    public static void load(Context context, String url, final ImageView imgView) {
        if (context instanceof Activity) {
            if (!isDestroy((Activity) context)) {
                Glide.with(context)
                        .load(url)
                        .placeholder(R.mipmap.icon_common_error_pic)
                        .error(R.mipmap.icon_common_error_pic)
                        .dontAnimate()
                        .into(imgView);
            }
        } else {
            Glide.with(context)
                    .load(url)
                    .placeholder(R.mipmap.icon_common_error_pic)
                    .error(R.mipmap.icon_common_error_pic)
                    .dontAnimate()
                    .into(imgView);
        }

    }

    /**
     * For an Activity-typed argument with a String url, Java picks this overload over the Context
     * ones because it is the most specific.
     */
    public static void load(Activity mActivity, String url, final ImageView imgView) {
        if (!mActivity.isDestroyed()) {
            Glide.with(mActivity)
                    .load(url)
                    .placeholder(R.mipmap.icon_common_error_pic)
                    .error(R.mipmap.icon_common_error_pic)
                    .dontAnimate()
                    .into(imgView);
        }
    }

    /**
     * A null imgView returns before Glide is touched; otherwise the call goes on to the
     * four-argument overload.
     */
    public static void load(Context context, Object path, final ImageView imgView) {
        if (imgView == null) {
            return;
        }
        load(context, path, imgView, R.mipmap.icon_common_error_pic);
    }

    public static void load(Context context, Object path, final ImageView imgView, int errorImg) {
        if (imgView == null) {
            return;
        }
        if (context instanceof Activity) {
            if (!isDestroy((Activity) context)) {
                Glide.with(context)
                        .load(path)
                        .placeholder(R.mipmap.icon_common_error_pic)
                        .error(R.mipmap.icon_common_error_pic)
                        .dontAnimate()
                        .into(imgView);
            }
        } else {
            Glide.with(context)
                    .load(path)
                    .placeholder(R.mipmap.icon_common_error_pic)
                    .error(R.mipmap.icon_common_error_pic)
                    .dontAnimate()
                    .into(imgView);
        }
    }
}
