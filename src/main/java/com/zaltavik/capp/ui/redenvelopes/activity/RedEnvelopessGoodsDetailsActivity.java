/*
 * Loads one red-envelope goods by the id from the intent and fills the image, title, spec,
 * red-envelope price and delivery address from the presenter's answer. showRedGoodInfo also
 * records the spec id and address id that the exchange step needs, so the buy tap depends on that
 * answer having arrived. The buy tap only asks for an order check with quantity "1". The next
 * screen opens in checkRedOrderSuccess, carrying goods, spec, count 1 and, when one is known, the
 * address. The other callbacks of the shared contract are empty here.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.view.View;
import android.widget.TextView;

import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.redenvelopes.RedEnvelopesGoodsDetailsContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;
import com.zaltavik.capp.model.bean.response.GroupOrderInfoResponse;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.redenvelopes.RedEnvelopesGoodsDetailsPresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.List;

/**
 * Red-envelope mall goods for extra "red_envelopes_goods_id": image, title, spec, the red
 * envelopes it costs and the delivery address. "Exchange" has the server check the order
 * (checkRedOrder) and then opens RedEnvelopessSureOrderActivity for one piece of the shown spec.
 */
public class RedEnvelopessGoodsDetailsActivity extends BaseActivity<RedEnvelopesGoodsDetailsPresenter> implements RedEnvelopesGoodsDetailsContract.View {

    /**
     * Read once from the intent and sent with both the goods request and the order check.
     */
    private String goodsId;
    /**
     * Stays null until showRedGoodInfo finds a spec. A tap before the answer arrives, or for goods
     * without a spec, sends a null spec to checkRedOrder.
     */
    private String specId;
    /**
     * Text form of the answer's address id, or null when the answer has no address. Null keeps the
     * address extra off the confirm screen.
     */
    private String addressId;

    @Override
    protected int getLayout() {
        return R.layout.activity_red_envelopess_goods_details;
    }

    @Override
    protected String getTitleStrText() {
        return "商品详情";
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        goodsId = getIntent().getStringExtra("red_envelopes_goods_id");
        // The buy button is wired by hand to doClick; the other views on this screen take no taps.
        findViewById(R.id.tv_buy).setOnClickListener(this::doClick);
        // The dialog stays up until showRedGoodInfo or showRedGoodInfoError dismisses it.
        LoadingDialogUtils.show(mContext);
        mPresenter.getRedGoodInfo(goodsId, "");
    }

    public void doClick(View view) {
        // A true result from AntiShake.check for this view id drops the tap, so a double tap does
        // not send two order checks.
        if (AntiShake.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.tv_buy) {
            LoadingDialogUtils.show(mContext);
            // The quantity goes as the string "1", matching the purchase count of 1 that
            // checkRedOrderSuccess passes on.
            mPresenter.checkRedOrder(goodsId, specId, "1", "");
        }
    }

    @Override
    public void showRedGoodInfo(RedEnvelopesGoodsResponBean bean) {
        // Dismissed before the null check so an empty answer does not leave the dialog spinning.
        LoadingDialogUtils.dismissDialog_ios();
        if (bean == null) {
            return;
        }
        RedEnvelopesGoodsResponBean.Good good = bean.getRed_good_info();
        if (good != null) {
            ImageLoader.load(mContext, good.getGood_main_media_url(), findViewById(R.id.iv_image));
            ((TextView) findViewById(R.id.tv_good_title)).setText(StringUtil.getNoNullString(good.getGood_title()));
        }
        RedEnvelopesGoodsResponBean.SpecInfo spec = bean.getSpec_info();
        if (spec != null) {
            // Kept for the order check and for the confirm screen's spec extra.
            specId = spec.getSpec_id();
            ((TextView) findViewById(R.id.tv_spec)).setText(StringUtil.getNoNullString(spec.getSpec_bind_title()));
            ((TextView) findViewById(R.id.tv_red_envelope_num)).setText(StringUtil.getNoNullString(spec.getRed_envelope_num()) + "红包");
        }
        AddressListResponBean address = bean.getAddress();
        TextView tvAddress = findViewById(R.id.tv_address);
        if (address != null) {
            // Appending "" turns the id into text, e.g. 57 becomes "57".
            addressId = address.getAddress_id() + "";
            tvAddress.setText(StringUtil.getNoNullString(address.getAddress_receiver()) + " "
                    + StringUtil.getNoNullString(address.getAddress_mobile()) + "\n"
                    + StringUtil.getNoNullString(address.getAddress_area_detail())
                    + StringUtil.getNoNullString(address.getAddress_detail()));
        } else {
            // Cleared so a later answer without an address does not reuse an id from an earlier
            // one.
            addressId = null;
            tvAddress.setText("请添加收货地址");
        }
    }

    @Override
    public void showRedGoodInfoError(int code, String text) {
        LoadingDialogUtils.dismissDialog_ios();
        showShortToast(text);
    }

    @Override
    public void checkRedOrderSuccess() {
        LoadingDialogUtils.dismissDialog_ios();
        // The confirm screen is started only after the server accepted the check; count 1 matches
        // the "1" sent in doClick.
        StartActivityUtil start = new StartActivityUtil(mContext, RedEnvelopessSureOrderActivity.class)
                .putExtra("red_envelopes_goods_id", goodsId)
                .putExtra("red_envelopes_specsid", specId)
                .putExtra("red_envelopes_purchase_count", 1);
        // Without a known address the extra is left out rather than sent as null.
        if (addressId != null) {
            start.putExtra("red_envelopes_addressid", addressId);
        }
        start.startActivity(true);
    }

    /**
     * The presenter's subscriber has already closed the dialog and shown the server's message.
     */
    @Override
    public void checkRedOrderError(int code, String text) {
    }

    /**
     * This and the callbacks below belong to the shared goods-details contract and do nothing on
     * this screen.
     */
    @Override
    public void refreshPtigroupList() {
    }

    @Override
    public void setMemberbaseSuccess() {
    }

    @Override
    public void addMemberGoodCollectSuccess(NewBaseResponse newBaseResponse) {
    }

    @Override
    public void deleteMemberGoodCollectOneSuccess() {
    }

    @Override
    public void showGoodSpecDetail(RedEnvelopesGoodsResponBean.Good good, int value) {
    }

    @Override
    public void showOrderInfo(GroupOrderInfoResponse groupOrderInfoResponse) {
    }

    @Override
    public void showPticonfirmationOrder(GroupOrderInfoResponse groupOrderInfoResponse) {
    }

    @Override
    public void showAddressList(List<AddressListResponBean> addressListResponBeanList) {
    }

    @Override
    public void showAddressListError() {
    }

    @Override
    public void tbkActivityShoppingRewardSuccess(NewBaseResponse newBaseResponse) {
    }
}
