/*
 * Form screen for creating or editing one delivery address. When the intent carries an
 * "address_info" bean, the fields are prefilled and addressId takes that bean's id, so saving
 * edits it; otherwise addressId stays -1 and saving adds a new address. The region comes from a
 * three-level city picker, which stores the region ids and a display string in fields that
 * saveAddress later reads. saveAddress validates the form, builds an AddressRequestBean and calls
 * either addData or editData on the presenter. showContent then dismisses the loading dialog,
 * shows a toast, posts RxBus events and closes the screen.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.muddzdev.styleabletoast.StyleableToast;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.mine.AddAddressContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.bean.request.AddressRequestBean;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.presenter.mine.AddAddressPresenter;
import com.zaltavik.capp.util.AutoSoftUtils;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.widget.EditTextWithDel;

/**
 * 功能描述：添加地址
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressContract.View {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_name)
    EditTextWithDel etName;
    @BindView(R.id.et_phone_no)
    EditTextWithDel etPhoneNo;
    @BindView(R.id.et_address_details)
    EditTextWithDel etAddressDetails;
    @BindView(R.id.mSwitchButton)
    SwitchButton mSwitchButton;

    /**
     * Region text shown in tvCity and sent as address_area_detail. It holds the joined names from
     * the picker, or the stored text when an address is being edited.
     */
    private String addressAreaDetail = "";
    /**
     * Region ids sent to the server. They stay null until the picker is used or an edited address
     * fills them, and saveAddress will not submit while any of them is empty.
     */
    private String mProvince, mCity, mCountry;
    /**
     * Address being edited, read from the intent, or null when adding. saveAddress overwrites its
     * fields with the form values, and showContent broadcasts it.
     */
    private AddressListResponBean addressListResponBean;
    /**
     * -1 marks add mode. Any other value is the id of the edited address and sends the save
     * through editData.
     */
    private int addressId = -1;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getTitleIntText() {
        return R.string.add_address_title;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initEventAndData() {
        // The presence of this extra is the only thing that switches the screen into edit mode.
        addressListResponBean = (AddressListResponBean) getIntent().getSerializableExtra("address_info");
        if (addressListResponBean != null) {
            etName.setText(addressListResponBean.getAddress_receiver());
            etPhoneNo.setText(addressListResponBean.getAddress_mobile());
            tvCity.setText(addressListResponBean.getAddress_area_detail());
            etAddressDetails.setText(addressListResponBean.getAddress_detail());
            addressAreaDetail = addressListResponBean.getAddress_area_detail();
            mProvince = addressListResponBean.getProvince();
            mCity = addressListResponBean.getCity();
            mCountry = addressListResponBean.getDistrict();
            // 控件设置是否选中默认
            if (StringUtil.getNumberByString(addressListResponBean.getIs_default()) == 1) {
                mSwitchButton.setChecked(true);
            } else {
                mSwitchButton.setChecked(false);
            }
            // 地址id
            addressId = addressListResponBean.getAddress_id();
        }
    }

    @OnClick({R.id.layout_area, R.id.tv_lj_save})
    public void doClick(View view) {
        // A click is ignored when AntiShake.check flags this view id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_area: // 选择省市区
                AutoSoftUtils.hideInput(etName);
                JDCityPicker picker = new JDCityPicker();
                JDCityConfig config = new JDCityConfig.Builder().build();
                // The picker shows province, city and district levels, so onSelected receives all
                // three beans.
                config.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
                picker.init(this);
                picker.setConfig(config);
                picker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province,
                                           CityBean city, DistrictBean district) {
                        // The names are joined with no separator, so "A" + "B" + "C" shows as
                        // "ABC". The matching ids are stored separately below.
                        tvCity.setText(province.getName() + city.getName() + district.getName());

                        addressAreaDetail = province.getName() + city.getName() + district.getName();

                        mProvince = province.getId();
                        mCity = city.getId();
                        mCountry = district.getId();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                picker.showCityPicker();
                break;
            case R.id.tv_lj_save: // 保存
                saveAddress();
                break;
        }
    }

    /**
     * The checks run in a fixed order: name, phone present, phone format, region, details. The
     * first failure shows a toast and returns before the loading dialog appears, so no request is
     * sent.
     */
    private void saveAddress() {
        String name = etName.getText().toString();
        String phone = etPhoneNo.getText().toString();
        String details = etAddressDetails.getText().toString();
        if (TextUtils.isEmpty(name)) {
            StyleableToast.makeText(mContext, "请输入收件人姓名", Toast.LENGTH_SHORT, R.style.mytoast).show();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            StyleableToast.makeText(mContext, "请输入手机号码", Toast.LENGTH_SHORT, R.style.mytoast).show();
            return;
        }
        // The format check runs after the empty check, so a blank number gets its own message.
        if (!StringUtil.isPhone(phone)) {
            StyleableToast.makeText(mContext, "请输入正确手机号", Toast.LENGTH_SHORT, R.style.mytoast).show();
            return;
        }
        // All three region ids are required. A new address has none of them until the picker's
        // onSelected runs.
        if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mCountry)) {
            StyleableToast.makeText(mContext, "请输入所在地区", Toast.LENGTH_SHORT, R.style.mytoast).show();
            return;
        }
        if (TextUtils.isEmpty(details)) {
            StyleableToast.makeText(mContext, "请输入详细地址", Toast.LENGTH_SHORT, R.style.mytoast).show();
            return;
        }
        // The dialog is shown only after every check passes, and showContent dismisses it.
        LoadingDialogUtils.show(mContext);
        AddressRequestBean requestBean = new AddressRequestBean();
        requestBean.setAddress_receiver(name.trim());
        requestBean.setAddress_mobile(phone.trim());
        requestBean.setProvince(mProvince);
        requestBean.setCity(mCity);
        requestBean.setDistrict(mCountry);
        requestBean.setAddress_area_detail(addressAreaDetail);
        requestBean.setAddress_detail(details.trim());
        requestBean.setIs_default(mSwitchButton.isChecked() ? "1" : "0");
        // In edit mode the passed-in bean gets the same trimmed values, so the copy broadcast in
        // showContent matches what was submitted.
        if (addressListResponBean != null) {
            addressListResponBean.setAddress_receiver(name.trim());
            addressListResponBean.setAddress_mobile(phone.trim());
            addressListResponBean.setProvince(mProvince);
            addressListResponBean.setCity(mCity);
            addressListResponBean.setDistrict(mCountry);
            addressListResponBean.setAddress_area_detail(addressAreaDetail);
            addressListResponBean.setAddress_detail(details.trim());
            addressListResponBean.setIs_default(mSwitchButton.isChecked() ? "1" : "0");
        }
        // The request carries an id only in edit mode, and that id is set just before editData.
        if (addressId == -1) {
            mPresenter.addData(requestBean);
        } else {
            requestBean.setAddress_id(addressId);
            mPresenter.editData(requestBean);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void showContent() {
        LoadingDialogUtils.dismissDialog_ios();
        StyleableToast.makeText(mContext, addressId == -1 ? "地址添加成功" : "地址编辑成功",
                Toast.LENGTH_SHORT, R.style.mytoast).show();
        // Event 1000 is posted with an empty payload in both modes. Event 1002, which carries the
        // updated bean, is posted only when editing. AddressListActivity uses the same code 1002
        // for a picked address.
        RxBus.getDefault().post(new SendEvent<>("", 1000));
        if (addressListResponBean != null) {
            RxBus.getDefault().post(new SendEvent<>("", 1002, addressListResponBean));
        }
        onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reference to the edited bean when the activity is destroyed.
        addressListResponBean = null;
    }
}
