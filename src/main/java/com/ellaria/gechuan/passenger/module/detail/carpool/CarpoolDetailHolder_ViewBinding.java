/*
 * Looks up the views of the carpool detail panel inside a source view and stores them in the
 * fields of a CarpoolDetailHolder. Clicks on six of those views are sent to the holder's onEvent
 * through ButterKnife debouncing listeners. The four detail buttons are also gathered into the
 * holder's mOnGoingBtns list. The constructor does all of the binding. unbind undoes it and may
 * run only once, because a second call throws.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class CarpoolDetailHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private CarpoolDetailHolder target;

  /**
   * Clicked views are kept in these fields only so unbind can later remove their listeners.
   */
  private View viewDetailLocate;

  private View viewDetailBtn0;

  private View viewDetailBtn1;

  private View viewDetailBtn2;

  private View viewDetailBtn3;

  private View viewDriverInfoCall;

  public CarpoolDetailHolder_ViewBinding(final CarpoolDetailHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the source view or the view has
    // another type, so a layout without any of these ids fails here, not later.
    target.mTvDetailTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_tip_title, "field 'mTvDetailTipTitle'", TextView.class);
    target.mTvDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_detail_tip, "field 'mTvDetailTip'", TextView.class);
    target.mTvCarpoolDriverDetails = Utils.findRequiredViewAsType(source, R.id.tv_carpool_driver_details, "field 'mTvCarpoolDriverDetails'", TextView.class);
    // An untyped lookup is done first because this view serves as both a field and a click target,
    // and it is then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_detail_locate, "field 'mIvDetailLocate' and method 'onEvent'");
    target.mIvDetailLocate = Utils.castView(view, R.id.iv_detail_locate, "field 'mIvDetailLocate'", ImageView.class);
    viewDetailLocate = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier one is
    // still being handled, so a double tap calls onEvent once; onEvent has to tell the views apart
    // by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    target.mRlDefaultDriver = Utils.findRequiredViewAsType(source, R.id.rl_default_driver, "field 'mRlDefaultDriver'", RelativeLayout.class);
    target.mLlDriverInfo = Utils.findRequiredViewAsType(source, R.id.ll_detail_driver_info, "field 'mLlDriverInfo'", LinearLayout.class);
    target.mLlCarpoolTitle = Utils.findRequiredViewAsType(source, R.id.ll_carpool_title, "field 'mLlCarpoolTitle'", LinearLayout.class);
    target.mTvFindPas = Utils.findRequiredViewAsType(source, R.id.tv_find_passenger, "field 'mTvFindPas'", TextView.class);
    target.mRvAllPassenger = Utils.findRequiredViewAsType(source, R.id.rv_all_passenger, "field 'mRvAllPassenger'", RecyclerView.class);
    target.mLlDetailBottomTip = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom_tip, "field 'mLlDetailBottomTip'", LinearLayout.class);
    target.mTvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'mTvBottomTip'", TextView.class);
    // These four buttons get only a click listener here, with no field of their own; they reach
    // the holder later through the mOnGoingBtns list.
    view = Utils.findRequiredView(source, R.id.tv_detail_btn0, "method 'onEvent'");
    viewDetailBtn0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn1, "method 'onEvent'");
    viewDetailBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn2, "method 'onEvent'");
    viewDetailBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn3, "method 'onEvent'");
    viewDetailBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onEvent'");
    viewDriverInfoCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    // The same four button ids are looked up again as TextViews to build the list. Each lookup is
    // a required one, so none can be null, and listFilteringNull returns all four, in the order
    // btn0 to btn3.
    target.mOnGoingBtns = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_detail_btn0, "field 'mOnGoingBtns'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_detail_btn1, "field 'mOnGoingBtns'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_detail_btn2, "field 'mOnGoingBtns'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_detail_btn3, "field 'mOnGoingBtns'", TextView.class));
  }

  @Override
  public void unbind() {
    CarpoolDetailHolder target = this.target;
    // A second unbind call fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view references are set to null so the holder no longer keeps the view tree reachable
    // after unbind.
    target.mTvDetailTipTitle = null;
    target.mTvDetailTip = null;
    target.mTvCarpoolDriverDetails = null;
    target.mIvDetailLocate = null;
    target.mRlDefaultDriver = null;
    target.mLlDriverInfo = null;
    target.mLlCarpoolTitle = null;
    target.mTvFindPas = null;
    target.mRvAllPassenger = null;
    target.mLlDetailBottomTip = null;
    target.mTvBottomTip = null;
    target.mOnGoingBtns = null;

    // Each anonymous listener refers to the holder, so clearing the listeners breaks the link from
    // the views back to the holder.
    viewDetailLocate.setOnClickListener(null);
    viewDetailLocate = null;
    viewDetailBtn0.setOnClickListener(null);
    viewDetailBtn0 = null;
    viewDetailBtn1.setOnClickListener(null);
    viewDetailBtn1 = null;
    viewDetailBtn2.setOnClickListener(null);
    viewDetailBtn2 = null;
    viewDetailBtn3.setOnClickListener(null);
    viewDetailBtn3 = null;
    viewDriverInfoCall.setOnClickListener(null);
    viewDriverInfoCall = null;
  }
}
