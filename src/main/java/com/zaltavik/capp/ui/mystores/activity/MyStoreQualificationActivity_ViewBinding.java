/*
 * Assigns MyStoreQualificationActivity's list and watermark fields from views looked up by id,
 * using the window's decor view when only the activity is given. unbind nulls both fields and
 * throws IllegalStateException if it is called again.
 */
package com.zaltavik.capp.ui.mystores.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavik.capp.R;

public class MyStoreQualificationActivity_ViewBinding implements Unbinder {
  private MyStoreQualificationActivity target;

  public MyStoreQualificationActivity_ViewBinding(MyStoreQualificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyStoreQualificationActivity_ViewBinding(MyStoreQualificationActivity target,
      View source) {
    this.target = target;

    target.rvQualification = Utils.findRequiredViewAsType(source, R.id.rv_qualification, "field 'rvQualification'", RecyclerView.class);
    // The watermark is bound as a plain View, with no type cast.
    target.viewWatermark = Utils.findRequiredView(source, R.id.view_watermark, "field 'viewWatermark'");
  }

  @Override
  public void unbind() {
    MyStoreQualificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQualification = null;
    target.viewWatermark = null;
  }
}
