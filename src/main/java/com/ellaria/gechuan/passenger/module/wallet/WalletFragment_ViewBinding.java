/*
 * Binds WalletFragment's ButterKnife fields to views in the inflated layout and routes five
 * clickable views to its onClick. The constructor does all lookups and listener setup, and unbind
 * reverses them and may run only once.
 */
package com.ellaria.gechuan.passenger.module.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.view.HeadView;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the fragment's fields
   * are cleared. Recharge, details and coupon have no field on the fragment.
   */
  private View invoiceView;

  private View exchangeView;

  private View rechargeView;

  private View detailsView;

  private View couponView;

  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    // ll_invoice is both a field and a click target, so it is looked up once, cast, then given a
    // listener. The same pattern repeats for ll_exchange.
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onClick'");
    target.llInvoice = Utils.castView(view, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    invoiceView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on the main
    // thread, so a quick double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.ll_exchange, "field 'llExchange' and method 'onClick'");
    target.llExchange = Utils.castView(view, R.id.ll_exchange, "field 'llExchange'", LinearLayout.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'onClick'");
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of touching
    // views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvCouponCount = null;
    target.llInvoice = null;
    target.mHeadView = null;
    target.llExchange = null;

    invoiceView.setOnClickListener(null);
    invoiceView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    couponView.setOnClickListener(null);
    couponView = null;
  }
}
