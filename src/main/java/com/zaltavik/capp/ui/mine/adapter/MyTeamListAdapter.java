/*
 * Renders team member rows. Each row shows a display name, registration and last-login times,
 * order and direct counts formatted by StringUtil helpers, up to five role tags and an avatar
 * loaded with Glide. Tapping the name reports the row's position to the EditRemarkListener instead
 * of passing the bean, so the receiver looks the member up in its own data. The whole bind sits in
 * one try, so a failure on any line leaves the rest of the row unbound and is only printed.
 */
package com.zaltavik.capp.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RTextView;
import com.zaltavik.capp.R;
import com.zaltavik.capp.model.bean.response.TeamInfoResponBean;
import com.zaltavik.capp.util.StringUtil;
import com.stx.xhb.androidx.OnDoubleClickListener;

public class MyTeamListAdapter extends BaseQuickAdapter<TeamInfoResponBean, BaseViewHolder> {
    /**
     * Nullable. Without it, taps on the name do nothing.
     */
    private EditRemarkListener mEditRemarkListener;

    public MyTeamListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setEditRemarkListener(EditRemarkListener listener) {
        this.mEditRemarkListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamInfoResponBean item) {
        try {
            TextView tvName = helper.getView(R.id.tv_name);
            // A non-empty remark wins over the nickname, and an empty or null remark falls back to
            // the nickname. Either is passed through StringUtil.getLengthTextByStr with 20.
            tvName.setText(StringUtil.getLengthTextByStr(TextUtils.isEmpty(item.getRemark()) ? item.getNickname() : item.getRemark(), 20));
            helper.setText(R.id.tv_regist_at, StringUtil.getTrueTime(item.getCreated_at()));
            helper.setText(R.id.tv_last_logged_at, StringUtil.getTrueTime(item.getLast_logged_at()));
            helper.setText(R.id.tv_today_profit, StringUtil.getTrueNumber(item.getAll_order_count()));
            helper.setText(R.id.tv_today_zt, StringUtil.getTrueNumber(item.getToday_zt()));
            helper.setText(R.id.tv_month_zt, StringUtil.getTrueNumber(item.getMonth_zt()));

            RTextView tvGuide = helper.getView(R.id.tv_guide);
            RTextView tvZt = helper.getView(R.id.tv_zt);
            RTextView tvDistrictGen = helper.getView(R.id.tv_district_generation);
            RTextView tvStreetPro = helper.getView(R.id.tv_street_agent);
            RTextView tvDrain = helper.getView(R.id.tv_drain);

            // All five tags follow one rule. A null or empty string hides the tag, and otherwise
            // the tag shows that string as-is, so the bean carries the display text.
            if (TextUtils.isEmpty(item.getRelation())) {
                tvZt.setVisibility(View.GONE);
            } else {
                tvZt.setVisibility(View.VISIBLE);
                tvZt.setText(item.getRelation());
            }

            if (TextUtils.isEmpty(item.getIs_shoppers())) {
                tvGuide.setVisibility(View.GONE);
            } else {
                tvGuide.setVisibility(View.VISIBLE);
                tvGuide.setText(item.getIs_shoppers());
            }

            if (TextUtils.isEmpty(item.getIs_area_agent())) {
                tvDistrictGen.setVisibility(View.GONE);
            } else {
                tvDistrictGen.setVisibility(View.VISIBLE);
                tvDistrictGen.setText(item.getIs_area_agent());
            }

            if (TextUtils.isEmpty(item.getIs_street_agent())) {
                tvStreetPro.setVisibility(View.GONE);
            } else {
                tvStreetPro.setVisibility(View.VISIBLE);
                tvStreetPro.setText(item.getIs_street_agent());
            }

            if (TextUtils.isEmpty(item.getIs_ls())) {
                tvDrain.setVisibility(View.GONE);
            } else {
                tvDrain.setVisibility(View.VISIBLE);
                tvDrain.setText(item.getIs_ls());
            }

            RoundedImageView ivHead = helper.getView(R.id.iv_head);
            // The same image serves as both placeholder and error image, so the avatar slot shows
            // it while loading and when the load fails.
            Glide.with(mContext).load(item.getHead_image_url()).placeholder(R.mipmap.icon_ewhj_big).error(R.mipmap.icon_ewhj_big).into(ivHead);

            tvName.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mEditRemarkListener != null) {
                        // getLayoutPosition is read when the click happens, not at bind time, so
                        // it reflects where the row sits at that moment.
                        mEditRemarkListener.onEditRemark(helper.getLayoutPosition());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the adapter position.
        return position;
    }

    public interface EditRemarkListener {
        void onEditRemark(int position);
    }
}
