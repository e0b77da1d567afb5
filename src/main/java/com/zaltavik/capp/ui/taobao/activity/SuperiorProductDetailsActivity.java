/*
 * Shows one preferred goods item from the intent right away, then asks the presenter for the
 * server's copy of the goods and for its recent buyers, and redraws when those callbacks return. A
 * buy tap by an authorized user (is_tbk_auth 1) fetches the coupon link with getIdPrivilege.
 * Anyone else goes through Taobao login, the TopAuth dialog and tbkAuth; its reply in showTbkAuth
 * stores the authorization and resumes at the link fetch. Rendering and buying share the goods
 * field, so a later server copy changes which id a buy uses. The loading dialog opened before
 * tbkAuth and getIdPrivilege is closed first thing in showTbkAuth and showIdPrivilege.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.baichuan.nb_trade.AlibcTrade;
import com.randy.alibcextend.auth.AuthCallback;
import com.randy.alibcextend.auth.TopAuth;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.taobao.TaobaoGoodsContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.CollectRequestBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsTurnChain;
import com.zaltavik.capp.model.bean.response.GoodPreferredInfo;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.taobao.TaobaoGoodsPresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TbkUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.List;

/**
 * 好货优选详情: the goods passed as "coupon_goods_info" (CouponGoodsResponseDetailsBean) with its
 * image, title, prices, coupon and red envelope. "Buy" needs the Taobao authorization (Taobao
 * login, then TopAuth, then tbkAuth) and opens the goods' coupon link through AlibcTrade.
 */
public class SuperiorProductDetailsActivity extends BaseActivity<TaobaoGoodsPresenter> implements TaobaoGoodsContract.View {

    /**
     * Set from the intent, then possibly replaced in showGoodSelectionInfo; showGoods and jumpTbk
     * read whichever copy is current.
     */
    private CouponGoodsResponseDetailsBean goods;

    @Override
    protected int getLayout() {
        return R.layout.activity_superior_product_details;
    }

    @Override
    protected String getTitleStrText() {
        return "好货优选";
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        goods = (CouponGoodsResponseDetailsBean) getIntent().getSerializableExtra("coupon_goods_info");
        // A missing extra leaves nothing to show, so the page closes before any view work or
        // request.
        if (goods == null) {
            finish();
            return;
        }
        showGoods();
        // The listener is attached only once goods is known to be non-null, because the buy path
        // reads goods.
        findViewById(R.id.tv_buy).setOnClickListener(this::doClick);

        CollectRequestBean requestBean = new CollectRequestBean();
        // Both goods_id and item_id carry the goods id; good_type comes from the same bean.
        requestBean.setGoods_id(goods.getGoods_id());
        requestBean.setItem_id(goods.getGoods_id());
        requestBean.setGood_type(goods.getGood_type());
        // The two requests run independently; their results come back through
        // showGoodSelectionInfo and showGoodSelectionOrder in whatever order the presenter
        // delivers them.
        mPresenter.getGoodSelectionInfo(requestBean);
        mPresenter.getGoodSelectionOrder(goods.getGoods_id());
    }

