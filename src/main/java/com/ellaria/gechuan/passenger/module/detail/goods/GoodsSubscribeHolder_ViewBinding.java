/*
 * Binds the locate image, title and content views of a GoodsSubscribeHolder, failing on a missing
 * or mistyped id. It sends clicks on locate, back-home and contact to the holder's onClick through
 * debouncing listeners. unbind clears these and may run once.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class GoodsSubscribeHolder_ViewBinding implements Unbinder {
  private GoodsSubscribeHolder target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View locateView;

  private View backHomeView;

  private View contractView;

  public GoodsSubscribeHolder_ViewBinding(final GoodsSubscribeHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    locateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_content, "field 'mTvContent'", TextView.class);
    // Back-home and contact are found as plain views, since only a click handler is bound to them.
    view = Utils.findRequiredView(source, R.id.lb_back_home, "method 'onClick'");
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_contract, "method 'onClick'");
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    GoodsSubscribeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvConfirmLocate = null;
    target.mTvTitle = null;
    target.mTvContent = null;

    // Removing each listener stops the views from keeping the holder reachable.
    locateView.setOnClickListener(null);
    locateView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    contractView.setOnClickListener(null);
    contractView = null;
  }
}
