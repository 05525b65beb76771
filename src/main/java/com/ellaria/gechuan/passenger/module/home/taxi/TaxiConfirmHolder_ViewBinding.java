/*
 * Connects TaxiConfirmHolder's annotated fields and click handler to the views under a source
 * root, and undoes that in unbind(). The constructor looks up each required view, casts it to the
 * field's type and assigns it straight into the holder. Five clickable views get a debouncing
 * listener that forwards to the holder's onClick(View). Those five views are also kept here so
 * unbind() can detach their listeners after clearing the holder's fields. unbind() can succeed
 * only once.
 */
package com.ellaria.gechuan.passenger.module.home.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.ellaria.gechuan.passenger.R;

public class TaxiConfirmHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which is how a second unbind() is detected.
   */
  private TaxiConfirmHolder target;

  private View viewConfirmLocate;

  private View viewConfirmBookingTime;

  private View viewConfirmPerson;

  private View viewConfirmSchedulingFee;

  private View viewConfirmWords;

  public TaxiConfirmHolder_ViewBinding(final TaxiConfirmHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout must contain every listed id.
    target.mTvCallTaxi = Utils.findRequiredViewAsType(source, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi'", TextView.class);
    target.mTvConfirmBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime'", TextView.class);
    target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
    target.mTvConfirmSchedulingFee = Utils.findRequiredViewAsType(source, R.id.tv_confirm_scheduling_fee, "field 'mTvConfirmSchedulingFee'", TextView.class);
    target.mTvConfirmWords = Utils.findRequiredViewAsType(source, R.id.tv_confirm_words, "field 'mTvConfirmWords'", TextView.class);
    target.mStlTaxiConfirmBookingTab = Utils.findRequiredViewAsType(source, R.id.stl_taxi_confirm_booking_tab, "field 'mStlTaxiConfirmBookingTab'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    viewConfirmLocate = view;
    // DebouncingOnClickListener drops a click that arrives before the reset it posts to the main
    // thread has run, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime' and method 'onClick'");
    target.mLlConfirmBookingTime = Utils.castView(view, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime'", LinearLayout.class);
    viewConfirmBookingTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTvAskInvoice is bound as a field only and gets no click listener.
    target.mTvAskInvoice = Utils.findRequiredViewAsType(source, R.id.tv_ask_invoice, "field 'mTvAskInvoice'", TextView.class);
    // The person, fee and words rows are bound only for clicks. The holder has no fields for them,
    // so these local references are what unbind() uses to detach them.
    view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
    viewConfirmPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_scheduling_fee, "method 'onClick'");
    viewConfirmSchedulingFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_words, "method 'onClick'");
    viewConfirmWords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaxiConfirmHolder target = this.target;
    // A second call finds target null and throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any holder method that touches these views sees null.
    target.mTvCallTaxi = null;
    target.mTvConfirmBookingTime = null;
    target.mTvConfirmPerson = null;
    target.mTvConfirmSchedulingFee = null;
    target.mTvConfirmWords = null;
    target.mStlTaxiConfirmBookingTab = null;
    target.mIvConfirmLocate = null;
    target.mLlConfirmBookingTime = null;
    target.mTvAskInvoice = null;

    // Removing the listeners drops the views' references to the holder through the forwarding
    // listeners.
    viewConfirmLocate.setOnClickListener(null);
    viewConfirmLocate = null;
    viewConfirmBookingTime.setOnClickListener(null);
    viewConfirmBookingTime = null;
    viewConfirmPerson.setOnClickListener(null);
    viewConfirmPerson = null;
    viewConfirmSchedulingFee.setOnClickListener(null);
    viewConfirmSchedulingFee = null;
    viewConfirmWords.setOnClickListener(null);
    viewConfirmWords = null;
  }
}
