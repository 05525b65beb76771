/*
 * Binds InvoiceFragment's three TextView fields and three click targets to views in the inflated
 * layout, and undoes all of it in unbind. Each id is looked up as required, so a layout that lacks
 * any of them fails at bind time with an error naming the field or method. The three row views are
 * kept in fields so unbind can clear their listeners.
 */
package com.ellaria.gechuan.passenger.module.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class InvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks bindings as already cleared.
   */
  private InvoiceFragment target;

  private View journeyView;

  private View moneyView;

  private View historyView;



  public InvoiceFragment_ViewBinding(final InvoiceFragment target, View source) {
    this.target = target;

    View view;
    target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money, "field 'tvInvoiceMoney'", TextView.class);
    target.mTvDescriptionNew = Utils.findRequiredViewAsType(source, R.id.description_new, "field 'mTvDescriptionNew'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mTvDescription'", TextView.class);


    view = Utils.findRequiredView(source, R.id.ll_journey, "method 'onViewClicked'");
    journeyView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is released,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'onViewClicked'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvoiceMoney = null;
    target.mTvDescriptionNew = null;
    target.mTvDescription = null;

    // Clearing the listeners releases the fragment, which each anonymous listener captured as
    // target.
    journeyView.setOnClickListener(null);
    journeyView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    historyView.setOnClickListener(null);
    historyView = null;


  }
}
