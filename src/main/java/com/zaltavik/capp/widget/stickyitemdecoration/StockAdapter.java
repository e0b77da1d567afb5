/*
 * Binds a flat list of StickyHeadEntity items to a RecyclerView, inflating the header layout for
 * four item types and the record layout for every other type. The item type each entity reports
 * drives getItemViewType, the layout picked in onCreateViewHolder and the branch taken in
 * onBindViewHolder, so all three agree for a given row. Each entity's payload is cast to
 * RedBeanDetailsResponBean when bound. setData swaps the list and redraws all rows, while
 * addMoreData appends into the held list and announces only the new range.
 */
package com.zaltavik.capp.widget.stickyitemdecoration;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltavik.capp.R;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * List of ledger rows (RedBeanDetailsResponBean) grouped under month headers, by item type:
 * headers 2 (red envelopes: 支出/收入), 3 (commission: 总收入), 5 (wallet bill: 收入/支出) and
 * 7 (store profit: 总收益) show the month and its totals the same way as the screen's pinned
 * copy; every other type is a record row with title, description, time and amount. Any row
 * click goes to the OnItemClickListener.
 */
public class StockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These four values are the only types isHead treats as headers; any other value is bound as a
     * record row.
     */
    private static final int TYPE_HEAD_RED_PACKAGE = 2;
    private static final int TYPE_HEAD_OTHER_PROFIT = 3;
    private static final int TYPE_HEAD_WALLET_BILL = 5;
    private static final int TYPE_HEAD_STORE_PROFIT = 7;

    /**
     * The list is held as given, not copied, so addMoreData appends into the caller's list and
     * getData hands back that same list.
     */
    private List<StickyHeadEntity> data;
    private final OnItemClickListener onItemClickListener;

    public StockAdapter(List<StickyHeadEntity> data, OnItemClickListener onItemClickListener) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.data = data == null ? new ArrayList<StickyHeadEntity>() : data;
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<StickyHeadEntity> data) {
        this.data = data == null ? new ArrayList<StickyHeadEntity>() : data;
        // A full refresh is used because the new list may differ from the old one at any position.
        notifyDataSetChanged();
    }

    /**
     * Null or empty input returns without notifying. Otherwise the new rows go at the old end:
     * with 10 rows held and 5 added, start is 10 and the range 10 to 14 is reported as inserted.
     */
    public void addMoreData(List<StickyHeadEntity> moreData) {
        if (moreData == null || moreData.isEmpty()) {
            return;
        }
        int start = data.size();
        data.addAll(moreData);
        notifyItemRangeInserted(start, moreData.size());
    }

    public List<StickyHeadEntity> getData() {
        return data;
    }

    /**
     * Shared by onCreateViewHolder and onBindViewHolder, so a header type always gets the header
     * layout and the header binding.
     */
    private static boolean isHead(int itemType) {
        return itemType == TYPE_HEAD_RED_PACKAGE || itemType == TYPE_HEAD_OTHER_PROFIT
                || itemType == TYPE_HEAD_WALLET_BILL || itemType == TYPE_HEAD_STORE_PROFIT;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the entity, so the value onBindViewHolder reads again is
        // the one this method reported.
        return data.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = isHead(viewType) ? R.layout.widget_stock_header : R.layout.widget_stock_item;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // An empty anonymous subclass is enough because RecyclerView.ViewHolder is abstract; the
        // child views are looked up by id on every bind instead of being cached in the holder.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final StickyHeadEntity entity = data.get(position);
        View itemView = holder.itemView;
        // Every row's payload is cast here, headers and records alike, so a payload of any other
        // class fails with ClassCastException.
        RedBeanDetailsResponBean bean = (RedBeanDetailsResponBean) entity.getData();
        int itemType = entity.getItemType();
        if (isHead(itemType)) {
            ((TextView) itemView.findViewById(R.id.tv_stock_date)).setText(StringUtil.getTrueDate(bean.getYeay_month()));
            String income = StringUtil.formatNum(bean.getAll_income(), false);
            String expend = StringUtil.formatNum(bean.getAll_expend(), false);
            String summary;
            // For example, with income "12.00" and expend "3.00", type 2 gives "支出 3.00  收入 12.00"
            // and type 5 gives "收入¥12.00  支出¥3.00".
            if (itemType == TYPE_HEAD_RED_PACKAGE) {
                summary = "支出 " + expend + "  收入 " + income;
            } else if (itemType == TYPE_HEAD_WALLET_BILL) {
                summary = "收入¥" + income + "  支出¥" + expend;
            } else if (itemType == TYPE_HEAD_OTHER_PROFIT) {
                summary = "总收入¥" + income;
            } else {
                summary = "总收益：" + income;
            }
            ((TextView) itemView.findViewById(R.id.tv_stock_summary)).setText(summary);
        } else {
            ((TextView) itemView.findViewById(R.id.tv_stock_title)).setText(StringUtil.getNoNullString(bean.getTitle()));
            // TextUtils.isEmpty treats null and "" alike, so remake is used whenever desc is
            // missing or blank.
            String desc = !TextUtils.isEmpty(bean.getDesc()) ? bean.getDesc() : bean.getRemake();
            TextView tvDesc = itemView.findViewById(R.id.tv_stock_desc);
            tvDesc.setText(StringUtil.getNoNullString(desc));
            // The description line is removed from the layout only when both desc and remake are
            // empty.
            tvDesc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.tv_stock_time)).setText(StringUtil.getNoNullString(bean.getCreated_at()));
            ((TextView) itemView.findViewById(R.id.tv_stock_amount)).setText(StringUtil.getNoNullString(bean.getFund_fee()));
        }
        // The listener is set again on every bind, replacing the one left by the row this view
        // showed before it was recycled.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, not bind time, so it accounts for rows
                    // inserted since the bind; RecyclerView reports NO_POSITION (-1) for a row
                    // that is no longer in the adapter.
                    onItemClickListener.onItemClick(v, entity.getData(), holder.getAdapterPosition());
                }
            }
        });
    }
}
