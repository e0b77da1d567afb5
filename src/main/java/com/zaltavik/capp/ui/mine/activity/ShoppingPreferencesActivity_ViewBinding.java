/*
 * Connects the shopping preferences screen's tag list to the activity's recyclerView field and
 * sends clicks on the clear and submit views to the activity's doClick. Both clickable views are
 * kept so unbind can remove their listeners. unbind may be called only once and clears the field
 * and the listeners.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavik.capp.R;

public class ShoppingPreferencesActivity_ViewBinding implements Unbinder {
  private ShoppingPreferencesActivity target;

  private View clearView;

  private View submitView;

  public ShoppingPreferencesActivity_ViewBinding(ShoppingPreferencesActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingPreferencesActivity_ViewBinding(final ShoppingPreferencesActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'doClick'");
    clearView = view;
    // Both listeners call the same doClick, which tells them apart by view id. The debouncing base
    // class can drop a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'doClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingPreferencesActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listeners breaks the link from each view back to the activity captured in its
    // listener.
    clearView.setOnClickListener(null);
    clearView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
