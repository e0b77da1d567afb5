/*
 * Shows an order-confirmation screen for buying one spec of a goods item that is priced in red
 * envelopes. It reads the goods, spec, address and red ids and a starting quantity from the
 * intent, then asks the presenter for the order details; showConfirmOrderSuccess fills in the
 * goods, the spec price, the express template and the address. The quantity field, its minus and
 * plus buttons and any address change all lead into changeNumberAndMoney, which works out freight
 * from the shared express template and address and writes the totals. Paying first asks the
 * presenter whether a payment password is bound; isbindPwd then collects the password and calls
 * createRedOrder, and showPay opens the pay-status screen and closes this one.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.muddzdev.styleabletoast.StyleableToast;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.redenvelopes.RedEnvelopessSureOrderContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopessSureOrderPresenter;
import com.zaltavik.capp.ui.mine.activity.AddressListActivity;
import com.zaltavik.capp.ui.mine.activity.ChangeBodyWithCodeActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.popupwindow.CustomBasePopup;
import com.zaltavik.capp.widget.popupwindow.PswKeyboardPopup;
import com.zaltavik.capp.widget.pswkeyboard.OnPasswordInputFinish;

public class RedEnvelopessSureOrderActivity extends BaseActivity<RedEnvelopessSureOrderPresenter> implements RedEnvelopessSureOrderContract.View {
    @BindView(R.id.iv_position)
    ImageView ivPosition;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.rv_shop)
    RoundedImageView rvShop;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_paymoney)
    TextView tvOrderPaymoney;
    @BindView(R.id.tv_address_text)
    TextView tvAddressText;
    @BindView(R.id.layout_address_phone)
    LinearLayout layoutAddressPhone;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.et_order_remarks)
    EditText etOrderRemarks;
    @BindView(R.id.btn_sku_quantity_minus)
    TextView btnSkuQuantityMinus;
    @BindView(R.id.et_sku_quantity_input)
    EditText etSkuQuantityInput;
    @BindView(R.id.btn_sku_quantity_plus)
    TextView btnSkuQuantityPlus;

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_spec_price)
    TextView tvSpecPrice;
    @BindView(R.id.tv_spec_title)
    TextView tvSpecTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_true_price)
    TextView tvTruePrice;
    @BindView(R.id.tv_distribution_tip)
    TextView tvDistributionTip;
    @BindView(R.id.tv_order_topay)
    TextView tvOrderTopay;
    @BindView(R.id.tv_order_yunfei)
    TextView tvOrderYunfei;

    /**
     * Current quantity. It starts at 1 and is then replaced by the intent extra. It becomes 0
     * while the quantity field is empty, and both the text watcher and the buttons write to it.
     */
    private int buyCount = 1;

    /**
     * spec_price and expressFee are kept as strings and only parsed to floats in
     * changeNumberAndMoney. setAddressInfo replaces address_id each time an address object
     * arrives.
     */
    private String good_id, spec_id, address_id, spec_price, expressFee, good_title;
    private CustomBasePopup customBasePopup;
    /**
     * express and addressListResponBean are both needed for freight and deliverability.
     * changeNumberAndMoney reads the address's province, city and district directly, so until an
     * address is set that call throws inside its try: the count texts update, but freight and
     * totals do not.
     */
    private RedEnvelopesGoodsResponBean.Express express;
    private AddressListResponBean addressListResponBean;
    /**
     * The empty default is replaced by the intent read in initEventAndData, which gives null when
     * the extra is absent.
     */
    private String redId = "";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        good_id = getIntent().getStringExtra("red_envelopes_goods_id");
        spec_id = getIntent().getStringExtra("red_envelopes_specsid");
        address_id = getIntent().getStringExtra("red_envelopes_addressid");
        // A missing quantity extra falls back to 1.
        buyCount = getIntent().getIntExtra("red_envelopes_purchase_count", 1);
        redId = getIntent().getStringExtra("red_envelopes_redid");

        // Placeholder address texts, shown until the presenter returns an address.
        tvOrderName.setText("暂无地址可选");
        tvAddressText.setText("请添加收货地址");
        //数量输入框监听
        etSkuQuantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Parses the field into buyCount and sets the buttons so that minus is off at 1 or
                // below and plus is off at 99. An empty field sets the count to 0. Text that does
                // not parse, such as a number beyond int range, throws NumberFormatException,
                // which is caught, so buyCount keeps its previous value.
                try {
                    String str = s.toString();
                    if (TextUtils.isEmpty(str)) {
                        btnSkuQuantityMinus.setEnabled(false);
                        btnSkuQuantityPlus.setEnabled(true);
                        buyCount = 0;
                        changeNumberAndMoney();
                        return;
                    }
                    buyCount = Integer.parseInt(str);
                    if (buyCount <= 1) {
                        btnSkuQuantityMinus.setEnabled(false);
                        btnSkuQuantityPlus.setEnabled(true);
                    } else if (buyCount > 99) {
                        // Setting the text re-enters this watcher with "99", which takes the == 99
                        // branch and recomputes the totals there. For example, typing 150 shows
                        // the toast and leaves the quantity at 99.
                        etSkuQuantityInput.setText("99");
                        StyleableToast.makeText(mContext, " 最大兑换数量为99，超出无法兑换！", Toast.LENGTH_SHORT, R.style.mytoast).show();
                        btnSkuQuantityMinus.setEnabled(true);
                        btnSkuQuantityPlus.setEnabled(false);
                    } else if (buyCount == 99) {
                        btnSkuQuantityMinus.setEnabled(true);
                        btnSkuQuantityPlus.setEnabled(false);
                    } else {
                        btnSkuQuantityMinus.setEnabled(true);
                        btnSkuQuantityPlus.setEnabled(true);
                    }
                    changeNumberAndMoney();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        //数量 - 号点击
        btnSkuQuantityMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click changes buyCount first; setting the text then fires the watcher, which
                // parses the same value and updates the button states, so changeNumberAndMoney
                // runs twice per click.
                buyCount--;
                etSkuQuantityInput.setText(buyCount + "");
                changeNumberAndMoney();
            }
        });
        //数量 + 号点击
        btnSkuQuantityPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyCount++;
                etSkuQuantityInput.setText(buyCount + "");
                changeNumberAndMoney();
            }
        });

        //备注输入框监听
        etOrderRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only warns at 30 or more characters; the text is not shortened, and the
                // full remark is later sent with the order.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() >= 30) {
                    StyleableToast.makeText(mContext, "备注不能超过30字", Toast.LENGTH_SHORT, R.style.mytoast).show();
                }
            }
        });

        // Setting the initial quantity text runs the watcher, so the button states are correct
        // before the details are requested. The loading dialog is closed in
        // showConfirmOrderSuccess.
        etSkuQuantityInput.setText(buyCount + "");
        LoadingDialogUtils.show(mContext);
        mPresenter.getConfirmOrder(good_id, spec_id, address_id, redId);
    }

    //改变数量和价格
    @SuppressLint("SetTextI18n")
    public void changeNumberAndMoney() {
        try {
            // The count texts are written before freight is computed, so they still update when
            // the address read below throws.
            tvTotal.setText("共计" + buyCount + "件" + ",合计:");
            tvOrderNum.setText("x" + buyCount);

            // Freight comes from StringUtil.getFreight using the quantity, the express template
            // and the address region. A parsed value of 0 is shown as the free-shipping text; any
            // other value is shown with the red-envelope suffix.
            expressFee = StringUtil.getFreight(buyCount, express, addressListResponBean.getProvince(), addressListResponBean.getCity(), addressListResponBean.getDistrict());
            tvOrderYunfei.setText(StringUtil.getFloatByString(expressFee) == 0f ? "免运费" : expressFee + "红包");
            // Total = spec price × quantity + freight, formatted by getNoZeroByFloat. For example,
            // a spec price of "5", a quantity of 3 and a freight of "2" give 5 × 3 + 2 = 17, which
            // is written to both the true-price and pay-money views.
            String products_total_price = StringUtil.getNoZeroByFloat(StringUtil.getFloatByString(spec_price) * buyCount + StringUtil.getFloatByString(expressFee));
            tvTruePrice.setText(products_total_price);
            tvOrderPaymoney.setText(products_total_price);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void showConfirmOrderSuccess(RedEnvelopesGoodsResponBean data) {
        // The dialog is closed first so that it also disappears when incomplete data makes the
        // method return early.
        LoadingDialogUtils.dismissDialog_ios();
        if (data == null || data.getRed_good_info() == null || data.getSpec_info() == null) {
            return;
        }
        try {
            // The template must be stored before setAddressInfo runs, because deliverability and
            // freight below are worked out from it.
            express = data.getExpress_template();
            spec_price = data.getSpec_info().getRed_envelope_num();//单个规格价格
            good_title = data.getRed_good_info().getGood_title();
            tvOrderTitle.setText(StringUtil.getNoNullString(good_title));

            ImageLoader.load(mContext, data.getRed_good_info().getGood_main_media_url(), rvShop);
            tvSpecPrice.setText(StringUtil.getNoNullString(spec_price));
            tvSpecTitle.setText(data.getSpec_info().getSpec_bind_title());

            // The address may be null. setAddressInfo then shows the placeholders, and
            // changeNumberAndMoney only updates the count texts.
            addressListResponBean = data.getAddress();
            setAddressInfo();
            changeNumberAndMoney();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSelectedAddress(AddressListResponBean addressListResponBean) {
        // Replaces the shared address and reruns setAddressInfo, which recomputes freight and the
        // pay-button state when the new address has a province.
        this.addressListResponBean = addressListResponBean;
        setAddressInfo();
    }

    /**
     * 配置默认地址信息
     */
    @SuppressLint("SetTextI18n")
    public void setAddressInfo() {
        // Freight is reset before the address is checked. When the address has no province,
        // changeNumberAndMoney is not called from here, so the totals on screen keep their last
        // values.
        expressFee = "0";
        if (addressListResponBean != null) {
            address_id = addressListResponBean.getAddress_id() + "";

            // The default tag is shown only when is_default parses to 1.
            tvDefault.setVisibility(StringUtil.getNumberByString(addressListResponBean.getIs_default()) == 1 ? View.VISIBLE : View.GONE);
            tvOrderName.setText(addressListResponBean.getAddress_receiver());
            tvOrderNumber.setText(addressListResponBean.getAddress_mobile());
            tvAddressText.setText(addressListResponBean.getAddress_area_detail() + addressListResponBean.getAddress_detail());
            // Deliverability stays false when the province is empty, which shows the tip and greys
            // out the pay button.
            boolean isCanDistribution = false;
            if (!TextUtils.isEmpty(addressListResponBean.getProvince())) {
                isCanDistribution = StringUtil.getIsCanDistributionByCode(express, addressListResponBean.getProvince(), addressListResponBean.getCity(), addressListResponBean.getDistrict());
                changeNumberAndMoney();
            }
            setCanDistributionShow(isCanDistribution);
        } else {
            // No address: the placeholders are restored, and the pay button state is left as it
            // was.
            tvOrderName.setText("暂无地址可选");
            tvAddressText.setText("请添加收货地址");
            tvDefault.setVisibility(View.GONE);
            tvOrderNumber.setText("");
        }
    }

    /**
     * @param isCanDistribution 是否可配送
     */
    public void setCanDistributionShow(boolean isCanDistribution) {
        // Not deliverable: the tip is shown and the pay button is greyed and marked not clickable.
        // The else branch restores the blue style and clickability.
        if (!isCanDistribution) {
            tvDistributionTip.setVisibility(View.VISIBLE);
            tvOrderTopay.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
            tvOrderTopay.setBackgroundResource(R.drawable.corner_eee_50);
            tvOrderTopay.setClickable(false);
        } else {
            tvDistributionTip.setVisibility(View.GONE);
            tvOrderTopay.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvOrderTopay.setBackgroundResource(R.drawable.corner_4378ff_50);
            tvOrderTopay.setClickable(true);
        }

    }


    @Override
    public void showPayError(int error_code, String message) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showPay(NewBaseResponse data) {
        // The loading dialog was opened in the password popup before createRedOrder.
        LoadingDialogUtils.dismissDialog_ios();
        try {

            // Posts a SendEvent with code 1011 on RxBus, then opens the pay-status screen with
            // order_status 1, the goods title and the new order id.
            RxBus.getDefault().post(new SendEvent<>("", 1011));
            new StartActivityUtil(mContext, NewAloneOrderPaystatusActivity.class)
                    .putExtra("order_status", 1)
                    .putExtra("good_title", good_title)
                    .putExtra("order_id", data.getOrder_id()).startActivity(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try, so this screen closes with a slide animation even when starting the
        // status screen throws.
        super.onBackPressedSupport();
        slideRightIn();
    }

    @Override
    public void isbindPwd() {
        // A new bottom popup is built on each call. When input finishes it is dismissed, and
        // passwords that StringUtil.isInteger rejects stop with a toast before any order is
        // created.
        PswKeyboardPopup pswKeyboardPopup = new PswKeyboardPopup(mContext);
        pswKeyboardPopup.setPopupGravity(Gravity.BOTTOM);
        pswKeyboardPopup.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                pswKeyboardPopup.dismiss();
                if (!StringUtil.isInteger(password)) {
                    StyleableToast.makeText(mContext, "密码输入格式错误", Toast.LENGTH_SHORT, R.style.mytoast).show();
                    pswKeyboardPopup.dismiss();
                    return;
                }
                // The order uses the current quantity as a string, the address_id set by
                // setAddressInfo, the entered password, the remark or "" when it is empty, and
                // redId.
                String remarks = etOrderRemarks.getText().toString();
                LoadingDialogUtils.show(mContext);
                //红包下单，正常下单
                mPresenter.createRedOrder(good_id, spec_id, buyCount + "", address_id, password, TextUtils.isEmpty(remarks) ? "" : remarks, redId);
            }
        });
        pswKeyboardPopup.showPopupWindow();
    }

    @Override
    public void nobindPwd() {
        // The confirm popup is built once and reused. Confirming opens the pay-password setting
        // screen, and cancelling does nothing.
        if (customBasePopup != null) {
            customBasePopup.showPopupWindow();
        } else {
            customBasePopup = new CustomBasePopup(mContext, "前往设置支付密码？", "", "", new CustomBasePopup.PopupWindowCallback() {
                @Override
                public void sureClickCallback() {
                    new StartActivityUtil(mContext, ChangeBodyWithCodeActivity.class)
                            .putExtra("setting_type", ChangeBodyWithCodeActivity.TYPE_PAY_PWD).startActivity(true);
                }

                @Override
                public void cancelClickCallback() {

                }
            });
            customBasePopup.setPopupGravity(Gravity.CENTER);
            customBasePopup.showPopupWindow();
        }
    }

    @OnClick({R.id.tv_order_topay, R.id.layout_address_main})
    public void doClick(View view) {
        // Returns early when AntiShake.check reports this view id as a repeated click.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_order_topay:
                // Paying needs an address with an id above 0. The presenter then answers through
                // isbindPwd or nobindPwd.
                if (addressListResponBean != null && addressListResponBean.getAddress_id() > 0) {
                    mPresenter.getIsbindPwd();
                } else {
                    StyleableToast.makeText(mContext, "请选择地址", Toast.LENGTH_SHORT, R.style.mytoast).show();
                    return;
                }
                break;
            case R.id.layout_address_main://收货地址
                // Opens the address list with list type 2.
                new StartActivityUtil(mContext, AddressListActivity.class).putExtra("to_address_list_type_", 2).startActivity(true);
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the toolbar as the immersion title bar and uses dark status-bar icons.
        ImmersionBar.with(this).titleBar(mToolbar).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_red_envelops_sure_order;
    }

    @Override
    protected int getTitleIntText() {
        return R.string.water_sure_title;
    }
}
