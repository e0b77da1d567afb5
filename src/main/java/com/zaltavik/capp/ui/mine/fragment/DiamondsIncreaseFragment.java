/*
 * Drives a form that either gives a balance to another account (mType 0) or transfers it out for
 * money (any other mType), and picks labels, hints, rule text and visible rows by that mode. The
 * mode, current balance and per-unit worth come from fragment arguments, while the two fee rates
 * arrive later through setGiveServiceFeeRate and setOutServiceFeeRate, so every fee calculation
 * reads whichever rate was last set. A text watcher recomputes the fee and expected payout as the
 * amount changes. The confirm tap checks the amount against balance plus fee, then asks for the
 * pay password or opens the screen that sets one. The presenter's success callback shows a toast,
 * finishes the host activity and posts refresh event 1007.
 */
package com.zaltavik.capp.ui.mine.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.muddzdev.styleabletoast.StyleableToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseFragment;
import com.zaltavik.capp.base.contract.mine.RedBeanHomeContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.response.ConverseOpenGroupInfoResponBean;
import com.zaltavik.capp.model.bean.response.ConverseStockInfoResponBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RuleBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.bean.response.WaterDetailsResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.BaseResponse;
import com.zaltavik.capp.presenter.mine.RedBeanHomePresenter;
import com.zaltavik.capp.ui.mine.activity.ChangeBodyWithCodeActivity;
import com.zaltavik.capp.util.AutoSoftUtils;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TimeUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.popupwindow.PswKeyboardPopup;
import com.zaltavik.capp.widget.pswkeyboard.OnPasswordInputFinish;

import java.util.List;

/**
 * 钻石转赠、转出
 */

public class DiamondsIncreaseFragment extends BaseFragment<RedBeanHomePresenter> implements RedBeanHomeContract.View {


    @BindView(R.id.et_receive_account)
    EditText etReceiveAccount;//接收人账号
    @BindView(R.id.et_increase_number)
    EditText etIncreaseNumber;//增加数量或者转出
    @BindView(R.id.layout_payment_method)
    RelativeLayout layoutPaymentMethod;//支付方式布局
    /**
     * Confirm button; its label is chosen per mode in initEventAndData.
     */
    @BindView(R.id.tv_sure_increase)
    TextView tvSureIncrease;


