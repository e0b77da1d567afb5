/*
 * Connects OrderRetrievalActivity's annotated fields to the views in its layout and sends clicks
 * on the search, retrieve and retrieve-now views to its doClick. The constructor looks up every
 * view and fails if one is missing or has the wrong type. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may be called only once.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.zaltavik.capp.R;

public class OrderRetrievalActivity_ViewBinding implements Unbinder {
    private OrderRetrievalActivity target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners after the
     * activity's fields have been cleared.
     */
    private View viewTvRetrieveNow;
    private View viewTvSearch;
    private View viewTvRetrieve;

    public OrderRetrievalActivity_ViewBinding(OrderRetrievalActivity target) {
        // With no root given, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OrderRetrievalActivity_ViewBinding(final OrderRetrievalActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not in the layout or the view is not an EditText; the quoted text
        // names the field in that error.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.layoutOrderRetrieval = Utils.findRequiredViewAsType(source, R.id.layout_order_retrieval, "field 'layoutOrderRetrieval'", LinearLayout.class);
        target.layoutOrderRetrievalEmpty = Utils.findRequiredViewAsType(source, R.id.layout_order_retrieval_empty, "field 'layoutOrderRetrievalEmpty'", RelativeLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", RoundedImageView.class);
        target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivOrderType = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'ivOrderType'", ImageView.class);
        target.tvRedEnvelopNumber = Utils.findRequiredViewAsType(source, R.id.tv_red_envelop_number, "field 'tvRedEnvelopNumber'", TextView.class);
        target.layoutOrderDetails = Utils.findRequiredViewAsType(source, R.id.layout_order_details, "field 'layoutOrderDetails'", RRelativeLayout.class);
        // This view is both a field and a click target, so it is found once, cast for the field
        // and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_retrieve_now, "field 'tvRetrieveNow' and method 'doClick'");
        target.tvRetrieveNow = Utils.castView(view, R.id.tv_retrieve_now, "field 'tvRetrieveNow'", RTextView.class);
        viewTvRetrieveNow = view;
        // ButterKnife's debouncing listener drops a second click that comes before the first has
        // been released; this is on top of the AntiShake check in doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
        target.layoutWebview = Utils.findRequiredViewAsType(source, R.id.layout_webview, "field 'layoutWebview'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'doClick'");
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_retrieve, "method 'doClick'");
        viewTvRetrieve = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderRetrievalActivity target = this.target;
        // A second unbind call fails here, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.layoutOrderRetrieval = null;
        target.layoutOrderRetrievalEmpty = null;
        target.tvDate = null;
        target.tvOrderState = null;
        target.ivGoodsImg = null;
        target.tvOrderTitle = null;
        target.tvPrice = null;
        target.ivOrderType = null;
        target.tvRedEnvelopNumber = null;
        target.layoutOrderDetails = null;
        target.tvRetrieveNow = null;
        target.layoutWebview = null;

        // Listeners are removed so that the views no longer hold the activity through target.
        viewTvRetrieveNow.setOnClickListener(null);
        viewTvRetrieveNow = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewTvRetrieve.setOnClickListener(null);
        viewTvRetrieve = null;
    }
}
