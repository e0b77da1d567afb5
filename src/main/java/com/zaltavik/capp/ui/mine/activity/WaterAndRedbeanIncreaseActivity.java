/*
 * A screen with two modes, chosen by the intent extra water_redbean_type: mode 1 turns a typed
 * number of shares into a bonus-bean cost, and mode 2 transfers an amount to another account and
 * shows the percentage fee. initEventAndData sets the labels and attaches the TextWatcher for the
 * mode. In mode 1 it also asks the presenter for the ladder configuration, which
 * showConverseStockInfo stores; until that arrives, the share watcher computes nothing. The
 * watcher prices shares through getNeedUnitBonusBean and the recursive getUnitBonusBean, which
 * leave the cost in bonus_bean_num. doClick checks the input and calls the presenter, and
 * increaseSuccess posts an RxBus event and closes the screen.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.muddzdev.styleabletoast.StyleableToast;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.RedBeanHomeContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.response.ConverseOpenGroupInfoResponBean;
import com.zaltavik.capp.model.bean.response.ConverseStockInfoResponBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RuleBean;
import com.zaltavik.capp.model.bean.response.WaterDetailsResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.BaseResponse;
import com.zaltavik.capp.presenter.mine.RedBeanHomePresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.List;

/**
 * 类描述：水和分红加权
 */