    @BindView(R.id.tv_tip_text)
    TextView tvTipText;//提示
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新
    @BindView(R.id.tv_receive_account)
    TextView tvReceiveAccount;
    @BindView(R.id.view_receive_account)
    View viewReceiveAccount;
    @BindView(R.id.tv_integral_number)
    TextView tvIntegralNumber;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.layout_service_charge)
    LinearLayout layoutServiceCharge;
    @BindView(R.id.tv_receive_text)
    TextView tvReceiveText;
    @BindView(R.id.tv_tran_number_lab)
    TextView tvTranNumberLab;
    @BindView(R.id.tv_service_charge_rate)
    TextView tvServiceChargeRate;//转出或转赠服务费率

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_water_increase;
    }


    /**
     * Read once from the "water_increase_type" argument; any value other than 0 gets the
     * transfer-out layout, but doClick and the password callback act only on 0 or 1.
     */
    private int mType;//方式 0 赠转 1转出
    private String current_integral_worth;//水果价值
    /**
     * A percentage, e.g. "10" meaning 10%, given that the math divides by 100; set only by
     * setGiveServiceFeeRate, so it is null until the host calls that setter.
     */
    private String transferServiceCharge;//赠转服务费比率
    /**
     * Transfer-out counterpart of the give rate, set only by setOutServiceFeeRate.
     */
    private String transferoutServiceCharge;//转出服务费比率
    /**
     * Raw balance string from the "water_number" argument, parsed again on each fee check and on
     * the fill-all action.
     */
    private String integral;//水果数量

    /**
     * Sets the refresh layout to scroll-only with bounce, loads the arguments, installs the amount
     * watcher and switches the form to give or transfer-out mode.
     */
    @Override
    protected void initEventAndData() {
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnablePureScrollMode(true);//启用即使没有数据也可以滚动
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        // The arguments bundle must be present or this line fails; a missing type key reads as 0,
        // which selects give mode.
        mType = getArguments().getInt("water_increase_type");
        integral = getArguments().getString("water_number");
        current_integral_worth = getArguments().getString("current_integral_worth");
        // An empty or absent balance only displays as 0.00000; the field keeps the raw value for
        // later math.
        tvIntegralNumber.setText(TextUtils.isEmpty(integral) ? "0.00000" : integral);


        // Recomputes the previews on every edit of the amount field.
        etIncreaseNumber.addTextChangedListener(new TextWatcher() {
                    /**
                     * 当输入框里面的值有改变的时候调用
                     */
                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            // Give mode shows only the fee; transfer-out also shows the money the
                            // user receives.
                            if (mType == 0) {
                                if (!TextUtils.isEmpty(s.toString())) {
                                    // Fee = amount × rate / 100, e.g. 100 entered at rate "10"
                                    // shows 10.
                                    tvServiceCharge.setText(StringUtil.getDoubleByFloat(StringUtil.getFloatByString(s.toString()) * StringUtil.getFloatByString(transferServiceCharge) / 100f) + "");
                                } else {
                                    tvServiceCharge.setText("0.00");
                                }
                            } else {
                                if (!TextUtils.isEmpty(s.toString())) {

                                    // Payout = amount × per-unit worth, e.g. 3 × 1.237 = 3.711.
                                    float receive = StringUtil.getFloatByString(s.toString()) * StringUtil.getFloatByString(current_integral_worth);
                                    // Multiplying by 100, flooring and dividing back truncates to
                                    // two decimals rather than rounding: 371.1 becomes 371, shown
                                    // as 3.71, followed by today's date as the arrival day.
                                    tvReceiveText.setText(StringUtil.getDoubleByFloat((float) (Math.floor(receive * 100) / 100)) + "元，预计" + TimeUtils.millis2String(TimeUtils.getNowMills(), "MM月dd日") + " 24点前到账");
                                    tvServiceCharge.setText(StringUtil.getDoubleByFloat(StringUtil.getFloatByString(s.toString()) * StringUtil.getFloatByString(transferoutServiceCharge) / 100f) + "");
                                } else {
                                    tvServiceCharge.setText("0.00");
                                    tvReceiveText.setText("0.00元");
                                }
                            }
                        } catch (Exception e) {
                            // Any exception, such as from a rate that was never set, is printed
                            // and the labels are not updated further.
                            e.printStackTrace();
                        }

                    }

                    /**
                     * 当输入框里面的值在改变之前调用
                     */
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }

                    /**
                     * 当输入框加了新的字符变化的时候,在文字改变之后调用
                     */
                    @Override
                    public void onTextChanged(final CharSequence s, int start, int before,
                                              int count) {
                    }
                }
        );


        // Give mode shows the receiver account row and hides the payment-method row; transfer-out
        // does the reverse, and each mode loads its own rule string into the tip.
        if (mType == 0) {
            tvReceiveAccount.setVisibility(View.VISIBLE);
            etReceiveAccount.setVisibility(View.VISIBLE);
            viewReceiveAccount.setVisibility(View.VISIBLE);
            layoutPaymentMethod.setVisibility(View.GONE);
            tvSureIncrease.setText("确认转赠");
            tvTranNumberLab.setText("转赠数量");
            etIncreaseNumber.setHint("请输入转赠数量最少1个起");

            tvTipText.setText(getString(R.string.integral_increase_rule));
        } else {
            tvReceiveAccount.setVisibility(View.GONE);
            etReceiveAccount.setVisibility(View.GONE);
            viewReceiveAccount.setVisibility(View.GONE);
            layoutPaymentMethod.setVisibility(View.VISIBLE);
            tvSureIncrease.setText("确认转出");
            tvTranNumberLab.setText("转出数量");
            etIncreaseNumber.setHint("请输入转出数量最少1个起");
            tvTipText.setText(getString(R.string.integral_out_rule));
        }

    }

    /**
     * Handles the fill-all and confirm buttons; AntiShake.check returning true drops a repeated
     * tap on the same id.
     */
    @OnClick({R.id.tv_sure_increase, R.id.tv_all})
    public void doClick(View v) {
        if (AntiShake.check(v.getId())) {
            return;
        }
        // Cached user info from realmHelper; getIs_password() == 1 means a pay password already
        // exists.
        UserInfoResponBean userbean = App.getAppComponent().realmHelper().getUserInfoResponBean();
        switch (v.getId()) {
            case R.id.tv_all://填入全部可用数量（扣除手续费）
                try {
                    if (mType == 0) {
                        // Fills the largest amount whose amount plus fee fits the balance: balance
                        // × 100 / (rate + 100), truncated by the int cast. Example: balance 110 at
                        // rate 10 gives 11000 / 110 = 100.
                        etIncreaseNumber.setText((int) ((StringUtil.getFloatByString(integral) * 100 / (StringUtil.getFloatByString(transferServiceCharge) + 100f))) + "");
                    } else {
                        etIncreaseNumber.setText((int) ((StringUtil.getFloatByString(integral) * 100 / (StringUtil.getFloatByString(transferoutServiceCharge) + 100f))) + "" );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_sure_increase://确认转赠或转出
                String receiveAccountString = etReceiveAccount.getText().toString();
                String increaseNumberString = etIncreaseNumber.getText().toString();
                // Give checks run in order: receiver account, then a positive whole-number amount,
                // then balance ≥ amount × (rate + 100) / 100, e.g. 100 at rate 10 needs 110.
                // Integer.parseInt lets only whole numbers pass; a value it rejects lands in the
                // NumberFormatException catch below.
                if (mType == 0) {//转赠
                    try {
                        if (TextUtils.isEmpty(receiveAccountString)) {
                            StyleableToast.makeText(context, "请输入接收人账号", Toast.LENGTH_SHORT, R.style.mytoast).show();
                        } else if (TextUtils.isEmpty(increaseNumberString) || Integer.parseInt(increaseNumberString) <= 0) {
                            StyleableToast.makeText(context, "请输入转赠数量最少1个起", Toast.LENGTH_SHORT, R.style.mytoast).show();
                        } else if (StringUtil.getFloatByString(integral) < StringUtil.getFloatByString(increaseNumberString) * (StringUtil.getFloatByString(transferServiceCharge) + 100f) / 100f) {
                            StyleableToast.makeText(context, "钻石可用数量不足", Toast.LENGTH_SHORT, R.style.mytoast).show();
                        } else {
                            // Missing user info is handled the same as having no password set.
                            if (userbean != null && userbean.getIs_password() == 1) {
                                isbindPwd(receiveAccountString, increaseNumberString);
                            } else {
                                nobindPwd();
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (mType == 1) {//转出
                    try {
                        // Same amount and balance checks as give mode, using the transfer-out rate
                        // and no receiver account.
                        if (TextUtils.isEmpty(increaseNumberString) || Integer.parseInt(increaseNumberString) <= 0) {
                            StyleableToast.makeText(context, "请输入转出数量最少1个起", Toast.LENGTH_SHORT, R.style.mytoast).show();
                        } else if (StringUtil.getFloatByString(integral) < StringUtil.getFloatByString(increaseNumberString) * (StringUtil.getFloatByString(transferoutServiceCharge) + 100f) / 100f) {
                            StyleableToast.makeText(context, "钻石可用数量不足", Toast.LENGTH_SHORT, R.style.mytoast).show();
                        } else {
                            if (userbean != null && userbean.getIs_password() == 1) {
                                // Transfer-out has no receiver, so an empty string is passed.
                                isbindPwd("", increaseNumberString);
                            } else {
                                nobindPwd();
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * 设置了密码 转赠 转出方式
     *
     * @param receiveAccountString 接收人
     * @param increaseNumberString 数量
     */
    public void isbindPwd(final String receiveAccountString, final String increaseNumberString) {
        AutoSoftUtils.hideInput(etIncreaseNumber);
        PswKeyboardPopup pswKeyboardPopup = new PswKeyboardPopup(activity);
        pswKeyboardPopup.setPopupGravity(Gravity.BOTTOM);

        pswKeyboardPopup.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String inputPsw) {
                // The popup closes on every finished entry, valid or not, so a badly formatted
                // password needs a new confirm tap.
                pswKeyboardPopup.dismiss();
                String psw = inputPsw;
                // Only an entry that StringUtil.isInteger accepts reaches the presenter, with a
                // loading dialog shown before the request.
                if (StringUtil.isInteger(psw)) {
                    LoadingDialogUtils.show(activity);
                    if (mType == 0) {//转赠
                        mPresenter.integralGive(psw, receiveAccountString, increaseNumberString);
                    } else if (mType == 1) {//转出
                        // Transfer-out sends an empty receiver to integralOut whatever was passed
                        // into this method.
                        mPresenter.integralOut(psw, "", increaseNumberString);
                    }
                } else {
                    StyleableToast.makeText(activity, "密码输入格式错误", Toast.LENGTH_SHORT, R.style.mytoast).show();
                    pswKeyboardPopup.dismiss();
                }

            }
        });
        pswKeyboardPopup.showPopupWindow();
    }

    /**
     * 未设置密码
     */
    public void nobindPwd() {

        // Opens ChangeBodyWithCodeActivity with TYPE_PAY_PWD to set a pay password; the transfer
        // does not continue from here.
        new StartActivityUtil(activity
                , ChangeBodyWithCodeActivity.class)
                .putExtra("setting_type", ChangeBodyWithCodeActivity.TYPE_PAY_PWD)
                .startActivity(true);
    }


    /**
     * Contract callbacks this screen does not use are left empty.
     */
    @Override
    public void initImmersionBar() {

    }

    @Override
    public void showContent(List<RedBeanDetailsResponBean> content) {

    }

    @Override
    public void showWaterDetails(WaterDetailsResponBean data) {

    }

    @Override
    public void showConverseStockInfo(ConverseStockInfoResponBean converseStockInfo) {

    }

    @Override
    public void increaseSuccess() {

    }

    @Override
    public void showWaterContent(List<RedBeanDetailsResponBean> content) {

    }

    @Override
    public void showContentError() {

    }

    @Override
    public void showIntegralDetail(ConverseOpenGroupInfoResponBean converseOpenGroupInfo) {


    }

    @Override
    public void showStockDetail(RedBeanDetailsResponBean bonusBeanDetail) {

    }


    @Override
    public void refreshData() {

    }

    @Override
    public void showBonusBeanDetail(RedBeanDetailsResponBean bonusBeanDetail) {

    }

    /**
     * Replaces the tip with server rule text joined by StringUtil.getStringByStringList; null data
     * shows a toast and keeps the mode's default rule text.
     */
    @Override
    public void showPtiguize(RuleBean data) {
        LoadingDialogUtils.dismissDialog_ios();
        if (data == null) {
            StyleableToast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT, R.style.mytoast).show();
        } else {
            tvTipText.setText(StringUtil.getStringByStringList(data.getContent()));
        }
    }

    @Override
    public void ptiredeanProportion(BaseResponse data) {

    }


    /**
     * Stores the give rate and shows the fee row only when the rate parses above 0, e.g. "10"
     * shows "手续费10%", while "0" hides the row. It touches bound views, so it must run after the
     * views are bound.
     */
    public void setGiveServiceFeeRate(String transferServiceCharge) {
        this.transferServiceCharge = transferServiceCharge;
        try {
            if (StringUtil.getFloatByString(this.transferServiceCharge) > 0) {
                layoutServiceCharge.setVisibility(View.VISIBLE);
                tvServiceChargeRate.setText("* 手续费" + this.transferServiceCharge + "%，自动计算");
            } else {
                layoutServiceCharge.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Both rate setters write to layoutServiceCharge and tvServiceChargeRate, so whichever runs
     * last decides what that row shows.
     */
    public void setOutServiceFeeRate(String transferoutServiceCharge) {
        this.transferoutServiceCharge = transferoutServiceCharge;
        try {
            if (StringUtil.getFloatByString(this.transferoutServiceCharge) > 0) {
                layoutServiceCharge.setVisibility(View.VISIBLE);
                tvServiceChargeRate.setText("* 手续费" + this.transferoutServiceCharge + "%，自动计算");
            } else {
                layoutServiceCharge.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called after a successful give or transfer-out request.
     */
    @Override
    public void showIntegralOutSuccess() {
        if (mType == 0) {//转赠
            StyleableToast.makeText(activity, "转赠成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
        } else if (mType == 1) {//转出
            StyleableToast.makeText(activity, "转出成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
        }
        // Finishes the host activity, then posts event code 1007 through RxBus so subscribers can
        // refresh.
        activity.finish();
        RxBus.getDefault().post(new SendEvent<>("", 1007));//发送刷新
    }
}
