/*
 * Binds the bubble holder's money text, info text and money row by id from the given source view.
 * Construction fails if a required view is missing or has the wrong type. unbind() nulls those
 * fields and drops the target so the holder stops holding the views. ButterKnife.bind in the
 * holder's constructor locates this binder.
 */
package com.ellaria.gechuan.passenger.module.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class MapFragment$DriverBubbleHolder_ViewBinding implements Unbinder {
  private MapFragment.DriverBubbleHolder target;

  public MapFragment$DriverBubbleHolder_ViewBinding(MapFragment.DriverBubbleHolder target,
      View source) {
    this.target = target;

    target.mTvBubbleMoney = Utils.findRequiredViewAsType(source, R.id.tv_bubble_money, "field 'mTvBubbleMoney'", TextView.class);
    target.mTvBubbleInfo = Utils.findRequiredViewAsType(source, R.id.tv_bubble_info, "field 'mTvBubbleInfo'", TextView.class);
    target.mLlBubbleMoney = Utils.findRequiredViewAsType(source, R.id.ll_bubble_money, "field 'mLlBubbleMoney'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MapFragment.DriverBubbleHolder target = this.target;
    // The first unbind clears target, so a second call throws here; each binder can be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBubbleMoney = null;
    target.mTvBubbleInfo = null;
    target.mLlBubbleMoney = null;
  }
}
