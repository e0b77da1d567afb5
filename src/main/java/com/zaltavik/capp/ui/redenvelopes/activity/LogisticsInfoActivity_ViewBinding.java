/*
 * Wires a LogisticsInfoActivity to its layout. The constructor assigns the activity's required
 * view fields by id from a root view and routes clicks on tv_order_no_copy through a debouncing
 * listener to the activity's doClick. unbind() later clears those fields and that listener, and it
 * can be called only once.
 */
package com.zaltavik.capp.ui.redenvelopes.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.XRecyclerView;

/**
 * 物流信息
 */
public class LogisticsInfoActivity_ViewBinding implements Unbinder {
    private LogisticsInfoActivity target;
    /**
     * Copy view that received the click listener, kept so unbind() can remove it.
     */
    private View orderNoCopyClick;

    public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target) {
        // Binds against the window's decor view, so ids are searched across the whole window
        // content.
        this(target,target.getWindow().getDecorView());
    }
    public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes the lookup throw with the quoted field
        // in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerView'", RecyclerView.class);
        target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        target.rivGood = Utils.findRequiredViewAsType(source, R.id.riv_good, "field 'rivGood'", RoundedImageView.class);
            target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
            target.tvGoodSpec = Utils.findRequiredViewAsType(source, R.id.tv_good_spec, "field 'tvGoodSpec'", TextView.class);

        target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_recommend, "field 'recyclerViewRecommend'", XRecyclerView.class);

        target.layoutNo = Utils.findRequiredViewAsType(source, R.id.layout_no, "field 'layoutNo'", LinearLayout.class);
        orderNoCopyClick = Utils.findRequiredView(source, R.id.tv_order_no_copy, "method 'doClick'");
        orderNoCopyClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        LogisticsInfoActivity target = this.target;
        // target is null after a first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.recyclerView = null;
        target.tvLogisticsName = null;
        target.tvNo = null;
        target.refreshLayout = null;
            target.rivGood = null;
            target.tvGoodTitle = null;
            target.tvGoodSpec = null;

            target.recyclerViewRecommend = null;

            target.layoutNo = null;

            // The listener is removed so the copy view no longer calls into the activity once
            // unbound.
            orderNoCopyClick.setOnClickListener(null);
            orderNoCopyClick = null;
    }
}
