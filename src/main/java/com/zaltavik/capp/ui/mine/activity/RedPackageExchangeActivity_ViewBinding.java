/*
 * Wires a RedPackageExchangeActivity to its layout. The constructor looks up the card input, the
 * title-right text and the rule image and stores them in the activity's fields. It also sends
 * clicks on the title-right and exchange views to the activity's doClick through debouncing
 * listeners. unbind is meant to run once after construction: it nulls the activity fields,
 * detaches both listeners and drops the stored views, and a second call throws
 * IllegalStateException.
 */
package com.zaltavik.capp.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavik.capp.R;

public class RedPackageExchangeActivity_ViewBinding implements Unbinder {
  private RedPackageExchangeActivity target;

  private View tvTitleRightView;

  private View tvExchangeView;

  public RedPackageExchangeActivity_ViewBinding(RedPackageExchangeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RedPackageExchangeActivity_ViewBinding(final RedPackageExchangeActivity target,
      View source) {
    this.target = target;

    target.etRedPackageCard = Utils.findRequiredViewAsType(source, R.id.et_red_package_card, "field 'etRedPackageCard'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'doClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // The view is kept here so unbind can later clear its click listener.
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.ivRule = Utils.findRequiredViewAsType(source, R.id.iv_rule, "field 'ivRule'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'doClick'");
    // The exchange view has no field on the activity, so this stored reference is the only way
    // unbind can reach it to remove its listener.
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedPackageExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field cleanup makes any later unbind call fail the check above.
    this.target = null;

    target.etRedPackageCard = null;
    target.tvTitleRight = null;
    target.ivRule = null;

    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
  }
}
