/*
 * Connects AddAddressActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It also routes clicks on the area row and the save button to
 * the activity's doClick. unbind reverses this. It can run only once, because a second call finds
 * target null and throws.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.zaltavik.capp.R;
import com.zaltavik.capp.widget.EditTextWithDel;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View viewLayoutArea;

  private View viewLjSave;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given field description when the id is missing or the
    // view has the wrong type. Binding therefore stops at the first absent view.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditTextWithDel.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", EditTextWithDel.class);
    target.etAddressDetails = Utils.findRequiredViewAsType(source, R.id.et_address_details, "field 'etAddressDetails'", EditTextWithDel.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.mSwitchButton, "field 'mSwitchButton'", SwitchButton.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_area, "method 'doClick'");
    viewLayoutArea = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them. doClick then
    // applies its own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lj_save, "method 'doClick'");
    viewLjSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // target doubles as the bound flag. A second unbind sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhoneNo = null;
    target.etAddressDetails = null;
    target.mSwitchButton = null;
    target.tvCity = null;

    // The listeners are detached so that the views no longer call back into the released activity.
    viewLayoutArea.setOnClickListener(null);
    viewLayoutArea = null;
    viewLjSave.setOnClickListener(null);
    viewLjSave = null;
  }
}
