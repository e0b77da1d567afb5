/*
 * Routes a payment request by type: 1 parses the JSON into a WxPayBean for WXPay, 2 turns each
 * "%26" back into "&" and hands the order to AliPay, and any other type does nothing.
 */
package com.zaltavik.capp.pay;

import android.app.Activity;

import com.google.gson.Gson;
import com.zaltavik.capp.model.bean.local.WxPayBean;

public class PayUtils {

    public static void request(Activity activity, int type, String json) {
        if (type == 1) {
            WXPay.wxPay(activity, new Gson().fromJson(json, WxPayBean.class));
        } else if (type == 2) {

            new AliPay(activity).pay(json.replaceAll("%26", "&"));

        }

    }

}