public class WaterAndRedbeanIncreaseActivity extends BaseActivity<RedBeanHomePresenter> implements RedBeanHomeContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_shares_num)
    EditText etSharesNum;
    @BindView(R.id.et_red_bean_num)
    EditText etRedBeanNum;
    @BindView(R.id.tv_number_text)
    TextView tvNumberText;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_receive_lab)
    TextView tvReceiveLab;
    @BindView(R.id.tv_number_lab)
    TextView tvNumberLab;
    @BindView(R.id.tv_sure_increase)
    TextView tvSureIncrease;
    @BindView(R.id.tv_tip_text)
    TextView tvTipText;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_water_sum)
    TextView tvWaterSum;
    @BindView(R.id.layout_water_number)
    LinearLayout layoutWaterNumber;
    @BindView(R.id.tv_water_number)
    TextView tvWaterNumber;
    @BindView(R.id.tv_water_number_lab)
    TextView tvWaterNumberLab;
    /**
     * mType is set from the intent in initEventAndData: 1 is share conversion and 2 is transfer.
     * Any other value leaves the layout's defaults with no watcher, and the confirm button then
     * does nothing. The later fields hold the available quantity from the intent, the fee rate,
     * the last computed cost and the ladder configuration.
     */
    private int mType;
    //可用数量
    private String numberText;
    //手续费
    private float waterPoundage;
    //加权奖金豆
    private String bonus_bean_num;
    //阶梯配置
    private ConverseStockInfoResponBean mConverseStockInfoResponBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_water_redbean_increase;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
     protected void initEventAndData() {
        // The mode defaults to 1 when the extra is absent. numberText may be null; the display
        // treats that as 0, and the tv_all handler treats it as having no quota.
        mType = getIntent().getIntExtra("water_redbean_type", 1);
        numberText = getIntent().getStringExtra("water_increase_number");
        if (mType == 1) {
            // Mode 1 has no fee row, and its result field is filled only by the ladder
            // calculation.
            layoutWaterNumber.setVisibility(View.GONE);
            tvTitle.setText("加权分红");
            etRedBeanNum.setHint("系统自动计算");
            tvWaterNumber.setHint("系统自动计算");
            // Both result fields are made unfocusable so the user cannot type a cost.
            etRedBeanNum.setFocusable(false);
            tvWaterNumber.setFocusable(false);
            etSharesNum.setHint("请输入转化加权分红股数");
            tvTipText.setText(getString(R.string.red_bean_tip));
            etSharesNum.addTextChangedListener(new TextWatcher() {
                @SuppressLint("SetTextI18n")
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The field is cleared first, so an empty entry, a ladder that has not loaded
                    // or an unparsable number leaves the cost blank instead of showing an old
                    // result.
                    etRedBeanNum.setText("");
                    if (!TextUtils.isEmpty(editable.toString())) {
                        // The ladder comes back asynchronously from getConverseStockInfo, so text
                        // typed before showConverseStockInfo stores it is not priced.
                        if (mConverseStockInfoResponBean == null) {
                            return;
                        }
                        try {
                            // Non-numeric text, or a number too large for a long, throws here; the
                            // exception is caught and the cost field stays empty.
                            long number = Long.parseLong(editable.toString());
                            getNeedUnitBonusBean(mConverseStockInfoResponBean.getLadder_bonus_bean(), number, mConverseStockInfoResponBean.getAll_member_stock());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // This dialog is closed in showConverseStockInfo once the configuration request
            // returns.
            LoadingDialogUtils.show(mContext);
            mPresenter.getConverseStockInfo();
        } else if (mType == 2) {
            // The fee rate is a percentage. It is 0 when the extra is missing, which makes every
            // computed fee 0.
            waterPoundage = getIntent().getFloatExtra("water_increase_poundage", 0);
            tvWaterNumberLab.setText("手续费");
            tvWaterNumber.setHint("系统自动计算");
            tvWaterNumber.setFocusable(false);
            tvWaterSum.setText("* 手续费" + waterPoundage + "%，自动计算");
            tvServiceCharge.setVisibility(View.VISIBLE);
            tvTitle.setText("钻石转赠");
            tvTipText.setText(getString(R.string.popup_tip_water_content));
            tvReceiveLab.setText("接收方账号");
            tvNumberLab.setText("转赠数量");
            tvSureIncrease.setText("确认转赠");
            etSharesNum.setHint("请输入接收人大盛账号");
            etRedBeanNum.setHint("请输入转赠数量最少1个起");
            // A null or empty available quantity is shown as 0.
            tvNumberText.setText("当前可用钻石" + (TextUtils.isEmpty(numberText) ? "0" : numberText));
            etRedBeanNum.addTextChangedListener(new TextWatcher() {
                @SuppressLint("SetTextI18n")
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (!TextUtils.isEmpty(editable.toString())) {
                        // The fee is the amount times the rate divided by 100; for example, an
                        // amount of 200 at a rate of 0.5 gives 1.0. Clearing the amount clears the
                        // fee.
                        float mPoundage = StringUtil.getFloatByString(editable.toString()) * waterPoundage / 100;
                        tvWaterNumber.setText("" + mPoundage);
                    } else {
                        tvWaterNumber.setText("");
                    }
                }
            });
        }

    }

    @OnClick({R.id.tv_sure_increase, R.id.tv_all})
    public void doClick(View view) {
        // Clicks that AntiShake.check flags for this view id are dropped before any validation
        // runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_sure_increase:
                String userName = etSharesNum.getText().toString();
                String water = etRedBeanNum.getText().toString();
                if (mType == 1) {
                    if (TextUtils.isEmpty(userName)) {
                        StyleableToast.makeText(mContext, "请输入转化加权分红股数", Toast.LENGTH_SHORT, R.style.mytoast).show();
                        return;
                    }
                    LoadingDialogUtils.show(mContext);
                    // Sends the typed share count with whatever cost the ladder calculation last
                    // stored in bonus_bean_num.
                    mPresenter.increase(userName, bonus_bean_num);
                } else if (mType == 2) {
                    if (TextUtils.isEmpty(userName)) {
                        StyleableToast.makeText(mContext, "请输入接收人账号", Toast.LENGTH_SHORT, R.style.mytoast).show();
                        return;
                    }
                    if (TextUtils.isEmpty(water)) {
                        StyleableToast.makeText(mContext, "请输入转赠数量最少1个起", Toast.LENGTH_SHORT, R.style.mytoast).show();
                        return;
                    }
                    // The account must pass StringUtil.isPhone. The checks run in order, so the
                    // first one that fails shows its toast and stops the submit.
                    if (!StringUtil.isPhone(userName)) {
                        StyleableToast.makeText(mContext, "请输入正确的账号", Toast.LENGTH_SHORT, R.style.mytoast).show();
                        return;
                    }
                    LoadingDialogUtils.show(mContext);
                    // The presenter takes the amount first and the recipient account second.
                    mPresenter.ptitransferIntegral(water, userName);

                }
                break;
            case R.id.tv_all:
                if (TextUtils.isEmpty(numberText)) {
                    StyleableToast.makeText(mContext, "没有额度", Toast.LENGTH_SHORT, R.style.mytoast).show();
                    return;
                }
                // Copies the whole available quantity into the amount field; in mode 2 this also
                // fires the fee watcher.
                etRedBeanNum.setText(numberText);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void intSmartRefreshLayout() {
        super.intSmartRefreshLayout();
    }

    @Override
    public void showPtiguize(RuleBean bean) {

    }

    @Override
    public void ptiredeanProportion(BaseResponse bean) {
        // Fills the result fields from the response, turning empty values into blanks. A null
        // response leaves both fields as they were.
        LoadingDialogUtils.dismissDialog_ios();
        if (bean == null) {
            return;
        }
        etRedBeanNum.setText(TextUtils.isEmpty(bean.getStocks()) ? "" : bean.getStocks());
        tvWaterNumber.setText(!TextUtils.isEmpty(bean.getIntegral()) ? bean.getIntegral() : "");
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void increaseSuccess() {
        LoadingDialogUtils.dismissDialog_ios();
        // Posts event code 1007 with an empty payload to other subscribers before leaving. Both
        // modes then show a toast and go back.
        RxBus.getDefault().post(new SendEvent<>("", 1007));
        if (mType == 1) {
            StyleableToast.makeText(mContext, "转化成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
            onBackPressedSupport();
        } else if (mType == 2) {
            StyleableToast.makeText(mContext, "转赠成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
            onBackPressedSupport();
        }
    }

    @Override
    public void showContent(List<RedBeanDetailsResponBean> bean) {

    }

    @Override
    public void showStockDetail(RedBeanDetailsResponBean bean) {

    }

    @Override
    public void showBonusBeanDetail(RedBeanDetailsResponBean bean) {

    }

    @Override
    public void showIntegralDetail(ConverseOpenGroupInfoResponBean bean) {

    }

    @Override
    public void showWaterContent(List<RedBeanDetailsResponBean> bean) {

    }

    @Override
    public void showIntegralOutSuccess() {

    }

    @Override
    public void showWaterDetails(WaterDetailsResponBean bean) {

    }

    @Override
    public void showContentError() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showConverseStockInfo(ConverseStockInfoResponBean bean) {
        // The dialog is closed before the null check, so the spinner goes away even when the
        // response is empty.
        LoadingDialogUtils.dismissDialog_ios();
        if (bean == null) {
            return;
        }
        // Storing the config enables the share watcher. A count typed before this point is priced
        // only after the next edit.
        mConverseStockInfoResponBean = bean;
        try {
            // Shows the available bonus beans, with an empty value shown as 0.
            tvAll.setText("当前可用分红豆" + (TextUtils.isEmpty(bean.getBonus_bean()) ? "0" : bean.getBonus_bean()));
            tvAll.setTextColor(ContextCompat.getColor(mContext, R.color.color_666));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据分红股数查询需要的奖金豆
     *
     * @param amount         奖金豆数量
     * @param bonusBeanList  阶级配置份额
     * @param mNumber        你要分红股数
     * @param mAllMemberCard 全网会员分红股数
     */
    public void getUnitBonusBean(long amount, List<ConverseStockInfoResponBean.LadderBonusBean> bonusBeanList, long mNumber, long mAllMemberCard) {
        // Adds up the cost across ladder tiers. A tier covers share positions from start_section
        // up to, but not including, end_section, and the next share to be issued is at position
        // mAllMemberCard + 1.
        long amountTemp = amount;
        for (ConverseStockInfoResponBean.LadderBonusBean bean : bonusBeanList) {
            // Only the tier that contains the next position is priced. If no tier contains it, the
            // amount passed in is written unchanged.
            if (mAllMemberCard + 1 >= bean.getStart_section() && mAllMemberCard + 1 < bean.getEnd_section()) {
                long unit_bonus_bean = bean.getUnit_bonus_bean(); //当前阶数奖金豆数量
                // When the purchase reaches end_section, the shares that fit in this tier
                // (end_section - mAllMemberCard - 1) are charged here, and the rest recurse with
                // the total moved to end_section - 1. Example: tiers [1,101) at 10 and [101,201)
                // at 20, a total of 95, buying 10. Here 5 shares cost 50; the recursive call with
                // a total of 100 and 5 shares adds 100, for a result of 150.
                if (mAllMemberCard + mNumber >= bean.getEnd_section()) {
                    getUnitBonusBean(amountTemp + (unit_bonus_bean * (bean.getEnd_section() - mAllMemberCard - 1)), bonusBeanList,
                            mAllMemberCard + mNumber + 1 - bean.getEnd_section(), bean.getEnd_section() - 1);
                    // The innermost call writes the result, so this caller returns without writing
                    // it again.
                    return;
                }
                // The whole purchase fits inside this tier and is charged at its unit price.
                amountTemp += unit_bonus_bean * mNumber;
                break;
            }
        }
        // The cost is kept as text for increase() and shown in the read-only field.
        bonus_bean_num = amountTemp + "";
        etRedBeanNum.setText(bonus_bean_num);
    }

    public void getNeedUnitBonusBean(List<ConverseStockInfoResponBean.LadderBonusBean> bonusBeanList, long mNumber, long mAllMemberCard) {
        // An empty ladder or a count of zero gives 0 without walking the tiers.
        if (!bonusBeanList.isEmpty() && mNumber != 0) {
            getUnitBonusBean(0, bonusBeanList, mNumber, mAllMemberCard);
        } else {
            bonus_bean_num = "0";
            etRedBeanNum.setText(bonus_bean_num);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the ladder config when the screen is destroyed.
        mConverseStockInfoResponBean = null;
    }
}
