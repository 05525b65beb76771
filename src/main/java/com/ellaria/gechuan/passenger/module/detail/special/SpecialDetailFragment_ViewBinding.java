/*
 * Binds the fragment's header title and back icon from a given source view, routes taps on the
 * icon to the fragment's onClick, and releases both on unbind. Both lookups are required, so the
 * constructor throws if either id is missing from the source.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class SpecialDetailFragment_ViewBinding implements Unbinder {
  private SpecialDetailFragment target;

  /**
   * Kept only so that unbind can remove the click listener set here.
   */
  private View headLeftView;

  public SpecialDetailFragment_ViewBinding(final SpecialDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'mImgHeadLeft' and method 'onClick'");
    target.mImgHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialDetailFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeadTitle = null;
    target.mImgHeadLeft = null;

    // The listener is removed so the view no longer calls into the fragment after unbinding.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
  }
}
