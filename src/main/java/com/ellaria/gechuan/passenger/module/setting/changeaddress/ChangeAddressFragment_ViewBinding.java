/*
 * Connects ChangeAddressFragment to its layout: the constructor looks up the two labels and the
 * two clickable rows and routes row clicks to onClick, and unbind undoes all of it. It keeps the
 * target and the row views so that unbind can detach the listeners.
 */
package com.ellaria.gechuan.passenger.module.setting.changeaddress;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class ChangeAddressFragment_ViewBinding implements Unbinder {
  private ChangeAddressFragment target;

  private View viewHome;

  private View viewCompany;

  public ChangeAddressFragment_ViewBinding(final ChangeAddressFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is absent or has the wrong type, so a layout change
    // fails here at bind time.
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    viewHome = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, which keeps a double
    // tap from opening the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onClick'");
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHome = null;
    target.tvCompany = null;

    viewHome.setOnClickListener(null);
    viewHome = null;
    viewCompany.setOnClickListener(null);
    viewCompany = null;
  }
}
