/*
 * Lets the user give integral to another account or transfer it out, then submits the request
 * behind the pay password. Setup reads the type, balance and fee rate from the arguments and
 * switches the labels and the receiver field on the type. A watcher recomputes the fee as the
 * amount changes. The confirm tap checks the account, the amount and the balance, then opens
 * either the password keyboard or, when no pay password is set, the screen that sets one. The
 * finished password goes to the presenter, whose success callback posts a reload event and closes
 * the host activity.
 */
package com.zaltavik.capp.ui.mine.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseFragment;
import com.zaltavik.capp.base.contract.mine.NewWaterIncreaseContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.presenter.mine.NewWaterIncreasePresenter;
import com.zaltavik.capp.ui.mine.activity.ChangeBodyWithCodeActivity;
import com.zaltavik.capp.util.AutoSoftUtils;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.popupwindow.PswKeyboardPopup;
import com.zaltavik.capp.widget.pswkeyboard.OnPasswordInputFinish;

/**
 * Integral (water drop) give or transfer out, behind the pay password. Arguments:
 * "water_increase_type" 0 give / 1 transfer out, "water_number" the balance, and the fee rate
 * in percent for the chosen way ("water_drop_rate").
 */
public class NewIntegralIncreaseFragment extends BaseFragment<NewWaterIncreasePresenter> implements NewWaterIncreaseContract.View {

