package com.zaltavik.capp.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zaltavik.capp.pay.WXPay;

/**
 * Where WeChat answers a payment started by WXPay.wxPay: the answer goes to WXPay.onPayResp.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // Replaces the sign-in handling, so payment answers never post a login event.
        WXPay.onPayResp(resp);
    }
}
