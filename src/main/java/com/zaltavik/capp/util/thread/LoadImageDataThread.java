/*
 * Fetches an image over HTTP off the UI thread and posts the saved location to a Handler. download
 * does the blocking fetch and save and is reused by the multi-image thread; run wraps it and turns
 * any exception into a failure code.
 */
package com.zaltavik.capp.util.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one image and saves it for the gallery, then reports on the handler: what 0 with
 * obj = the saved path (or content Uri), what -1 on failure.
 */
public class LoadImageDataThread extends Thread {

    /**
     * One client shared by all instances and download callers, so connections are pooled across
     * downloads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String mUrl;
    private final Handler mHandler;
    private final Context mContext;

    public LoadImageDataThread(String url, Handler handler, Context context) {
        mUrl = url;
        mHandler = handler;
        // Only the application context is held, so a closed Activity is not kept by the running
        // thread.
        mContext = context.getApplicationContext();
    }

    @Override
    public void run() {
        Message msg = Message.obtain();
        try {
            msg.obj = download(mContext, mUrl);
            msg.what = 0;
        } catch (Exception e) {
            e.printStackTrace();
            msg.what = -1;
        }
        // Sent on both paths, so the handler hears back exactly once per run.
        mHandler.sendMessage(msg);
    }

    /**
     * @return where the image was saved.
     */
    static String download(Context context, String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        Response response = CLIENT.newCall(request).execute();
        try {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            MediaType type = body.contentType();
            // Only a png subtype picks PNG; a missing Content-Type or any other subtype is saved
            // as JPEG.
            String mimeType = type != null && "png".equals(type.subtype()) ? "image/png" : "image/jpeg";
            return ImageFiles.save(context, body.bytes(), mimeType);
        } finally {
            // Runs even when the status check or the save throws, releasing the connection.
            response.close();
        }
    }
}