    @BindView(R.id.et_receive_account)
    EditText etReceiveAccount;
    @BindView(R.id.et_increase_number)
    EditText etIncreaseNumber;
    @BindView(R.id.tv_tip_text)
    TextView tvTipText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_receive_account)
    TextView tvReceiveAccount;
    @BindView(R.id.tv_integral_number)
    TextView tvIntegralNumber;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.layout_service_charge)
    LinearLayout layoutServiceCharge;
    @BindView(R.id.tv_tran_number_lab)
    TextView tvTranNumberLab;
    @BindView(R.id.tv_service_charge_rate)
    TextView tvServiceChargeRate;
    @BindView(R.id.view_receive_account)
    View viewReceiveAccount;
    @BindView(R.id.tv_sure_increase)
    TextView tvSureIncrease;
    @BindView(R.id.tv_all)
    TextView tvAll;

    private int mType;//0 转赠 1 转出
    /**
     * Balance as passed in the arguments; it may be null or empty, which the label shows as 0.
     */
    private String waterNumber;
    /**
     * Fee rate in percent, e.g. "5" for 5%. A rate that parses to 0 or less hides the fee row; at
     * 0 the required total is just the amount.
     */
    private String serviceRate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_integral_increase;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected void initEventAndData() {
        // The layout keeps only pure scrolling: there is no pull-to-refresh and no load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnablePureScrollMode(true);

        mType = getArguments().getInt("water_increase_type");
        waterNumber = getArguments().getString("water_number");
        serviceRate = getArguments().getString("water_drop_rate");
        tvIntegralNumber.setText("可用数量：" + (TextUtils.isEmpty(waterNumber) ? "0" : waterNumber));

        // The fee row starts at 0.00, and the watcher below keeps it current.
        if (StringUtil.getFloatByString(serviceRate) > 0) {
            layoutServiceCharge.setVisibility(View.VISIBLE);
            tvServiceChargeRate.setText("* 手续费" + serviceRate + "%，自动计算");
            tvServiceCharge.setText("0.00");
        } else {
            layoutServiceCharge.setVisibility(View.GONE);
        }

        // Type 0 (give) needs a receiving account, so its field and divider are shown. Any other
        // type hides them, and the confirm check then skips the account.
        if (mType == 0) {
            tvReceiveAccount.setVisibility(View.VISIBLE);
            etReceiveAccount.setVisibility(View.VISIBLE);
            viewReceiveAccount.setVisibility(View.VISIBLE);
            tvSureIncrease.setText("确认转赠");
            tvTranNumberLab.setText("转赠数量");
            etIncreaseNumber.setHint("请输入转赠数量最少1个起");
            tvTipText.setText(getString(R.string.integral_increase_rule));
        } else {
            tvReceiveAccount.setVisibility(View.GONE);
            etReceiveAccount.setVisibility(View.GONE);
            viewReceiveAccount.setVisibility(View.GONE);
            tvSureIncrease.setText("确认转出");
            tvTranNumberLab.setText("转出数量");
            etIncreaseNumber.setHint("请输入转出数量最少1个起");
            tvTipText.setText(getString(R.string.integral_out_rule));
        }

        etIncreaseNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    tvServiceCharge.setText("0.00");
                } else {
                    tvServiceCharge.setText(StringUtil.getDoubleByFloat(StringUtil.getFloatByString(s.toString()) * StringUtil.getFloatByString(serviceRate) / 100f));
                }
            }
        });
    }

    @OnClick({R.id.tv_sure_increase, R.id.tv_all})
    public void doClick(View v) {
        // When AntiShake reports a repeated click on this view, the tap is ignored.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            // Amount = balance × 100 / (rate + 100), truncated to an int. A balance of 105 at 5%
            // gives 100, whose fee of 5 brings the total to exactly 105.
            case R.id.tv_all:
                // The largest whole amount whose amount plus fee fits in the balance.
                etIncreaseNumber.setText((int) (StringUtil.getFloatByString(waterNumber) * 100 / (StringUtil.getFloatByString(serviceRate) + 100f)) + "");
                break;
            case R.id.tv_sure_increase:
                String account = etReceiveAccount.getText().toString().trim();
                String number = etIncreaseNumber.getText().toString().trim();
                // The checks run in order and stop at the first failure: the account (give only),
                // then an amount above zero, then a balance that covers the amount plus the fee.
                if (mType == 0 && TextUtils.isEmpty(account)) {
                    showShortToast("请输入接收人账号");
                } else if (StringUtil.getNumberByString(number) <= 0) {
                    showShortToast(mType == 0 ? "请输入转赠数量最少1个起" : "请输入转出数量最少1个起");
                } else if (StringUtil.getFloatByString(waterNumber) < StringUtil.getFloatByString(number) * (StringUtil.getFloatByString(serviceRate) + 100f) / 100f) {
                    showShortToast("可用数量不足");
                } else {
                    UserInfoResponBean userbean = App.getAppComponent().realmHelper().getUserInfoResponBean();
                    // With no stored user, or with is_password other than 1, the user is sent to
                    // set a pay password, and nothing is submitted on this tap.
                    if (userbean != null && userbean.getIs_password() == 1) {
                        inputPayPassword(account, number);
                    } else {
                        new StartActivityUtil(activity, ChangeBodyWithCodeActivity.class)
                                .putExtra("setting_type", ChangeBodyWithCodeActivity.TYPE_PAY_PWD)
                                .startActivity(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void inputPayPassword(String account, String number) {
        // The soft keyboard is hidden before the password popup is shown at the bottom.
        AutoSoftUtils.hideInput(etIncreaseNumber);
        PswKeyboardPopup pswKeyboardPopup = new PswKeyboardPopup(activity);
        pswKeyboardPopup.setPopupGravity(Gravity.BOTTOM);
        pswKeyboardPopup.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                // The popup closes before the password is checked, so a malformed password needs a
                // fresh confirm tap to retry. A non-integer password sends no request.
                pswKeyboardPopup.dismiss();
                if (!StringUtil.isInteger(password)) {
                    showShortToast("密码输入格式错误");
                    return;
                }
                LoadingDialogUtils.show(activity);
                // Give sends the receiving account; transfer out sends an empty account string.
                if (mType == 0) {
                    mPresenter.waterDropGive(password, account, number);
                } else {
                    mPresenter.waterDropOut(password, "", number);
                }
            }
        });
        pswKeyboardPopup.showPopupWindow();
    }

    @Override
    public void showWaterDropOutSuccess() {
        // Closes the loading dialog that was opened when the password was submitted.
        LoadingDialogUtils.dismissDialog_ios();
        showShortToast(mType == 0 ? "转赠成功" : "转出成功");
        // 1007 reloads the integral details screen.
        RxBus.getDefault().post(new SendEvent<>("", 1007));
        // Finishes the host activity, not only this fragment.
        activity.finish();
    }

    @Override
    public void refreshData() {
    }
}
