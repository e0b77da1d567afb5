/*
 * Shows one logistics tracking entry per row. The entry's time string is split into a date view
 * and a time view, and its text goes into the untitled content view. The icon, status name and
 * titled content views are hidden on every bind, so each row uses the same single-text layout.
 */
package com.zaltavik.capp.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.model.bean.local.LogisticsInfoBean;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TimeUtils;

public class LogisticsInfoAdapter extends BaseQuickAdapter<LogisticsInfoBean, BaseViewHolder> {

    public LogisticsInfoAdapter(int layoutResId, int type) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsInfoBean bean) {
        TextView tvDate = helper.getView(R.id.tv_data);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView tvIcon = helper.getView(R.id.tv_icon);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvContentWithoutTitle = helper.getView(R.id.tv_content_without_title);
        TextView tvStatusName = helper.getView(R.id.tv_status_name);

        // Hidden explicitly on every bind, so a recycled row never keeps a visible icon.
        tvIcon.setVisibility(View.GONE);

        // The time is parsed once per view with TimeUtils.string2Millis and formatted twice:
        // "yyyy.MM.dd" gives a dotted year.month.day and "HH:mm:ss" gives a 24-hour clock. With an
        // empty time, neither view is written.
        if (!TextUtils.isEmpty(bean.getTime())) {
            tvDate.setText(TimeUtils.millis2String(TimeUtils.string2Millis(bean.getTime()), "yyyy.MM.dd"));
            tvTime.setText(TimeUtils.millis2String(TimeUtils.string2Millis(bean.getTime()), "HH:mm:ss"));
        }

        tvContentWithoutTitle.setVisibility(View.VISIBLE);
        tvContentWithoutTitle.setText(StringUtil.getNoNullString(bean.getContext()));
        // The status name and titled content view are set to GONE alongside showing the untitled
        // view, so only one content text is visible.
        tvStatusName.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
    }
}
