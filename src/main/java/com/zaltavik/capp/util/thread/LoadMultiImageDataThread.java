package com.zaltavik.capp.util.thread;

import android.content.Context;
import android.os.Message;

import com.badoo.mobile.util.WeakHandler;

import java.util.List;

/**
 * Downloads several images one after another and reports each on the handler as soon as it is
 * done: what 0 with obj = the saved path (or content Uri), or what -1 for an image that failed.
 */
public class LoadMultiImageDataThread extends Thread {

    private final List<String> mUrls;
    private final WeakHandler mHandler;
    private final Context mContext;

    public LoadMultiImageDataThread(List<String> urls, WeakHandler handler, Context context) {
        mUrls = urls;
        mHandler = handler;
        mContext = context.getApplicationContext();
    }

    @Override
    public void run() {
        // One message per URL, in list order; a failed image does not stop the rest. An empty list
        // sends nothing.
        for (String url : mUrls) {
            Message msg = Message.obtain();
            try {
                msg.obj = LoadImageDataThread.download(mContext, url);
                msg.what = 0;
            } catch (Exception e) {
                e.printStackTrace();
                msg.what = -1;
            }
            mHandler.sendMessage(msg);
        }
    }
}
