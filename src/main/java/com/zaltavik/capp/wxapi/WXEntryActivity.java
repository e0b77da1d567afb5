package com.zaltavik.capp.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.ui.main.activity.MainActivity;

/**
 * Where WeChat answers StringUtil.wxLogin: an authorized sign-in's code is posted as event 2013
 * (NewLoginPresenter), or 2017 (MainPresenter) when MainActivity.isWXLogin marks it as binding
 * WeChat to the signed-in account.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The answer comes through handleIntent, then the activity closes at once and shows
        // nothing of its own.
        WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id)).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful sign-in answer is posted. Cancelled or denied sign-ins and other
        // answer types send no event at all.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The static flag is read when the answer arrives, not when the sign-in was started.
            RxBus.getDefault().post(new SendEvent<>(((SendAuth.Resp) resp).code, MainActivity.isWXLogin ? 2017 : 2013));
        }
    }
}
