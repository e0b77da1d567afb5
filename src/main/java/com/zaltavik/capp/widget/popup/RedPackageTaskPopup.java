/*
 * Lists video red-envelope tasks in a ListView through an inner adapter that reads the popup's own
 * task list. setRedPackageTaskInfo replaces that list and refreshes; resetRedPackageTaskInfo
 * refreshes only, so the rows are rebuilt from the same beans. Both need the adapter created in
 * onViewCreated. Each row's button hands its bean to the callback, and the callback is
 * null-checked.
 */
package com.zaltavik.capp.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltavik.capp.R;
import com.zaltavik.capp.model.bean.response.RedPackageTaskResponBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet of the video red envelope tasks: each row shows how many of its videos are
 * watched; the button of an unfinished task reports it through onVideoCallback. The sheet stays
 * open; resetRedPackageTaskInfo redraws the rows after the caller changed a task's progress.
 */
public class RedPackageTaskPopup extends BasePopupWindow {

    private final RedPackageTaskPopupCallback callback;
    /**
     * Own list, but addAll stores the caller's bean references, so a change the caller makes to a
     * bean's progress shows after resetRedPackageTaskInfo.
     */
    private final List<RedPackageTaskResponBean> tasks = new ArrayList<>();
    /**
     * Created in onViewCreated; the two update methods call it without a null check.
     */
    private TaskAdapter adapter;

    public RedPackageTaskPopup(Context context, RedPackageTaskPopupCallback callback) {
        super(context);
        this.callback = callback;
        setContentView(R.layout.popup_red_package_task);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        adapter = new TaskAdapter();
        ((ListView) contentView.findViewById(R.id.lv_popup_task)).setAdapter(adapter);
        contentView.findViewById(R.id.tv_popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setRedPackageTaskInfo(List<RedPackageTaskResponBean> list) {
        tasks.clear();
        if (list != null) {
            // A null list leaves the sheet empty rather than failing.
            tasks.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public void resetRedPackageTaskInfo() {
        // Reloads nothing; just rebinds every visible row from the beans already held.
        adapter.notifyDataSetChanged();
    }

    private class TaskAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return tasks.size();
        }

        @Override
        public RedPackageTaskResponBean getItem(int position) {
            return tasks.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; every field is set again below so no state from a previous
            // task remains.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_item_red_package_task, parent, false);
            final RedPackageTaskResponBean item = getItem(position);
            // Finished once watched reaches the total: 3/3 and 4/3 are finished, 2/3 is not, and a
            // total of 0 counts as finished.
            boolean finished = item.getProgress_ing() >= item.getProgress_all();
            ((TextView) view.findViewById(R.id.tv_task_title)).setText("观看视频领红包");
            ((TextView) view.findViewById(R.id.tv_task_progress)).setText(
                    "已观看 " + item.getProgress_ing() + "/" + item.getProgress_all());
            TextView tvAction = view.findViewById(R.id.tv_task_action);
            tvAction.setText(finished ? "已完成" : "去观看");
            // A disabled view does not run its click listener, so only unfinished tasks report
            // through onVideoCallback.
            tvAction.setEnabled(!finished);
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        // Passes the bean itself, captured for this binding, so the caller can
                        // update its progress in place.
                        callback.onVideoCallback(item);
                    }
                }
            });
            return view;
        }
    }

    public interface RedPackageTaskPopupCallback {
        void onVideoCallback(RedPackageTaskResponBean item);
    }
}
