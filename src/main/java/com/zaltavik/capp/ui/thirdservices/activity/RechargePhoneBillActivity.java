/*
 * Runs a mobile top-up screen: it loads the amount options and the user's default number from the
 * presenter, suggests saved numbers while the user types, looks up where a complete number is
 * registered, and creates an order through a payment-method popup. Tapping an amount opens that
 * popup, and confirming it calls createWeikeMobileOrder. The result arrives in
 * createWeikeMobileOrderSuccess, which branches on payType. For payment types 5 and 3 the
 * isTothreePay flag is set before the user leaves for another app, and onBecameForeground then
 * queries the order by orderId. A paid order saves mMobile with its location to the local history
 * that feeds the suggestion list.
 */
package com.zaltavik.capp.ui.thirdservices.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.badoo.mobile.util.WeakHandler;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.muddzdev.styleabletoast.StyleableToast;
import com.ruffian.library.widget.RTextView;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.app.ForegroundCallbacks;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.thirdservices.RechargePhoneBillContract;
import com.zaltavik.capp.model.bean.request.TelephoneChargesRequestBean;
import com.zaltavik.capp.model.bean.response.TelephoneChargesResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.pay.PayUtils;
import com.zaltavik.capp.presenter.thirdservices.RechargePhoneBillPresenter;
import com.zaltavik.capp.ui.mine.adapter.RechargePhoneBillAdapter;
import com.zaltavik.capp.ui.mine.adapter.RechargePhoneBillListviewAdapter;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.MmkvUtils;
import com.zaltavik.capp.util.PermissionUtil;
import com.zaltavik.capp.util.ShareUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.ToastUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.LockableNestedScrollView;
import com.zaltavik.capp.widget.LockableRecyleView;
import com.zaltavik.capp.widget.NumberFormatEditText;
import com.zaltavik.capp.widget.dialog.pullselect.AnimationUtil;
import com.zaltavik.capp.widget.popup.NewPayTypePopup;
import com.zaltavik.capp.widget.popup.PopupItemClickCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view callback target and as a foreground listener; the listener is
 * registered in initEventAndData and removed in onDestroy.
 */
