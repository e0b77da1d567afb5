/*
 * Binds each address bean into a list row and routes the row's clicks to the caller. The row shows
 * the receiver name, the first character of that name, the phone number, and the area text joined
 * to the detail text. A default-address marker changes both its icon and its "default" label when
 * is_default parses to 1. The edit icon notifies the EditClickCallback set through
 * setOnEditClickCallback and then opens AddAddressActivity itself. Set-default and delete only
 * hand the address id to that callback. Listeners are attached again on every bind, so each one
 * captures the bean currently shown in that row.
 */
package com.zaltavik.capp.ui.mine.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;
import com.zaltavik.capp.ui.mine.activity.AddAddressActivity;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.stx.xhb.androidx.OnDoubleClickListener;

public class AddressListAdapter extends BaseQuickAdapter<AddressListResponBean, BaseViewHolder> {

    /**
     * Optional listener. When it is null, the edit icon still opens the editor, but set-default
     * and delete clicks do nothing.
     */
    private EditClickCallback mEditClickCallback;

    public AddressListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnEditClickCallback(EditClickCallback clickCallback) {
        this.mEditClickCallback = clickCallback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressListResponBean item) {
        // All four text fields share one try. An exception on any line, such as substring on an
        // empty or null receiver name, skips the lines after it and is only printed.
        try {
            helper.setText(R.id.tv_nickname, StringUtil.getNoNullString(item.getAddress_receiver()));
            helper.setText(R.id.tv_surname, item.getAddress_receiver().substring(0, 1));
            helper.setText(R.id.tv_phone_no, StringUtil.getNoNullString(item.getAddress_mobile()));
            helper.setText(R.id.tv_address_details, item.getAddress_area_detail() + item.getAddress_detail());
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tvSelecteDefaule = helper.getView(R.id.tv_selecte_default);
        try {
            Drawable drawable;
            // Only a parsed value of exactly 1 counts as default. Any other result selects the
            // unselected icon, and the same test drives the label below.
            if (StringUtil.getNumberByString(item.getIs_default()) == 1) {
                drawable = mContext.getResources().getDrawable(R.mipmap.icon_defaule_address_selected);
            } else {
                drawable = mContext.getResources().getDrawable(R.mipmap.icon_defaule_address_unselected);
            }
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum width
            // and height are set as its bounds before it is placed on the left of the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSelecteDefaule.setCompoundDrawables(drawable, null, null, null);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        if (StringUtil.getNumberByString(item.getIs_default()) == 1) {
            helper.setVisible(R.id.tv_default, true);
        } else {
            helper.setVisible(R.id.tv_default, false);
        }

        ImageView iv_change = helper.getView(R.id.iv_change);
        iv_change.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mEditClickCallback != null) {
                    mEditClickCallback.onEdit();
                }
                // The callback runs first, then the editor opens with the whole bean as the
                // "address_info" extra.
                new StartActivityUtil(mContext, AddAddressActivity.class)
                        .putExtra("address_info", item)
                        .startActivity(true);
            }
        });

        tvSelecteDefaule.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mEditClickCallback != null) {
                    // Only the id leaves the adapter. The bean's is_default is not changed here,
                    // so the row shows the new state only after its data is updated and rebound.
                    mEditClickCallback.onChangeDefault(item.getAddress_id());
                }
            }
        });

        TextView tvDelete = helper.getView(R.id.tv_delete);
        tvDelete.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mEditClickCallback != null) {
                    mEditClickCallback.onDelete(item.getAddress_id());
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the adapter position.
        return position;
    }

    public interface EditClickCallback {
        void onEdit();

        void onDelete(int id);

        void onChangeDefault(int id);
    }
}
