/*
 * Lets the user enter or pick a top-up amount, choose one of two payment channels, and start a
 * payment only once the agreement checkbox is ticked. Taps arrive in doClick, which passes the
 * channel and amount to the presenter through getPaySign. The signed result then arrives in
 * getPaySignSuccess, which decodes pay_param and hands it to PayUtils.request. The outcome comes
 * back through showPaySuccess, which reports it and, on success, posts a bus event and leaves the
 * screen. payType is the state shared by the click handler and the sign callback, and it is read
 * when the sign arrives.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.muddzdev.styleabletoast.StyleableToast;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.WalletRechargeContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.response.RechargeInfoResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.pay.PayReslut;
import com.zaltavik.capp.pay.PayUtils;
import com.zaltavik.capp.presenter.mine.WalletRechargePresenter;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

/**
 * 充值
 */

public class WalletRechargeActivity extends BaseActivity<WalletRechargePresenter> implements WalletRechargeContract.View{

    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.checkBox)
    AppCompatCheckBox checkBox;

    /**
     * Defaults to "wechat", so paying without tapping either icon takes the wechat branch; doClick
     * switches it between "wechat" and "alipay", and getPaySignSuccess reads it to choose the
     * PayUtils mode.
     */
    private String payType = "wechat";
    @Override
    protected int getLayout() {
        return R.layout.activity_wallet_recharge;
    }

    @Override
    protected int getTitleIntText() {
        return R.string.recharge_title;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @OnClick({R.id.tv_ljcz,R.id.tv_money_100,R.id.tv_money_200,R.id.tv_money_500,R.id.tv_money_1000,R.id.iv_wx,R.id.iv_zfb,R.id.tv_recharge_xy})
    public void doClick(View view) {

        // When AntiShake.check returns true for this view id, the tap is dropped before any branch
        // runs, so a repeated tap on the pay button does not send a second sign request.
        if (AntiShake.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_wx:
                // Each icon tap swaps both images and sets payType in the same step, keeping the
                // highlighted icon and the channel sent to the presenter in agreement.
                ivZfb.setImageResource(R.mipmap.icon_share_img_unselected);
                ivWx.setImageResource(R.mipmap.icon_share_img_selected);
                payType = "wechat";
                break;
            case R.id.iv_zfb:
                ivWx.setImageResource(R.mipmap.icon_share_img_unselected);
                ivZfb.setImageResource(R.mipmap.icon_share_img_selected);
                payType = "alipay";
                break;
            case R.id.tv_recharge_xy:
                new StartActivityUtil(mContext,MyWebviewActivity.class).putExtra("url","https://oss.example/protocol/Recharge_agreement.html").putExtra("weburl_title","充值协议")
                        .startActivity(true);
                break;
            case R.id.tv_ljcz:
                // The agreement checkbox gates payment: while it is unticked, a toast asks the
                // user to accept and nothing is sent.
                if(!checkBox.isChecked()){
                    StyleableToast.makeText(mContext,"请阅读并同意充值协议", Toast.LENGTH_SHORT,R.style.mytoast).show();
                    return;
                }

                // Only emptiness is checked here; the raw text, for example "100" from a preset or
                // whatever was typed, goes to the presenter unchanged.
                String money = etMoney.getText().toString();
                if(TextUtils.isEmpty(money)){
                    StyleableToast.makeText(mContext,"请输入金额", Toast.LENGTH_SHORT,R.style.mytoast).show();
                    return;
                }

                // This loading dialog is dismissed at the start of getPaySignSuccess.
                LoadingDialogUtils.show(mContext);
                mPresenter.getPaySign(payType,money);
                break;

            case R.id.tv_money_100:
                // Each preset fills the field and moves the cursor to the end; the index equals
                // the string length, 3 for "100" and 4 for "1000".
                etMoney.setText("100");
                etMoney.setSelection(3);
                break;
            case R.id.tv_money_200:
                etMoney.setText("200");
                etMoney.setSelection(3);
                break;
            case R.id.tv_money_500:
                etMoney.setText("500");
                etMoney.setSelection(3);
                break;
            case R.id.tv_money_1000:
                etMoney.setText("1000");
                etMoney.setSelection(4);
                break;
        }

    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar,true).statusBarDarkFont(true).init();
    }

    @Override
    public void getPaySignSuccess(RechargeInfoResponBean rechargeInfoResponBean) {
        // The dialog is dismissed first, so it closes whether the sign is accepted or rejected.
        LoadingDialogUtils.dismissDialog_ios();
        // A null response, or an empty pay_source or pay_param, is rejected with a failure toast
        // before any decoding.
        if(rechargeInfoResponBean == null || TextUtils.isEmpty(rechargeInfoResponBean.getPay_source()) || TextUtils.isEmpty(rechargeInfoResponBean.getPay_param())){
            StyleableToast.makeText(mContext,"获取支付签名失败", Toast.LENGTH_SHORT,R.style.mytoast).show();
            return;
        }

        try {
            // pay_param is Base64 text; the decoded bytes become a String in the platform default
            // charset and go to PayUtils.request, with mode 1 when payType is "wechat" and 2 for
            // any other value.
            byte[] bs = Base64.decode(rechargeInfoResponBean.getPay_param(), 2);
            if ("wechat".equals(payType)) {
                PayUtils.request(mContext,1, new String(bs));
            } else {
                PayUtils.request(mContext,2, new String(bs));
            }
        }catch (Exception e){
            // Malformed Base64, or any exception thrown by PayUtils.request, ends here with the
            // same failure toast that an empty response gets.
            e.printStackTrace();
            StyleableToast.makeText(mContext,"获取支付签名失败", Toast.LENGTH_SHORT,R.style.mytoast).show();
        }

    }


    @Override
    public void showPaySuccess(PayReslut data) {
        // A null result and any non-zero errorCode both leave the user on this screen; only
        // errorCode 0 closes it.
        if(data == null){
            StyleableToast.makeText(mContext,"支付状态异常", Toast.LENGTH_SHORT,R.style.mytoast).show();
        }else{
          if(data.errorCode == 0){
              StyleableToast.makeText(mContext,"支付成功", Toast.LENGTH_SHORT,R.style.mytoast).show();
              // On success, a SendEvent with an empty payload and code 1006 is posted on the
              // default RxBus before the screen closes, so subscribers learn of the top-up.
              RxBus.getDefault().post(new SendEvent<String>("", 1006));
              super.onBackPressedSupport();
          }else if(data.errorCode == -100){
              // -100 gets its own message; every other non-zero code gets the generic failure
              // toast.
              StyleableToast.makeText(mContext,"此状态无法支付", Toast.LENGTH_SHORT,R.style.mytoast).show();
          }else{
              StyleableToast.makeText(mContext,"支付失败", Toast.LENGTH_SHORT,R.style.mytoast).show();
          }
        }
    }
}
