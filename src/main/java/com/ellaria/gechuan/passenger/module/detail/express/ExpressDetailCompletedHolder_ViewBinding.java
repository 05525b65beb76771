/*
 * Binds the completed-order holder's money text and rating bar, attaches its five click targets to
 * the holder's onClick, and reverses all of it in unbind. Each clickable view is kept in a private
 * field solely so that unbind can remove its listener. The rating bar is only a field here; the
 * holder sets its rating listener itself.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class ExpressDetailCompletedHolder_ViewBinding implements Unbinder {
  private ExpressDetailCompletedHolder target;

  private View viewStars;

  private View viewNeedHelp;

  public ExpressDetailCompletedHolder_ViewBinding(final ExpressDetailCompletedHolder target,
      View source) {
    this.target = target;

    View view;
    // Both lookups are required and type-checked, so a missing or mistyped view fails at bind
    // time, naming the quoted field.
    target.mTvCompletedMoney = Utils.findRequiredViewAsType(source, R.id.tv_completed_money, "field 'mTvCompletedMoney'", TextView.class);
    target.mRbCompletedStars = Utils.findRequiredViewAsType(source, R.id.rb_completed_stars, "field 'mRbCompletedStars'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_completed_need_help, "method 'onClick'");
    viewNeedHelp = view;
    // Debounced: further taps are dropped until the main thread re-enables clicks, which keeps a
    // double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completed_view_details, "method 'onClick'");
    viewViewDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_completed_stars, "method 'onClick'");
    viewStars = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completed_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The call icon is looked up from source like the others, so it must sit inside the holder's
    // root view.
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
    viewDriverCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Declared after the constructor, which has no effect in Java; the constructor sets these.
   */
  private View viewViewDetails;

  private View viewShare;

  private View viewDriverCall;

  @Override
  public void unbind() {
    ExpressDetailCompletedHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompletedMoney = null;
    target.mRbCompletedStars = null;

    // Removing the listeners drops the references from the views back to the holder.
    viewNeedHelp.setOnClickListener(null);
    viewNeedHelp = null;
    viewViewDetails.setOnClickListener(null);
    viewViewDetails = null;
    viewStars.setOnClickListener(null);
    viewStars = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewDriverCall.setOnClickListener(null);
    viewDriverCall = null;
  }
}
