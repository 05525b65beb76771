/*
 * Connects SpecialDetailPayHolder to its layout. The constructor looks up eight required views
 * under source and stores three of them in the holder's text view fields. It gives all eight a
 * debounced listener that forwards clicks to the holder's onClick. Each view is kept in its own
 * field so that unbind can detach its listener, and unbind may be called only once.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class SpecialDetailPayHolder_ViewBinding implements Unbinder {
  private SpecialDetailPayHolder target;

  private View view2131297168;

  private View view2131297175;

  private View view2131297173;

  private View view2131297172;

  private View view2131297174;

  private View view2131297047;

  private View view2131297176;

  private View view2131296578;

  public SpecialDetailPayHolder_ViewBinding(final SpecialDetailPayHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, with the quoted text naming what
    // needed it; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_paying_money, "field 'mTvPayingMoney' and method 'onClick'");
    target.mTvPayingMoney = Utils.castView(view, R.id.tv_paying_money, "field 'mTvPayingMoney'", TextView.class);
    view2131297168 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_coupon, "field 'mTvPayingCoupon' and method 'onClick'");
    target.mTvPayingCoupon = Utils.castView(view, R.id.tv_paying_coupon, "field 'mTvPayingCoupon'", TextView.class);
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_police, "field 'mTvPayingPolice' and method 'onClick'");
    target.mTvPayingPolice = Utils.castView(view, R.id.tv_paying_police, "field 'mTvPayingPolice'", TextView.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five views have no holder field; they are looked up only to attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_need_help, "method 'onClick'");
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_deduction, "method 'onClick'");
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_view_details, "method 'onClick'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialDetailPayHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, holder methods that write to these text views must not run.
    target.mTvPayingMoney = null;
    target.mTvPayingCoupon = null;
    target.mTvPayingPolice = null;

    // Removing each listener stops clicks from reaching the holder even if the views outlive this
    // binding.
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
  }
}
