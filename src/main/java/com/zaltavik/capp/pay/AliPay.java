/*
 * Runs an Alipay payment on a worker thread and reports the outcome on the RxBus. pay starts a new
 * thread that calls PayTask.payV2 with the order string and sends the result map to handler. The
 * handler reads "resultStatus" from that map and posts a SendEvent of type 1003 carrying
 * PayReslut(2, 0) on success or PayReslut(2, -1) on any other status.
 */
package com.zaltavik.capp.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.event.SendEvent;

import java.util.Map;

public class AliPay {
    Activity activity;

    public AliPay(Activity activity) {
        this.activity = activity;
    }

    public void pay(String orderInfo) {
        // A final copy is needed so the anonymous Runnable can capture the argument.
        final String orderInfo1 = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The payment call runs on this new thread, not on the caller's, and only its
                // result map travels back through handler.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo1, true);

                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        new Thread(payRunnable).start();
    }

    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that creates
     * this AliPay, and handleMessage runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Map<String, String> map = (Map<String, String>) msg.obj;
            // Starts empty, so a map without a "resultStatus" key takes the failure branch.
            String resultStatus = "";
            for (String key : map.keySet()) {
                String value = map.get(key);
                switch (key) {
                    case "resultStatus":
                        resultStatus = value;
                        break;
                }
            }

            // "9000" marks a successful payment
            if (resultStatus.equals("9000")) {
                RxBus.getDefault().post(new SendEvent("", 1003, new PayReslut(2, 0)));
            } else {
                RxBus.getDefault().post(new SendEvent("", 1003, new PayReslut(2, -1)));
            }
        }
    };
}
