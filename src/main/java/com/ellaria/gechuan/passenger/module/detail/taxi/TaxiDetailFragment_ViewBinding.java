/*
 * Connects the fragment's header title and back icon to their fields and sends back-icon clicks to
 * onClick; unbind clears them again. Each lookup is required, so a layout without these ids fails
 * while binding.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class TaxiDetailFragment_ViewBinding implements Unbinder {
  private TaxiDetailFragment target;

  private View imgHeadLeftView;

  public TaxiDetailFragment_ViewBinding(final TaxiDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'mImgHeadLeft' and method 'onClick'");
    target.mImgHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
    imgHeadLeftView = view;
    // The debouncing listener ignores rapid repeated taps on the back icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaxiDetailFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeadTitle = null;
    target.mImgHeadLeft = null;

    // The listener is removed so the view no longer holds a reference to the fragment.
    imgHeadLeftView.setOnClickListener(null);
    imgHeadLeftView = null;
  }
}
