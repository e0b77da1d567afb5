/*
 * Lets the user look up a Taobao order by its number and claim it, with an embedded web page shown
 * below the search box. A lookup starts from the keyboard's search action or the search button;
 * either one stores the number, shows a loading dialog and calls the presenter's getTbkOrderBack.
 * The presenter answers through showTbkOrderBackSuccess, which fills the order card, or through
 * showTbkOrderBackError. The retrieve-now button sends the stored number to tbkOrderBack, and
 * tbkOrderBackSuccess then puts the screen back in its search state. The two root layouts are
 * switched by setViewVisibleOrGone, so only one of the order layout and the empty page is visible.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.taobao.TaobaoGoodsContract;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsTurnChain;
import com.zaltavik.capp.model.bean.response.GoodPreferredInfo;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.taobao.TaobaoGoodsPresenter;
import com.zaltavik.capp.util.AutoSoftUtils;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;

import java.util.List;

public class OrderRetrievalActivity extends BaseActivity<TaobaoGoodsPresenter> implements TaobaoGoodsContract.View{

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.layout_order_retrieval)
    LinearLayout layoutOrderRetrieval;
    @BindView(R.id.layout_order_retrieval_empty)
    RelativeLayout layoutOrderRetrievalEmpty;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.iv_goods_img)
    RoundedImageView ivGoodsImg;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_order_type)
    ImageView ivOrderType;
    @BindView(R.id.tv_red_envelop_number)
    TextView tvRedEnvelopNumber;
    @BindView(R.id.layout_order_details)
    RRelativeLayout layoutOrderDetails;
    @BindView(R.id.tv_retrieve_now)
    RTextView tvRetrieveNow;
    @BindView(R.id.layout_webview)
    LinearLayout layoutWebview;


    /**
     * Order number from the last lookup, read when retrieve-now is clicked; that button stays
     * hidden until a lookup has filled the card, so the value is set by then.
     */
    private String trade_parent_id;

    /**
     * Passed to AgentWeb; it only defers to the default URL handling.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };
    /**
     * Progress is ignored here because closeIndicator() below removes AgentWeb's own progress bar.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };


    @Override
    protected void initEventAndData() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the search action or a key event with key code 0
                // (KeyEvent.KEYCODE_UNKNOWN) starts a lookup; any other action returns false, so
                // the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == 0)) {
                    String mEtSearch = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(mEtSearch)) {
                        showShortToast("请输入或者粘贴淘宝订单编号");
                        // Returns true even on empty input, so the event is consumed and only the
                        // toast appears.
                        return true;
                    }
                    AutoSoftUtils.hideInput(etSearch);
                    // Stored so that a later retrieve-now click claims the same order that was
                    // looked up.
                    trade_parent_id = mEtSearch;
                    // The loading dialog is dismissed in showTbkOrderBackSuccess, or by the
                    // base subscriber when the lookup fails.
                    LoadingDialogUtils.show(mContext);
                    mPresenter.getTbkOrderBack(mEtSearch);
                    return true;
                }
                return false;
            }
        });

        // The order card and claim button stay hidden until showTbkOrderBackSuccess receives an
        // order with a paid time.
        layoutOrderDetails.setVisibility(View.GONE);
        tvRetrieveNow.setVisibility(View.GONE);
        try {
            // Loads the page into layoutWebview with width and height of -1 (MATCH_PARENT); a
            // failure here is only printed, which leaves the search part of the screen working
            // with an empty web area.
            AgentWeb.with(this)
                    .setAgentWebParent(layoutWebview, new LinearLayout.LayoutParams(-1, -1))
                    .closeIndicator()
                    .setWebChromeClient(mWebChromeClient)
                    .setWebViewClient(mWebViewClient)
                    .createAgentWeb()
                    .ready()
                    .go("https://orders.example/orderRetrieve");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void intSmartRefreshLayout() {
        super.intSmartRefreshLayout();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .titleBar(mToolbar,true)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_retrieval;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected String getTitleStrText() {
        return "订单找回";
    }

    @Override
    public void refreshData(String successMessage) {

    }

    @Override
    public void showTaobaoCateOne(List<TaokeListHeadInfoResponBean> catList) {

    }

    @Override
    public void showTaobaoGoodListSuccess(List<CouponGoodsResponseDetailsBean> list) {

    }

    @Override
    public void showTaobaoGoodListError() {

    }

    /**
     * Also dismisses the loading dialog that both search paths open.
     */
    @Override
    public void showTbkOrderBackSuccess(TbkOrderListResponBean response) {
        LoadingDialogUtils.dismissDialog_ios();
        // A response with no paid time counts as no order found, so the empty page is shown
        // instead of a card.
        if(response == null || TextUtils.isEmpty(response.getTb_paid_time())){
            setViewVisibleOrGone(false);
            return;
        }
        try {
            // Shows the order layout, reveals the card and the claim button, and hides the web
            // page so the card takes its place.
            setViewVisibleOrGone(true);
            layoutOrderDetails.setVisibility(View.VISIBLE);
            tvRetrieveNow.setVisibility(View.VISIBLE);
            layoutWebview.setVisibility(View.GONE);

            tvOrderTitle.setText(StringUtil.getNoNullString(response.getItem_title()));
            tvDate.setText(StringUtil.getNoNullString(response.getTb_paid_time()));
            tvPrice.setText(response.getAlipay_total_price());
            ivOrderType.setImageResource(StringUtil.getTbkIconByType(response.getOrder_type()));
            ImageLoader.load(mContext,response.getItem_img(),ivGoodsImg);
            // For example, a red envelope value of 5 gives the text "送5红包".
            tvRedEnvelopNumber.setText("送" + response.getRed_envelope() + "红包");
            // Maps tk_status to a label: 13 invalid, 12 awaiting receipt, 14 received, 3 settled;
            // any other code leaves the label blank.
            switch (response.getTk_status()){
                case 13:
                    tvOrderState.setText("已失效");
                    break;
                case 12:
                    tvOrderState.setText("待收货");
                    break;
                case 14:
                    tvOrderState.setText("已收货");
                    break;
                case 3:
                    tvOrderState.setText("已结算");
                    break;
                default:
                    tvOrderState.setText("");
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTbkOrderBackError() {
        // Switches to the empty page.
        setViewVisibleOrGone(false);
    }

    @Override
    public void tbkOrderBackSuccess(NewBaseResponse response) {
        // Runs after a successful claim: it closes the dialog opened by retrieve-now and resets
        // the screen exactly as the tv_retrieve branch of doClick does.
        LoadingDialogUtils.dismissDialog_ios();
        setViewVisibleOrGone(true);
        etSearch.setText("");
        layoutOrderDetails.setVisibility(View.GONE);
        tvRetrieveNow.setVisibility(View.GONE);
        layoutWebview.setVisibility(View.VISIBLE);
    }

    @Override
    public void tbkOrderBackError() {

    }

    @Override
    public void showTbkAuth(NewBaseResponse response) {

    }

    @Override
    public void showIdPrivilege(CouponGoodsTurnChain response) {

    }

    @Override
    public void showPddGoodListSuccess(CouponGoodsResponseDetailsBean list) {

    }

    @Override
    public void showGoodSelectionInfo(GoodPreferredInfo response) {

    }

    @Override
    public void showGoodSelectionOrder(List<GoodPreferredInfo.Message> datas) {

    }

    @Override
    public void showGoodSelectionGoodListSuccess(List<CouponGoodsResponseDetailsBean> list) {

    }

    @Override
    public void showGoodSelectionGoodListError() {

    }

    /**
     * @desc 显示订单找回布局或者空页面
     * @param isShowList true 显示订单找回布局，false 显示空页面
     */
    public void setViewVisibleOrGone(boolean isShowList){
        try {
            // Both views are set on every call, so the order layout and the empty page are never
            // visible together.
            layoutOrderRetrieval.setVisibility(isShowList ? View.VISIBLE : View.GONE);
            layoutOrderRetrievalEmpty.setVisibility(isShowList ? View.GONE : View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({ R.id.tv_search, R.id.tv_retrieve, R.id.tv_retrieve_now})
    public void doClick(View view) {
        // When AntiShake.check returns true for this view id, the click is ignored.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_search:
                try {
                    // Unlike the keyboard path, this text is sent without trimming and the soft
                    // keyboard is left open.
                    final String mEtSearch = etSearch.getText().toString();
                    if (TextUtils.isEmpty(mEtSearch)) {
                        toastShort("请输入或者粘贴淘宝订单编号");
                        return;
                    }
                    trade_parent_id = mEtSearch;
                    LoadingDialogUtils.show(mContext);
                    mPresenter.getTbkOrderBack(mEtSearch);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_retrieve:
                // Goes back to the search state: clears the input, hides the card and button, and
                // shows the web page again.
                setViewVisibleOrGone(true);
                etSearch.setText("");
                layoutOrderDetails.setVisibility(View.GONE);
                tvRetrieveNow.setVisibility(View.GONE);
                layoutWebview.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_retrieve_now:
                // The dialog is dismissed in tbkOrderBackSuccess once the claim succeeds.
                LoadingDialogUtils.show(mContext);
                mPresenter.tbkOrderBack(trade_parent_id);
                break;

            default:
                break;
        }
    }



}
