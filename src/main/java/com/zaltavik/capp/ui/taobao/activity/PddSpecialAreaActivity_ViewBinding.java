/*
 * Puts the five views of the goods-list screen (title, refresh layout, list, header image, root
 * layout) into PddSpecialAreaActivity's fields and clears them on unbind. The one-argument
 * constructor finds ids in the activity's decor view, and every lookup must succeed before the
 * activity's own setup reads these fields.
 */
package com.zaltavik.capp.ui.taobao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavik.capp.R;

public class PddSpecialAreaActivity_ViewBinding implements Unbinder {
  private PddSpecialAreaActivity target;

  public PddSpecialAreaActivity_ViewBinding(PddSpecialAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PddSpecialAreaActivity_ViewBinding(PddSpecialAreaActivity target, View source) {
    this.target = target;

    // Throws with a message naming the field if an id is absent from source or bound to another
    // view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PddSpecialAreaActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.viewMain = null;
    target.ivHead = null;
    target.layoutRoot = null;
  }
}