public class RechargePhoneBillActivity extends BaseActivity<RechargePhoneBillPresenter> implements RechargePhoneBillContract.View, ForegroundCallbacks.Listener {
    /**
     * Request code for the contact picker started by intentToContact; onActivityResult only
     * handles results carrying this code.
     */
    public static final int RESULT_DATA = 1008;
    @BindView(R.id.et_phone)
    NumberFormatEditText etPhone;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.layout_popup)
    LinearLayout layoutPopup;
    @BindView(R.id.popup_recyclerView)
    LockableRecyleView popupRecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_tip)
    RTextView tvTip;
    @BindView(R.id.Lockable_nes)
    LockableNestedScrollView LockableNes;
    @BindView(R.id.layout_input_phone)
    RelativeLayout layoutInputPhone;
    @BindView(R.id.tv_wxts)
    TextView tvWxts;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    private RechargePhoneBillAdapter rechargePhoneBillAdapter;
    private RechargePhoneBillListviewAdapter adapter;
    /**
     * Posts the delayed cursor move in setSelection.
     */
    private WeakHandler weakHandler = new WeakHandler();
    /**
     * Set from the create-order response and read by onBecameForeground to query the payment
     * status.
     */
    private String orderId;
    /**
     * Captured from the field when the user confirms payment, so later edits don't change the
     * number used in the payment parameters or the saved history.
     */
    private String mMobile;
    /**
     * Defaults to 1 and is overwritten with the parsed popup choice; createWeikeMobileOrderSuccess
     * only acts on the values 1, 5 and 3.
     */
    private int payType = 1;
    /**
     * True only while an external payment is pending; onBecameForeground consumes it once.
     */
    private boolean isTothreePay;
    private NewPayTypePopup payTypePopup;
    /**
     * Fee of the amount tile last tapped, reused when building the mini-program payment
     * parameters.
     */
    private String huafeiFee;
    /**
     * Account balance from the config response, passed to the pay-type popup; it stays null until
     * showHuafeiConfig has run.
     */
    private String balance;
    /**
     * Number prefilled from the config; showMobileHomeLocation compares against it to label the
     * location as the default number.
     */
    private String defaultMobile;
    /**
     * Last location looked up, stored next to the number in the history after a successful
     * payment.
     */
    private String mobile_home_location;

    @Override
    protected int getLayout() {
        return R.layout.activity_recharge_phonebill;
    }

    @Override
    protected void initEventAndData() {
        // Without this registration onBecameForeground never fires, so an external payment would
        // never be checked on return.
        ForegroundCallbacks.get(this).addListener(this);
        LockableNes.setScrollingEnabled(true);
        SpannableString wxts = new SpannableString("1.充值72小时内到账，急用勿拍。\n" + "2.充值前请核对充值号码，一经充值成功，无法退还。每个手机号/每个用户每月送全额红包上限为100，超出上限部分送20%的红包。\n" + "3.充值高峰期，到账时间可能延迟，部分订单可能失败，失败的订单，金额将原路退回，\n" + "4.如对本次充值相关内容有疑问，请拨打客服热线：");
        tvWxts.setText(wxts);
        SpannableString dhText = new SpannableString("010-55500000");
        // The span covers offsets 0 to 12, the full length of the appended string, and draws it
        // colored and underlined.
        dhText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_ff7e00));
                ds.setUnderlineText(true);
            }
        }, 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps a tap on the span from showing a colored background.
        tvWxts.setHighlightColor(Color.TRANSPARENT);
        tvWxts.append(dhText);
        tvWxts.append("联系我们");
        // ClickableSpan only receives touches when the TextView uses LinkMovementMethod.
        tvWxts.setMovementMethod(LinkMovementMethod.getInstance());
        // Lays out the amount tiles in two columns.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        rechargePhoneBillAdapter = new RechargePhoneBillAdapter(R.layout.adapter_recharge_phonebill_item);
        rechargePhoneBillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selection: every item is cleared, the tapped one is marked, and
                // the whole list is redrawn before the pay popup opens for that item's fee.
                try {
                    List<TelephoneChargesResponBean> adapterData = adapter.getData();
                    for (TelephoneChargesResponBean bean : adapterData) {
                        bean.setSelected(false);
                    }
                    TelephoneChargesResponBean bean = adapterData.get(position);
                    bean.setSelected(true);
                    adapter.notifyDataSetChanged();
                    huafeiFee = bean.getHuafei_fee();
                    showPayTypePopup(balance, bean.getHuafei_fee());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        // Disabling nested scrolling leaves scrolling to the outer LockableNestedScrollView, which
        // the popup locks and unlocks.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(rechargePhoneBillAdapter);
        // Must run before the text watcher is attached, because showHistoryPhone writes to the
        // adapter this creates.
        initPopupList();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text length decides the mode. At 12 characters, saved numbers matching the
                // real number are suggested. At 13 or more, suggestions close and a location
                // lookup starts. Programmatic setText calls, from the config, the contact picker
                // or a suggestion, also pass through here.
                if (editable == null) {
                    dimissPopup();
                } else if (editable.length() >= 13) {
                    // formatted input (with separators) holds a complete number
                    dimissPopup();
                    mPresenter.getMobileHomeLocation(etPhone.getRealNumber());
                } else {
                    showHistoryPhone(etPhone.getRealNumber());
                }
            }
        });
        // The answer comes back through showHuafeiConfig.
        mPresenter.getHuafeiConfig();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "话费充值";
    }

    @OnClick({R.id.tv_title_right, R.id.iv_rule, R.id.view_out, R.id.iv_txl, R.id.tv_clear})
    public void doClick(View view) {
        // When AntiShake.check returns true for this view id, the click is dropped.
        if (AntiShake.check(view.getId())) {
        } else {
            switch (view.getId()) {
                case R.id.iv_rule:
                    new StartActivityUtil(mContext, MyWebviewActivity.class)
                            .putExtra("url", "https://rules.example/rule/telephoneCharges")
                            .putExtra("weburl_title", "规则")
                            .startActivity(true);
                    break;
                case R.id.iv_txl:
                    // The contact picker opens only after the read-contacts permission is granted;
                    // on refusal a toast is shown instead.
                    PermissionUtil.requestPermissionForActivity(mContext, new PermissionUtil.IPermissionListener() {
                        @Override
                        public void permissionGranted() {
                            intentToContact();
                        }

                        @Override
                        public void permissionDenied() {
                            ToastUtil.show("权限被拒绝,请设置应用权限");
                        }
                    }, "权限被拒绝,请设置应用权限", PermissionUtil.read_contacts_permissions);
                    break;
                case R.id.tv_clear:
                    try {
                        // Wipes the stored numbers and closes the suggestions; the popup list
                        // itself is not reloaded here.
                        MmkvUtils.clearRechargePhonebillRecord();
                        dimissPopup();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.view_out:
                    dimissPopup();
                    break;
                case R.id.tv_title_right:
                    // Opens the order list with service type 1.
                    new StartActivityUtil(mContext, ThirdServicesOrderListActivity.class)
                            .putExtra("third_services_type", 1)
                            .startActivity(true);
                    break;
            }
        }
    }

    /**
     * ACTION_PICK with the phone content type lets the user choose one phone entry, and its URI
     * comes back in onActivityResult under RESULT_DATA. The exception catch covers a device with
     * no app to handle the intent.
     */
    private void intentToContact() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, RESULT_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null Intent is ignored.
        if (Activity.RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case RESULT_DATA:
                    try {
                        Uri uri = data.getData();
                        // The projection puts NUMBER first, which is why the number is read with
                        // getString(0).
                        String[] pnone_num_info = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                        ContentResolver resolver = mContext.getContentResolver();
                        Cursor phoneCursor = resolver.query(uri, pnone_num_info, null, null, null);
                        if (phoneCursor == null) {
                            return;
                        }
                        // The finally block closes the cursor on both the empty-result return and
                        // the normal path.
                        try {
                            if (phoneCursor.getCount() == 0) {
                                return;
                            }
                            // Only the first row is read, since the picked URI points at a single
                            // entry.
                            phoneCursor.moveToNext();
                            String phoneNumber = phoneCursor.getString(0);
                            // Setting the text triggers the watcher, so a long enough number
                            // starts a location lookup.
                            etPhone.setText(StringUtil.getNoNullString(phoneNumber));
                            setSelection();
                        } finally {
                            phoneCursor.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Moves the cursor to the end of the phone field 500 ms after the call, running after the text
     * set just before it; a null Editable is skipped.
     */
    public void setSelection() {
        try {
            weakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Editable phoneEditable = etPhone.getText();
                    if (phoneEditable != null) {
                        etPhone.setSelection(phoneEditable.length());
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty input closes the popup. Otherwise the stored records matching the input are loaded.
     * The slide-in animation and the scroll lock run only when the popup is not already visible,
     * so typing more digits just refreshes the list. No match closes the popup.
     */
    public void showHistoryPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            dimissPopup();
        } else {
            List<TelephoneChargesResponBean> result = MmkvUtils.getRechargePhonebillRecord(phone);
            if (result != null && result.size() > 0) {
                adapter.setData(result);
                if (layoutPopup.getVisibility() != View.VISIBLE) {
                    layoutPopup.setVisibility(View.VISIBLE);
                    AnimationUtil.createAnimation(true, layoutPopup, layoutContent, null);
                    LockableNes.setScrollingEnabled(false);
                }
            } else {
                dimissPopup();
            }
        }
    }

    /**
     * Scrolling is re-enabled even when the popup was already hidden, so this call always leaves
     * the page scrollable.
     */
    public void dimissPopup() {
        if (layoutPopup.getVisibility() == View.VISIBLE) {
            try {
                layoutPopup.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LockableNes.setScrollingEnabled(true);
    }

    private void initPopupList() {
        try {
            // Starts empty; showHistoryPhone supplies its data.
            adapter = new RechargePhoneBillListviewAdapter(mContext, new ArrayList<>());
            popupRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // A null item for the tapped position is ignored; otherwise the saved
                        // number fills the field and the cursor moves to its end.
                        TelephoneChargesResponBean itemDate = adapter.getItemDate(i);
                        if (itemDate == null) {
                            return;
                        }
                        etPhone.setText(StringUtil.getNoNullString(itemDate.getMobile()));
                        setSelection();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            popupRecyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new popup is built on every amount tap and replaces the reference that
     * queryWeikeMobileOrderSuccess later dismisses. The payFee argument is captured for the order
     * request.
     */
    public void showPayTypePopup(String balance, String payFee) {
        payTypePopup = new NewPayTypePopup(mContext, new PopupItemClickCallback() {
            @Override
            public void onSureCallback(String payMethod) {
                try {
                    mMobile = etPhone.getRealNumber();
                    // A non-numeric choice throws here before the loading dialog appears, so the
                    // exception is caught and no order is created.
                    payType = Integer.parseInt(payMethod);
                    TelephoneChargesRequestBean bean = new TelephoneChargesRequestBean();
                    bean.setMobile(mMobile);
                    bean.setPay_fee(payFee);
                    bean.setPay_method(payMethod);
                    // The pay_type and type_of fields are the same whatever payment method was
                    // chosen.
                    bean.setPay_type("3");
                    bean.setType_of("app_wechat_pay");
                    LoadingDialogUtils.show(mContext);
                    mPresenter.createWeikeMobileOrder(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTextChangedCallback(String text) {

            }
        });
        payTypePopup.setData(balance, payFee);
        payTypePopup.setPopupGravity(Gravity.BOTTOM);
        payTypePopup.showPopupWindow();
    }

    /**
     * Dismisses the loading dialog, stores the balance, and fills the amount grid and tip text. It
     * prefills the field and location label only when the response carries them.
     */
    @Override
    public void showHuafeiConfig(TelephoneChargesResponBean bean) {
        LoadingDialogUtils.dismissDialog_ios();
        if (bean == null) {
            return;
        }
        balance = bean.getBalance();
        rechargePhoneBillAdapter.setNewData(bean.getList());
        tvTip.setText(StringUtil.getNoNullString(bean.getDesc()));
        if (!TextUtils.isEmpty(bean.getMobile())) {
            defaultMobile = bean.getMobile();
            // This setText also fires the watcher, so a complete default number gets its own
            // location lookup.
            etPhone.setText(StringUtil.getNoNullString(bean.getMobile()));
        }
        if (!TextUtils.isEmpty(bean.getMobile_home_location())) {
            mobile_home_location = bean.getMobile_home_location();
            tvLocation.setText("默认号码（" + bean.getMobile_home_location() + "）");
        }
    }

    /**
     * A missing location blanks the label. The "默认号码" prefix is added only when the looked-up
     * number equals the one prefilled from the config.
     */
    @Override
    public void showMobileHomeLocation(TelephoneChargesResponBean bean) {
        LoadingDialogUtils.dismissDialog_ios();
        if (bean == null || TextUtils.isEmpty(bean.getMobile_home_location())) {
            tvLocation.setText(" ");
            return;
        }
        mobile_home_location = bean.getMobile_home_location();
        // The null check matters because defaultMobile stays null when the config carried no
        // number.
        if (defaultMobile != null && defaultMobile.equals(bean.getMobile())) {
            tvLocation.setText("默认号码（" + bean.getMobile_home_location() + "）");
        } else {
            tvLocation.setText(bean.getMobile_home_location());
        }
    }

    @Override
    public void showMobileHomeLocationError() {
        LoadingDialogUtils.dismissDialog_ios();
    }

    /**
     * For payType 1 only a toast is shown; isTothreePay is not set, so no status query or history
     * save follows. Types 5 and 3 hand off to an external payment and arm the foreground check.
     */
    @Override
    public void createWeikeMobileOrderSuccess(NewBaseResponse bean) {
        LoadingDialogUtils.dismissDialog_ios();
        if (bean == null) {
            return;
        }
        orderId = bean.getOrder_id();
        if (payType == 1) {
            showShortToast("充值成功");
        } else if (payType == 5) {
            isTothreePay = true;
            // Built as a query string from the saved token, the new order id, and the number and
            // fee captured earlier. For example, a tile fee of 50 puts pay_fee=50 in the string.
            String wxPayParams = "token=" + App.getAppComponent().preferencesHelper().getToken() + "&order_id=" + orderId +
                    "&mobile=" + mMobile +
                    "&pay_fee=" + huafeiFee +
                    "&pay_method=5" +
                    "&orderType=createCallOrder" +
                    "&type_of=app_wechat_pay" +
                    "&pay_type=3";
            ShareUtils.minWxPay(mContext, wxPayParams);
        } else if (payType == 3) {
            try {
                // Empty form data returns before the flag is set, so nothing is queried when the
                // app comes back.
                if (TextUtils.isEmpty(bean.getForm_data())) {
                    return;
                }
                isTothreePay = true;
                PayUtils.request(mContext, 2, bean.getForm_data());
            } catch (Exception e) {
                e.printStackTrace();
                StyleableToast.makeText(mContext, "获取支付签名失败", Toast.LENGTH_SHORT, R.style.mytoast).show();
            }
        }
    }

    /**
     * Only pay_status 1 is acted on: the popup closes, a toast is shown and the number is saved
     * with its location. Any other status does nothing beyond dismissing the loading dialog.
     */
    @Override
    public void queryWeikeMobileOrderSuccess(NewBaseResponse bean) {
        LoadingDialogUtils.dismissDialog_ios();
        if (bean == null) {
            return;
        }
        try {
            if (bean.getPay_status() == 1) {
                if (payTypePopup != null) {
                    payTypePopup.dismiss();
                }
                showShortToast("充值成功");
                MmkvUtils.setRechargePhonebillRecord(mMobile,StringUtil.getNoNullString(mobile_home_location));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // returning from an external payment app: check the order's payment status
    @Override
    public void onBecameForeground() {
        // The flag is cleared before querying, so a second foreground event does not repeat the
        // status check.
        if (isTothreePay) {
            isTothreePay = false;
            LoadingDialogUtils.show(mContext);
            mPresenter.queryWeikeMobileOrder(orderId);
        }
    }

    @Override
    public void onBecameBackground() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addListener call in initEventAndData, so the listener list stops
        // referring to a destroyed Activity.
        ForegroundCallbacks.get(this).removeListener(this);
    }
}
