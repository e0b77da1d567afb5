package com.zaltavik.capp.util.thread;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * Renders a laid-out view (a share poster) into a JPEG and saves it for the gallery, then reports
 * on the handler: what 0 with obj = the saved path (or content Uri), what -1 on failure (also
 * when the view has no size yet).
 */
public class CreateImageSaveThread extends Thread {

    private final View mView;
    private final Handler mHandler;
    private final Context mContext;

    public CreateImageSaveThread(View view, Handler handler, Context context) {
        mView = view;
        mHandler = handler;
        // The application context, so a running thread does not keep an Activity alive.
        mContext = context.getApplicationContext();
    }

    @Override
    public void run() {
        // One message is sent in every handled outcome, so the handler always gets a result.
        Message msg = Message.obtain();
        try {
            int width = mView.getWidth();
            int height = mView.getHeight();
            // Before layout the size is 0, and createBitmap would throw on it.
            if (width <= 0 || height <= 0) {
                throw new IllegalStateException("view is not laid out");
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // JPEG has no alpha: transparent parts of the view come out white, not black.
            canvas.drawColor(Color.WHITE);
            mView.draw(canvas);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 95 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            // The bytes now hold the image, so the pixel memory is freed at once instead of
            // waiting for GC.
            bitmap.recycle();
            msg.obj = ImageFiles.save(mContext, out.toByteArray(), "image/jpeg");
            msg.what = 0;
        } catch (Exception e) {
            e.printStackTrace();
            msg.what = -1;
        }
        mHandler.sendMessage(msg);
    }
}
