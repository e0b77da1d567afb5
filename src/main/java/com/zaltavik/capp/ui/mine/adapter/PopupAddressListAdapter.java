/*
 * Binds addresses for a popup picker. It shows the receiver and phone, with empty values shown as
 * "". The address line is a label followed by the area and detail text joined together, and a
 * default label appears when is_default parses to 1. The edit button notifies the optional
 * callback and then opens AddAddressActivity with the bean as "address_info". This adapter's
 * callback has only onEdit, with no delete or set-default.
 */
package com.zaltavik.capp.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;
import com.zaltavik.capp.ui.mine.activity.AddAddressActivity;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.stx.xhb.androidx.OnDoubleClickListener;

public class PopupAddressListAdapter extends BaseQuickAdapter<AddressListResponBean, BaseViewHolder> {

    private EditClickCallback mEditClickCallback;

    public PopupAddressListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnEditClickCallback(EditClickCallback clickCallback) {
        this.mEditClickCallback = clickCallback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressListResponBean item) {
        helper.setText(R.id.tv_nickname, TextUtils.isEmpty(item.getAddress_receiver()) ? "" : item.getAddress_receiver());

        helper.setText(R.id.tv_phone_no, !TextUtils.isEmpty(item.getAddress_mobile()) ? item.getAddress_mobile() : "");

        // Area and detail are joined by plain concatenation with no separator, so a null part
        // appears as the text "null".
        helper.setText(R.id.tv_address_details, "地址：" + item.getAddress_area_detail() + item.getAddress_detail());

        // Only a parsed value of exactly 1 shows the default label.
        if (StringUtil.getNumberByString(item.getIs_default()) == 1) {
            helper.setVisible(R.id.tv_default, true);
        } else {
            helper.setVisible(R.id.tv_default, false);
        }

        TextView tvEdit = helper.getView(R.id.tv_edit);
        tvEdit.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mEditClickCallback != null) {
                    mEditClickCallback.onEdit();
                }
                // The editor opens even when no callback is set, because only the notification is
                // guarded.
                new StartActivityUtil(mContext, AddAddressActivity.class)
                        .putExtra("address_info", item)
                        .startActivity(true);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the adapter position.
        return position;
    }

    public interface EditClickCallback {
        void onEdit();
    }
}
