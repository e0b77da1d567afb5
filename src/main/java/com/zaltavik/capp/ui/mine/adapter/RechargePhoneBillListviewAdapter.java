/*
 * A plain BaseAdapter over its own list. The constructor and setData copy records in, and getView
 * inflates or reuses a row showing the number and its location. getItemDate is the bounds-checked
 * lookup, while getItem indexes the list directly.
 */
package com.zaltavik.capp.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltavik.capp.R;
import com.zaltavik.capp.model.bean.response.TelephoneChargesResponBean;
import com.zaltavik.capp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of numbers topped up before (number and carrier), shown under the phone input.
 */
public class RechargePhoneBillListviewAdapter extends BaseAdapter {

    /**
     * Used only to inflate rows in getView.
     */
    private final Context context;
    /**
     * The adapter's own list: callers' lists are copied in, so later changes to them show only
     * after setData.
     */
    private final List<TelephoneChargesResponBean> data = new ArrayList<>();

    public RechargePhoneBillListviewAdapter(Context context, List<TelephoneChargesResponBean> data) {
        this.context = context;
        // The argument must not be null, because ArrayList.addAll throws NullPointerException on
        // null.
        this.data.addAll(data);
    }

    public void setData(List<TelephoneChargesResponBean> list) {
        // Clears, then refills and notifies so the drop-down redraws; an empty list leaves it
        // empty.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The record at the position, or null when there is none.
     */
    public TelephoneChargesResponBean getItemDate(int position) {
        // Example: with 3 records, positions 0 to 2 return a record and -1 or 3 return null.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Not bounds-checked: an index outside 0 to size-1 throws IndexOutOfBoundsException.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when there is no recycled row. Both text views are set on every call,
            // so a reused row shows no stale data.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recharge_phonebill_record, parent, false);
        }
        TelephoneChargesResponBean item = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_phone)).setText(StringUtil.getNoNullString(item.getMobile()));
        ((TextView) convertView.findViewById(R.id.tv_location)).setText(StringUtil.getNoNullString(item.getMobile_home_location()));
        return convertView;
    }
}
