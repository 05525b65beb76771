/*
 * Binds H5Activity's header view from the inflated layout and releases it on unbind. The
 * constructor throws if R.id.head_view is missing. unbind clears target first, so a second call
 * throws IllegalStateException.
 */
package com.ellaria.gechuan.passenger.module.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.view.HeadView;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
  }

  @Override
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
  }
}
