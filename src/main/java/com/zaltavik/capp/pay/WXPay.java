package com.zaltavik.capp.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.local.WxPayBean;
import com.zaltavik.capp.model.event.SendEvent;

/**
 * Starts a WeChat Pay payment from the server's prepay order and reports the outcome on the
 * RxBus as a SendEvent of type 1003 with PayReslut(1, code). The code is the one WeChat answers
 * with (0 paid, -1 failed, -2 cancelled), delivered through onPayResp by the app's
 * wxapi.WXPayEntryActivity; when the request cannot even be handed to WeChat (not installed,
 * incomplete order) the failure is posted at once.
 */
public class WXPay {

    /**
     * Every path that fails before WeChat opens posts a result itself, so a caller always hears
     * back once.
     */
    public static void wxPay(Activity activity, WxPayBean bean) {
        if (bean == null) {
            // A null order still posts a failure so the waiting screen is not left hanging.
            postResult(BaseResp.ErrCode.ERR_COMM);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, bean.getAppid());
        // Registered with the order's appid before the installed check and the request.
        api.registerApp(bean.getAppid());
        if (!api.isWXAppInstalled()) {
            postResult(BaseResp.ErrCode.ERR_SENT_FAILED);
            return;
        }
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        // false means WeChat never got the request, so no onPayResp will follow; the failure is
        // posted here instead.
        if (!api.sendReq(req)) {
            postResult(BaseResp.ErrCode.ERR_SENT_FAILED);
        }
    }

    /**
     * WeChat's answer to a payment request, as the WXPayEntryActivity receives it in onResp.
     * Answers to other kinds of request are ignored.
     */
    public static void onPayResp(BaseResp resp) {
        if (resp != null && resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            postResult(resp.errCode);
        }
    }

    private static void postResult(int code) {
        // Event type 1003 and payType 1 are how listeners recognise a WeChat result; the first
        // argument is always empty.
        RxBus.getDefault().post(new SendEvent<>("", 1003, new PayReslut(1, code)));
    }
}
