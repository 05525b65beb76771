/*
 * Binds CancelFragment's views from its inflated layout and routes taps on both buttons to its
 * onClick, which switches on the view id. The constructor runs from ButterKnife.bind in
 * onCreateView. unbind reverses every field assignment and removes both listeners.
 */
package com.ellaria.gechuan.passenger.module.carpool.cancel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.view.HeadView;

public class CancelFragment_ViewBinding implements Unbinder {
  private CancelFragment target;

  /**
   * Kept only so that unbind can remove the listener from this view.
   */
  private View viewCancel;

  private View viewSubmit;

  public CancelFragment_ViewBinding(final CancelFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time instead of later.
    target.mTvCancelRule = Utils.findRequiredViewAsType(source, R.id.tv_cancel_rule, "field 'mTvCancelRule'", TextView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "field 'mTvBtnCancel' and method 'onClick'");
    target.mTvBtnCancel = Utils.castView(view, R.id.tv_btn_cancel, "field 'mTvBtnCancel'", TextView.class);
    viewCancel = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // on confirm does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "field 'mTvBtnSubmit' and method 'onClick'");
    target.mTvBtnSubmit = Utils.castView(view, R.id.tv_btn_submit, "field 'mTvBtnSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlCancelOrder = Utils.findRequiredViewAsType(source, R.id.ll_cancel_order, "field 'mLlCancelOrder'", LinearLayout.class);
    target.mTvCancelFee = Utils.findRequiredViewAsType(source, R.id.tv_cancel_fee, "field 'mTvCancelFee'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancelRule = null;
    target.mHeadView = null;
    target.mTvBtnCancel = null;
    target.mTvBtnSubmit = null;
    target.mLlCancelOrder = null;
    target.mTvCancelFee = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
