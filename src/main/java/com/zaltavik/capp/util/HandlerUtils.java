package com.zaltavik.capp.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread Handler that passes its messages to a listener held weakly, so a pending message
 * does not keep an Activity alive.
 */
public class HandlerUtils {

    public interface OnReceiveMessageListener {
        void handlerMessage(Message msg);
    }

    public static class HandlerHolder extends Handler {

        private final WeakReference<OnReceiveMessageListener> mListenerWeakReference;

        public HandlerHolder(OnReceiveMessageListener listener) {
            // Bound to the main looper, so it can be created on any thread, and the listener
            // always runs on the UI thread.
            super(Looper.getMainLooper());
            mListenerWeakReference = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            OnReceiveMessageListener listener = mListenerWeakReference.get();
            // Null once the listener has been collected, and the message is then dropped. The
            // caller must keep its own strong reference to the listener, or messages stop
            // arriving.
            if (listener != null) {
                listener.handlerMessage(msg);
            }
        }
    }
}
