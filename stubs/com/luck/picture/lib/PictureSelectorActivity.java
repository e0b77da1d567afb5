/*
 * Runs the whole pick without a screen of its own. onCreate starts the platform picker or camera.
 * onActivityResult gathers the returned URIs, then copies and compresses them on a worker thread
 * and posts the list back to the main thread. The listener lives in the shared
 * PictureSelectionConfig and is cleared before it is called, so it fires at most once. The camera
 * URI is kept in the saved state so that it survives if the activity is recreated.
 */
package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the PictureSelector 2.x stand-in (com.luck.picture.lib): a screen with no view of its own that hands
 * the pick to the platform (ACTION_GET_CONTENT for the gallery, ACTION_IMAGE_CAPTURE into a new MediaStore
 * entry for the camera), copies each result into PictureFileUtils.getDiskCacheDir, compresses it when asked,
 * and returns the LocalMedia list (or the cancel) to the OnResultCallbackListener. Declared in the manifest.
 */
public class PictureSelectorActivity extends Activity {

    private static final int REQUEST_GALLERY = 909;
    private static final int REQUEST_CAMERA = 910;
    private static final int REQUEST_CAMERA_PERMISSION = 911;
    private static final String STATE_CAMERA_URI = "picture_selector_camera_uri";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private PictureSelectionConfig mConfig;
    private Uri mCameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = PictureSelectionConfig.getInstance();
        if (mConfig.requestedOrientation != -1) {
            setRequestedOrientation(mConfig.requestedOrientation);
        }
        if (savedInstanceState != null) {
            mCameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            // A recreated activity only restores the camera URI and waits for the pending result,
            // so the picker is not launched a second time.
            return;
        }
        if (mConfig.camera) {
            if (needsCameraPermission()) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            } else {
                startCamera();
            }
        } else {
            startGallery();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, mCameraUri);
    }

    /**
     * The camera app may only be started once CAMERA is granted when the manifest asks for it.
     */
    private boolean needsCameraPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null
                    && Arrays.asList(info.requestedPermissions).contains(Manifest.permission.CAMERA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                deliverCancel();
            }
        }
    }

    private void startGallery() {
        boolean multiple = mConfig.selectionMode == PictureConfig.MULTIPLE && mConfig.maxSelectNum > 1;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        try {
            startActivityForResult(intent, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        REQUEST_GALLERY);
            } catch (ActivityNotFoundException e2) {
                deliverCancel();
            }
        }
    }

    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, DateUtils.getCreateFileName("IMG_") + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            mCameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            // No writable media store entry: the camera app then returns a thumbnail in the result.
            mCameraUri = null;
        }
        if (mCameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            deleteCameraEntry();
            deliverCancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode != RESULT_OK) {
            deleteCameraEntry();
            deliverCancel();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        Bitmap thumbnail = null;
        if (requestCode == REQUEST_CAMERA) {
            if (mCameraUri != null) {
                uris.add(mCameraUri);
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                thumbnail = (Bitmap) data.getExtras().get("data");
            }
        } else if (data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // Unlike the library's own album grid, which stops the user at maxSelectNum, the
                // platform picker allows any number of images. Extra items are dropped here
                // without notice, and a limit of 0 still keeps one.
                for (int i = 0; i < clipData.getItemCount() && uris.size() < Math.max(1, mConfig.maxSelectNum); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty() && thumbnail == null) {
            deliverCancel();
            return;
        }
        final Bitmap cameraThumbnail = thumbnail;
        new Thread(() -> {
            final List<LocalMedia> result = new ArrayList<>();
            if (cameraThumbnail != null) {
                LocalMedia media = fromThumbnail(cameraThumbnail);
                if (media != null) {
                    result.add(media);
                }
            }
            for (Uri uri : uris) {
                LocalMedia media = fromUri(uri);
                if (media != null) {
                    result.add(media);
                }
            }
            mMainHandler.post(() -> deliverResult(result));
        }, "PictureSelector").start();
    }

    private LocalMedia fromThumbnail(Bitmap bitmap) {
        File file = new File(PictureFileUtils.getDiskCacheDir(this), DateUtils.getCreateFileName("IMG_") + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return null;
        }
        LocalMedia media = new LocalMedia(file.getAbsolutePath(), 0, mConfig.chooseMode, "image/jpeg");
        media.setRealPath(file.getAbsolutePath());
        media.setWidth(bitmap.getWidth());
        media.setHeight(bitmap.getHeight());
        media.setSize(file.length());
        return media;
    }

    /**
     * Copies the picked image into the app's folder and, when asked, writes a compressed JPEG beside it.
     */
    private LocalMedia fromUri(Uri uri) {
        ContentResolver resolver = getContentResolver();
        String mimeType = resolver.getType(uri);
        if (mimeType == null) {
            mimeType = "image/jpeg";
        }
        File copy = new File(PictureFileUtils.getDiskCacheDir(this),
                DateUtils.getCreateFileName("IMG_") + "_" + Math.abs(uri.hashCode()) + extensionOf(mimeType));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
        // From Android Q the path is the picked content URI, while realPath always points to the
        // private copy.
        String path = SdkVersionUtils.checkedAndroid_Q() ? uri.toString() : copy.getAbsolutePath();
        LocalMedia media = new LocalMedia(path, 0, mConfig.chooseMode, mimeType);
        media.setRealPath(copy.getAbsolutePath());
        media.setSize(copy.length());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(copy.getAbsolutePath(), bounds);
        media.setWidth(bounds.outWidth);
        media.setHeight(bounds.outHeight);
        if (mConfig.isCompress && !"image/gif".equals(mimeType)
                && copy.length() > mConfig.minimumCompressSize * 1024L) {
            File compressed = compress(copy, bounds);
            if (compressed != null) {
                media.setCompressed(true);
                media.setCompressPath(compressed.getAbsolutePath());
            }
        }
        return media;
    }

    private File compress(File source, BitmapFactory.Options bounds) {
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        // Images are reduced by power-of-two subsampling instead of the library's Luban
        // compressor. Example: a 4000-pixel long side gives sample 2, because 4000/2=2000 is at
        // least 1280 and 4000/4=1000 is not. The image then decodes at about 2000 pixels.
        while (longSide / (sample * 2) >= 1280) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        int degrees = rotationOf(source);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // The EXIF rotation is applied to the pixels here, because the JPEG written below
            // carries no orientation tag.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File target = new File(source.getParentFile(), "CMP_" + stripExtension(source.getName()) + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, mConfig.compressQuality, out);
        } catch (IOException e) {
            return null;
        }
        return target;
    }

    private static int rotationOf(File file) {
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static String extensionOf(String mimeType) {
        switch (mimeType) {
            case "image/png":
                return ".png";
            case "image/gif":
                return ".gif";
            case "image/webp":
                return ".webp";
            default:
                return ".jpg";
        }
    }

    private static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private void deleteCameraEntry() {
        if (mCameraUri != null) {
            try {
                getContentResolver().delete(mCameraUri, null, null);
            } catch (RuntimeException ignored) {
                // Nothing was written, or the entry is already gone.
            }
            mCameraUri = null;
        }
    }

    private void deliverResult(List<LocalMedia> result) {
        OnResultCallbackListener listener = mConfig.listener;
        mConfig.listener = null;
        if (listener != null) {
            listener.onResult(result);
        }
        finish();
    }

    private void deliverCancel() {
        OnResultCallbackListener listener = mConfig.listener;
        mConfig.listener = null;
        if (listener != null) {
            listener.onCancel();
        }
        finish();
    }
}
