/*
 * Binds CouponFragment's views by id, routes clicks on tv_goto to its onClick, and undoes all of
 * it in unbind. target stays non-null from construction until unbind, which uses it to detect a
 * second call.
 */
package com.ellaria.gechuan.passenger.module.coupon;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  private View tvGotoView;

  public CouponFragment_ViewBinding(final CouponFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout without these views fails here.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goto, "method 'onClick'");
    tvGotoView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one it has handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.llEmpty = null;

    tvGotoView.setOnClickListener(null);
    tvGotoView = null;
  }
}
