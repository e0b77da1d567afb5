package com.zaltavik.capp.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltavik.capp.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet for paying an order: shows the amount, lets the user pick balance, WeChat or
 * Alipay, and hands the chosen pay method ("1" balance, "5" WeChat, "3" Alipay) to
 * onSureCallback. The sheet stays open; the caller closes it once the payment went through.
 */
public class NewPayTypePopup extends BasePopupWindow {

    private final PopupItemClickCallback callback;
    private TextView tvPayFee;
    private RadioButton rbBalance;
    private RadioGroup rgPayType;

    public NewPayTypePopup(Context context, PopupItemClickCallback callback) {
        super(context);
        this.callback = callback;
        setContentView(R.layout.popup_pay_type);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        tvPayFee = contentView.findViewById(R.id.tv_popup_pay_fee);
        rbBalance = contentView.findViewById(R.id.rb_pay_balance);
        rgPayType = contentView.findViewById(R.id.rg_popup_pay_type);
        // Each pick is reported at once through onTextChangedCallback as its pay method code.
        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (callback != null) {
                    callback.onTextChangedCallback(getPayMethod());
                }
            }
        });
        contentView.findViewById(R.id.tv_popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling back, so the caller hears of no choice.
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_popup_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSureCallback(getPayMethod());
                }
            }
        });
    }

    /**
     * Balance, or no checked option, both give "1"; only WeChat and Alipay change the code.
     */
    private String getPayMethod() {
        int checkedId = rgPayType.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_pay_wechat) {
            return "5";
        } else if (checkedId == R.id.rb_pay_alipay) {
            return "3";
        }
        return "1";
    }

    /**
     * @param balance the user's wallet balance, shown on the balance option
     * @param payFee  the amount to pay
     */
    public void setData(String balance, String payFee) {
        // A null fee shows a bare "¥"; a null balance shows as 0.
        tvPayFee.setText("¥" + (payFee == null ? "" : payFee));
        rbBalance.setText("余额支付（可用¥" + (balance == null ? "0" : balance) + "）");
    }
}
