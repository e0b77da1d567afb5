/*
 * Keeps a single-choice ListView in step with the jobs list and passes choices out through
 * PopupItemClickCallback. onViewCreated wires the list and buttons once the content view exists,
 * so setJobList must only be called after that. A tap reports the job right away, while the
 * checked row stays in the ListView until the confirm button reads it back.
 */
package com.zaltavik.capp.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.zaltavik.capp.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet listing jobs to choose from. Tapping a job marks it and reports it through
 * onTextChangedCallback; "确定" closes the sheet and hands the marked job to onSureCallback
 * (nothing happens while none is marked).
 */
public class SelecteJobPopup extends BasePopupWindow {

    private final PopupItemClickCallback callback;
    /**
     * The adapter shows this same list, so setJobList changes it in place and then only needs
     * notifyDataSetChanged.
     */
    private final List<String> jobs = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView lvJob;

    public SelecteJobPopup(Context context, PopupItemClickCallback callback) {
        super(context);
        this.callback = callback;
        setContentView(R.layout.popup_select_job);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        lvJob = contentView.findViewById(R.id.lv_popup_job);
        adapter = new ArrayAdapter<>(contentView.getContext(), R.layout.popup_item_job, jobs);
        // Single choice mode keeps the tapped row checked for the confirm button; for example,
        // tapping the second of three jobs leaves position 1 checked.
        lvJob.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvJob.setAdapter(adapter);
        lvJob.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.onTextChangedCallback(jobs.get(position));
                }
            }
        });
        contentView.findViewById(R.id.tv_popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_popup_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = lvJob.getCheckedItemPosition();
                // INVALID_POSITION means no row is checked, and the size check catches a checked
                // position that jobs no longer holds.
                if (position == ListView.INVALID_POSITION || position >= jobs.size()) {
                    return;
                }
                dismiss();
                if (callback != null) {
                    callback.onSureCallback(jobs.get(position));
                }
            }
        });
    }

    public void setJobList(List<String> list) {
        jobs.clear();
        if (list != null) {
            jobs.addAll(list);
        }
        // Drops the old check so a position from the previous list cannot pick a job in the new
        // one; a null list leaves the sheet empty.
        lvJob.clearChoices();
        adapter.notifyDataSetChanged();
    }
}
