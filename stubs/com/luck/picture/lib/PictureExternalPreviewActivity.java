/*
 * Opens a full-screen pager over the LocalMedia list passed in the intent, starting at the clamped
 * position, with a count title and a back arrow. Each page shows the item's path through the
 * configured ImageEngine, or as a local URI without one. When isNotPreviewDownload is set, a long
 * press saves the image on a background thread. A trailing "look more" page broadcasts and closes.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Part of the PictureSelector 2.x stand-in (com.luck.picture.lib): full-screen, swipeable preview of the given
 * images (loaded through the ImageEngine), tap to close. With isNotPreviewDownload(true) a long press offers to
 * save the image into the device's pictures. In "look more" mode a last page follows the images; reaching it
 * closes the preview and broadcasts ACTION_LOOK_MORE. Declared in the manifest.
 */
public class PictureExternalPreviewActivity extends Activity {

    public static final String EXTRA_PREVIEW_LIST = "previewSelectList";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_LOOK_MORE = "lookMore";
    /**
     * Sent through BroadcastManager when the "look more" page is reached.
     */
    public static final String ACTION_LOOK_MORE = "com.luck.picture.lib.action.delete_preview_position";

    private static OkHttpClient sHttpClient;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private PictureSelectionConfig mConfig;
    private ArrayList<LocalMedia> mImages;
    private boolean mLookMore;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mConfig = PictureSelectionConfig.getInstance();
        if (mConfig.themeStyleId != 0) {
            setTheme(mConfig.themeStyleId);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (mConfig.requestedOrientation != -1) {
            setRequestedOrientation(mConfig.requestedOrientation);
        }
        mImages = getIntent().getParcelableArrayListExtra(EXTRA_PREVIEW_LIST);
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        mLookMore = getIntent().getBooleanExtra(EXTRA_LOOK_MORE, false);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        TextView back = new TextView(this);
        back.setText("‹");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        back.setPadding(pad, 0, pad, 0);
        back.setOnClickListener(v -> finish());
        mTitle = new TextView(this);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitle.setGravity(Gravity.CENTER);
        bar.addView(back);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.setPadding(0, pad, pad * 3, pad);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setContentView(root);

        viewPager.setAdapter(new PreviewAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageShown(position);
            }
        });
        int start = Math.max(0, Math.min(position, mImages.size() - 1));
        viewPager.setCurrentItem(start, false);
        onPageShown(start);
    }

    private void onPageShown(int position) {
        if (mLookMore && position == mImages.size()) {
            BroadcastManager.getInstance(this).broadcast(ACTION_LOOK_MORE);
            finish();
            return;
        }
        mTitle.setText((position + 1) + "/" + mImages.size());
    }

    private void loadInto(String path, ImageView imageView) {
        if (mConfig.imageEngine != null) {
            mConfig.imageEngine.loadImage(this, path, imageView);
        } else if (path != null && !PictureMimeType.isHttp(path)) {
            imageView.setImageURI(path.startsWith("content://") || path.startsWith("file://")
                    ? Uri.parse(path) : Uri.fromFile(new File(path)));
        }
    }

    private void askToSave(final String path) {
        new AlertDialog.Builder(this)
                .setMessage("保存图片到相册？")
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", (dialog, which) -> save(path))
                .show();
    }

    /**
     * Reads the image (downloading an http one) and inserts it into the device's pictures.
     */
    private void save(final String path) {
        final android.content.Context appContext = getApplicationContext();
        new Thread(() -> {
            boolean saved = false;
            try {
                Bitmap bitmap = readBitmap(appContext, path);
                if (bitmap != null) {
                    saved = MediaStore.Images.Media.insertImage(appContext.getContentResolver(), bitmap,
                            DateUtils.getCreateFileName("IMG_"), null) != null;
                }
            } catch (IOException | RuntimeException e) {
                saved = false;
            }
            final boolean ok = saved;
            mMainHandler.post(() -> ToastUtils.s(appContext, ok ? "图片已保存到相册" : "图片保存失败"));
        }, "PicturePreviewSave").start();
    }

    private static Bitmap readBitmap(android.content.Context context, String path) throws IOException {
        if (path == null) {
            return null;
        }
        if (PictureMimeType.isHttp(path)) {
            synchronized (PictureExternalPreviewActivity.class) {
                if (sHttpClient == null) {
                    sHttpClient = new OkHttpClient();
                }
            }
            try (Response response = sHttpClient.newCall(new Request.Builder().url(path).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return null;
                }
                byte[] bytes = body.bytes();
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        }
        if (path.startsWith("content://") || path.startsWith("file://")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                return in == null ? null : BitmapFactory.decodeStream(in);
            }
        }
        return BitmapFactory.decodeFile(path);
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size() + (mLookMore ? 1 : 0);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page;
            // In this stub every item is shown as a still image, unlike PictureSelector, whose
            // preview gives video items a play button that starts playback.
            if (position < mImages.size()) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                final String path = mImages.get(position).getPath();
                loadInto(path, imageView);
                imageView.setOnClickListener(v -> finish());
                if (mConfig.isNotPreviewDownload) {
                    imageView.setOnLongClickListener(v -> {
                        askToSave(path);
                        return true;
                    });
                }
                page = imageView;
            } else {
                TextView more = new TextView(container.getContext());
                more.setText("查看更多");
                more.setTextColor(Color.WHITE);
                more.setGravity(Gravity.CENTER);
                page = more;
            }
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
