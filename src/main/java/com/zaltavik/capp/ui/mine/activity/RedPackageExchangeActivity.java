/*
 * Lets the user type an amount and exchange it. doClick checks the field, hides the keyboard,
 * shows the loading dialog and calls the presenter. showExchangeRedEnvelopeSuccess reports back,
 * posts two RxBus events and leaves the screen. A title-bar text opens the rule page in a web
 * view. Views come from ButterKnife bindings, and AntiShake filters taps by view id before either
 * action runs. The other RedPackageContract.View callbacks are empty here.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.RedPackageContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.request.ExchangeRedPackageRequest;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RedPackageResponBean;
import com.zaltavik.capp.model.bean.response.RedPackageTaskResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.mine.RedPackagePresenter;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.AutoSoftUtils;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.List;

/**
 * Red packet exchange: sends the entered amount to exchangeRedEnvelope; on success the red packet
 * screens reload (event 2006) and this screen closes.
 */
public class RedPackageExchangeActivity extends BaseActivity<RedPackagePresenter> implements RedPackageContract.View {

    /**
     * Bound by ButterKnife; its trimmed text is the amount sent in the request.
     */
    @BindView(R.id.et_red_package_card)
    EditText etRedPackageCard;
    @BindView(R.id.iv_rule)
    ImageView ivRule;
    /**
     * The toolbar's right-hand text, made visible in initEventAndData and routed to doClick.
     */
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @Override
    protected int getLayout() {
        return R.layout.activity_red_package_exchange;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "红包兑换";
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initEventAndData() {
        tvTitleRight.setText("规则");
        tvTitleRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_title_right, R.id.tv_exchange})
    public void doClick(View view) {
        // A true result from AntiShake.check for this view id drops the tap before any action
        // runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_title_right:
                // Opens MyWebviewActivity with the rule page address and its title passed as
                // extras.
                new StartActivityUtil(mContext, MyWebviewActivity.class).putExtra("url", "https://h5.example/rule/redEnvelopes")
                        .putExtra("weburl_title", "规则").startActivity(true);
                break;
            case R.id.tv_exchange:
                // Only an empty value is refused here. The text is not parsed, so input such as
                // "12" or "1.5" goes out as that exact string.
                String number = etRedPackageCard.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    showShortToast("请输入兑换数量");
                    return;
                }
                // The keyboard is hidden before the loading dialog appears.
                AutoSoftUtils.hideInput(etRedPackageCard);
                ExchangeRedPackageRequest request = new ExchangeRedPackageRequest();
                request.setRed_envelope(number);
                LoadingDialogUtils.show(mContext);
                // A successful answer arrives in showExchangeRedEnvelopeSuccess.
                mPresenter.exchangeRedEnvelope(request);
                break;
            default:
                break;
        }
    }

    @Override
    public void showExchangeRedEnvelopeSuccess(NewBaseResponse newBaseResponse) {
        // Closes the dialog opened in doClick before the toast is shown.
        LoadingDialogUtils.dismissDialog_ios();
        showShortToast("兑换成功");
        // Posted with an empty string payload, before event 1006 and before the screen closes.
        RxBus.getDefault().post(new SendEvent("", 2006));
        // The balance grew, so the wallet screens reload too.
        RxBus.getDefault().post(new SendEvent("", 1006));
        // Leaves only after both events are posted, so their receivers are already told when this
        // screen goes away.
        onBackPressedSupport();
    }

    /**
     * The remaining RedPackageContract.View callbacks are unused on this screen and empty.
     */
    @Override
    public void refreshData() {
    }

    @Override
    public void showMemberRedEnvelope(RedPackageResponBean data) {
    }

    @Override
    public void showRecordRedEnvelopeListSuccess(List<RedBeanDetailsResponBean> data) {
    }

    @Override
    public void showRecordRedEnvelopeListError() {
    }

    @Override
    public void showNewRecordRedEnvelopeListSuccess(RedBeanDetailsResponBean mData) {
    }

    @Override
    public void showNewRecordRedEnvelopeListError() {
    }

    @Override
    public void showLockRedTask(RedPackageTaskResponBean redPackageTaskResponBean) {
    }

    @Override
    public void addRecordAdvertViewSuccess() {
    }
}
