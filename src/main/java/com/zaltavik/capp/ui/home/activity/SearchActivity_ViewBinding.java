/*
 * ButterKnife binding for SearchActivity: the constructor finds each required view by id, casts it
 * and writes it into the activity's fields. It also wires the back, delete and search views to
 * doClick through debouncing listeners. unbind reverses this by nulling the fields and detaching
 * the listeners, and a second call throws.
 */
package com.zaltavik.capp.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavik.capp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there is what prevents unbinding twice.
   */
  private SearchActivity target;

  /**
   * The three click views are kept here only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View ivDeleteView;

  private View tvSearchView;

  /**
   * Binds against the activity's decor view, so every id is looked up anywhere in the window.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails when an id is missing or has the wrong type; the quoted names
   * only appear in that error message.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", LinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.flowLayoutHot = Utils.findRequiredViewAsType(source, R.id.flowLayout_hot, "field 'flowLayoutHot'", TagFlowLayout.class);
    target.layoutHistory = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layoutHistory'", LinearLayout.class);
    target.layoutHotsearch = Utils.findRequiredViewAsType(source, R.id.layout_hotsearch, "field 'layoutHotsearch'", LinearLayout.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.nestView = Utils.findRequiredViewAsType(source, R.id.nest_view, "field 'nestView'", NestedScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doClick'");
    ivBackView = view;
    // All three listeners forward to the same doClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'doClick'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'doClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Reads the field once so a repeated call is caught before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.flowLayout = null;
    target.et_search = null;
    target.flowLayoutHot = null;
    target.layoutHistory = null;
    target.layoutHotsearch = null;
    target.searchRecyclerView = null;
    target.nestView = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
