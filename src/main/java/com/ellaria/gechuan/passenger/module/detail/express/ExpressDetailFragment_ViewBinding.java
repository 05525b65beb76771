/*
 * Wires the fragment's title and back-button fields and the back-button click, using as source the
 * header container that the fragment passes to ButterKnife.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class ExpressDetailFragment_ViewBinding implements Unbinder {
  private ExpressDetailFragment target;

  private View imgHeadLeftView;

  public ExpressDetailFragment_ViewBinding(final ExpressDetailFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source or the view has another type, so a layout
    // mismatch fails at bind time.
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'mImgHeadLeft' and method 'onClick'");
    target.mImgHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
    imgHeadLeftView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressDetailFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeadTitle = null;
    target.mImgHeadLeft = null;

    imgHeadLeftView.setOnClickListener(null);
    imgHeadLeftView = null;
  }
}
