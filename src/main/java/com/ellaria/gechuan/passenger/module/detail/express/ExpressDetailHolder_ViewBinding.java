/*
 * Binds the on-going holder's tip, icons and button list, and routes clicks on the locate icon,
 * the call icon and the four action buttons to its onEvent. Each clicked view is kept so that
 * unbind can detach its listener.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class ExpressDetailHolder_ViewBinding implements Unbinder {
  private ExpressDetailHolder target;

  private View locateView;

  private View callView;

  private View btn0View;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  public ExpressDetailHolder_ViewBinding(final ExpressDetailHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or of the wrong type, so the holder's root must
    // contain the tip, both icons and all four buttons.
    target.mTvDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_detail_tip, "field 'mTvDetailTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_locate, "field 'mIvDetailLocate' and method 'onEvent'");
    target.mIvDetailLocate = Utils.castView(view, R.id.iv_detail_locate, "field 'mIvDetailLocate'", ImageView.class);
    locateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "field 'mIvDriverInfoCall' and method 'onEvent'");
    target.mIvDriverInfoCall = Utils.castView(view, R.id.iv_driver_info_call, "field 'mIvDriverInfoCall'", ImageView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    // The four buttons get click listeners here and are looked up again below as entries of the
    // button list.
    view = Utils.findRequiredView(source, R.id.tv_detail_btn0, "method 'onEvent'");
    btn0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn1, "method 'onEvent'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn2, "method 'onEvent'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn3, "method 'onEvent'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    // The list is built in btn0 to btn3 order, and each lookup throws instead of returning null,
    // so it always holds four entries, which setButtons indexes 0 to 3.
    target.mOnGoingBtns = Utils.listFilteringNull(
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_detail_btn0, "field 'mOnGoingBtns'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_detail_btn1, "field 'mOnGoingBtns'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_detail_btn2, "field 'mOnGoingBtns'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_detail_btn3, "field 'mOnGoingBtns'", TextView.class));
  }

  @Override
  public void unbind() {
    ExpressDetailHolder target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetailTip = null;
    target.mIvDetailLocate = null;
    target.mIvDriverInfoCall = null;
    target.mOnGoingBtns = null;

    // Removing the listeners keeps later clicks from reaching a holder whose view fields are now
    // null.
    locateView.setOnClickListener(null);
    locateView = null;
    callView.setOnClickListener(null);
    callView = null;
    btn0View.setOnClickListener(null);
    btn0View = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
  }
}
