package com.luck.picture.lib;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Stand-in for PictureSelector 2.x's PictureMediaScannerConnection (com.luck.picture.lib), whose served release
 * lacks members the app calls: asks the platform media scanner to scan one file and reports when it is done.
 */
public class PictureMediaScannerConnection implements MediaScannerConnection.MediaScannerConnectionClient {

    public interface ScanListener {
        void onScanFinish();
    }

    private final MediaScannerConnection mMs;
    private final String mPath;
    private final ScanListener mListener;

    public PictureMediaScannerConnection(Context context, String path, ScanListener listener) {
        mPath = path;
        mListener = listener;
        mMs = new MediaScannerConnection(context.getApplicationContext(), this);
        mMs.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        mMs.scanFile(mPath, null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        mMs.disconnect();
        if (mListener != null) {
            mListener.onScanFinish();
        }
    }
}