    /**
     * Sets each goods view from the current bean, so it can run again after goods is replaced
     * without leaving values behind.
     */
    private void showGoods() {
        ImageLoader.load(mContext, goods.getPict_url(), findViewById(R.id.iv_image));
        StringUtil.getTextStrWithIconFormat(mContext, findViewById(R.id.tv_good_title), goods.getTitle(),
                StringUtil.getTbkIconByType(goods.getUser_type()));
        StringUtil.setPriceShow(mContext, findViewById(R.id.tv_price), goods.getPrice_after_discount());
        StringUtil.setCenterLineText(findViewById(R.id.tv_original_price), "¥" + StringUtil.getNoNullString(goods.getReserve_price()));
        ((TextView) findViewById(R.id.tv_sale)).setText("月销" + StringUtil.getNoNullString(goods.getVolume()));
        ((TextView) findViewById(R.id.tv_shop_name)).setText(StringUtil.getNoNullString(goods.getNick()));
        ((TextView) findViewById(R.id.tv_red_envelope_num)).setText("送" + StringUtil.getNoNullString(goods.getRed_envelope_num()) + "红包");
        // Visibility is set both ways so a redraw fits the new bean: a coupon_amount of 5 shows
        // "5元券", and a later copy with has_coupon false hides that view again.
        if (goods.isHas_coupon()) {
            ((TextView) findViewById(R.id.tv_coupon_amount)).setText(StringUtil.getNoNullString(goods.getCoupon_amount()) + "元券");
            findViewById(R.id.tv_coupon_amount).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_coupon_amount).setVisibility(View.GONE);
        }
    }

    public void doClick(View view) {
        // A true result from AntiShake.check for this view's id ends the click here, before any
        // login or request starts.
        if (AntiShake.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.tv_buy) {
            UserInfoResponBean userInfo = App.getAppComponent().getDataManager().getUserInfoResponBean();
            // Only an is_tbk_auth of exactly 1 skips authorization; a null user record or any
            // other value, such as 0, goes to showLogin.
            if (userInfo != null && userInfo.getIs_tbk_auth() == 1) {
                jumpTbk();
            } else {
                showLogin();
            }
        }
    }

    /**
     * Taobao login first; a signed-in session goes straight to the authorization.
     */
    private void showLogin() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // An existing Taobao session skips the login screen and goes straight to the authorization
        // dialog.
        if (alibcLogin.isLogin()) {
            showAuthDialog();
            return;
        }
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(String s, String s1) {
                showAuthDialog();
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }

    private void showAuthDialog() {
        TopAuth.showAuthDialog(mContext, R.mipmap.login_icon, "优选", "TB_APP_KEY_PLACEHOLDER", new AuthCallback() {
            @Override
            public void onSuccess(String authCode, String resultCode) {
                // The dialog opened here is closed in showTbkAuth.
                LoadingDialogUtils.show(mContext);
                mPresenter.tbkAuth(authCode);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // On an authorization error the user sees a retry toast and TbkUtils.logout runs;
                // no loading dialog was opened on this path.
                showShortToast("请重试!");
                TbkUtils.logout();
            }
        });
    }

    private void jumpTbk() {
        // Paired with the dismiss at the top of showIdPrivilege.
        LoadingDialogUtils.show(mContext);
        mPresenter.getIdPrivilege(goods.getGoods_id());
    }

    /**
     * Authorized: the user record keeps the flag and relation id, then the buy link is fetched.
     */
    @Override
    public void showTbkAuth(NewBaseResponse result) {
        // Dismissed before the null check, so the dialog from showAuthDialog also closes when the
        // result is null.
        LoadingDialogUtils.dismissDialog_ios();
        if (result == null) {
            return;
        }
        DataManager dataManager = App.getAppComponent().getDataManager();
        UserInfoResponBean userInfo = dataManager.getUserInfoResponBean();
        // With no stored user record the flag is not saved, but jumpTbk still runs: this purchase
        // goes ahead, and the next tap asks for authorization again.
        if (userInfo != null) {
            userInfo.setIs_tbk_auth(1);
            userInfo.setRelation_id(result.getRelation_id());
            // An empty special_id keeps whatever value the record already had.
            if (!TextUtils.isEmpty(result.getSpecial_id())) {
                userInfo.setSpecial_id(result.getSpecial_id());
            }
            dataManager.insertUserInfoResponBean(userInfo);
        }
        // Resumes the purchase that showLogin interrupted, with a new loading dialog.
        jumpTbk();
    }

    @Override
    public void showIdPrivilege(CouponGoodsTurnChain data) {
        LoadingDialogUtils.dismissDialog_ios();
        // A missing reply or an empty coupon_click_url ends here with a failure toast, since there
        // is no link to open.
        if (data == null || TextUtils.isEmpty(data.getCoupon_click_url())) {
            showShortToast("信息获取失败，无法购买");
            return;
        }
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        // The back URL goes to AlibcTrade along with the link, through AlibcShowParams.
        alibcShowParams.setBackUrl("alisdk://");
        AlibcTrade.openByUrl(mContext, data.getCoupon_click_url(), alibcShowParams, null, null, new AlibcTradeCallback() {
            @Override
            public void onSuccess(int code, Object msg) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * The goods as the server lists it now replaces the one passed in.
     */
    @Override
    public void showGoodSelectionInfo(GoodPreferredInfo data) {
        // A null reply or null goods keeps the intent's copy on screen and in use for buying.
        if (data == null || data.getGoods() == null) {
            return;
        }
        // From here on, a buy fetches the link for the server copy's goods_id.
        goods = data.getGoods();
        showGoods();
    }

    /**
     * Who bought the goods, one line each ("nickname content").
     */
    @Override
    public void showGoodSelectionOrder(List<GoodPreferredInfo.Message> messages) {
        TextView tvMessages = findViewById(R.id.tv_buy_messages);
        // With no buyers the line is hidden.
        if (messages == null || messages.isEmpty()) {
            tvMessages.setVisibility(View.GONE);
            return;
        }
        StringBuilder text = new StringBuilder();
        for (GoodPreferredInfo.Message message : messages) {
            // Example: nickname A with content x and nickname B with content y become "A x", a
            // newline, then "B y", with no trailing newline.
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(StringUtil.getNoNullString(message.getNickname())).append(' ')
                    .append(StringUtil.getNoNullString(message.getContent()));
        }
        tvMessages.setText(text);
        tvMessages.setVisibility(View.VISIBLE);
    }

    /**
     * The contract's remaining callbacks have no role on this page and do nothing.
     */
    @Override
    public void refreshData(String result) {
    }

    @Override
    public void showGoodSelectionGoodListSuccess(List<CouponGoodsResponseDetailsBean> data) {
    }

    @Override
    public void showGoodSelectionGoodListError() {
    }

    @Override
    public void showTaobaoCateOne(List<TaokeListHeadInfoResponBean> indexResponBannerList) {
    }

    @Override
    public void showPddGoodListSuccess(CouponGoodsResponseDetailsBean data) {
    }

    @Override
    public void showTaobaoGoodListError() {
    }

    @Override
    public void showTaobaoGoodListSuccess(List<CouponGoodsResponseDetailsBean> data) {
    }

    @Override
    public void showTbkOrderBackSuccess(TbkOrderListResponBean result) {
    }

    @Override
    public void showTbkOrderBackError() {
    }

    @Override
    public void tbkOrderBackSuccess(NewBaseResponse result) {
    }

    @Override
    public void tbkOrderBackError() {
    }
}
