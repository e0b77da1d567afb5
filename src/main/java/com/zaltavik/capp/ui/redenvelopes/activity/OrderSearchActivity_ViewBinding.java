/*
 * Connects OrderSearchActivity's views and click handling through ButterKnife. The constructor
 * looks up each required view by id under source, stores it in the activity's fields, and gives
 * tv_search and iv_back a DebouncingOnClickListener that forwards to the activity's doClick.
 * unbind clears those fields and both listeners, and must run once only.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;

public class OrderSearchActivity_ViewBinding implements Unbinder {
    private OrderSearchActivity target;

    /**
     * These keep the two clicked views so unbind can remove their listeners.
     */
    private View view7f090217;
    private View view7f090a8b;

    public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
        // Without an explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails here, so the layout must contain every
        // bound view.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivGoSearchOrder = Utils.findRequiredViewAsType(source, R.id.iv_go_search_order, "field 'ivGoSearchOrder'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // tv_search is both a field and a click target, so it is looked up once, cast for the
        // field and stored for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'doClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", RTextView.class);
        view7f090a8b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'doClick'");
        view7f090217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderSearchActivity target = this.target;
        // A null target means unbind already ran; a second call throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.recyclerView = null;
        target.refreshLayout = null;
        target.ivGoSearchOrder = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.toolbar = null;

        view7f090a8b.setOnClickListener(null);
        view7f090a8b = null;
        view7f090217.setOnClickListener(null);
        view7f090217 = null;
    }
}
