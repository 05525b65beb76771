/*
 * Looks up every view field of a GoodsPayHolder in the source view, failing if an id is missing or
 * has the wrong type. It routes confirm-button clicks to the holder's onClick through a debouncing
 * listener. unbind clears the fields and that listener, and works only once.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class GoodsPayHolder_ViewBinding implements Unbinder {
  private GoodsPayHolder target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View confirmView;

  public GoodsPayHolder_ViewBinding(final GoodsPayHolder target, View source) {
    this.target = target;

    View view;
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_goods_paying_locate, "field 'mIvLocation'", ImageView.class);
    target.mTvOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_paying_origin_address, "field 'mTvOriginAddress'", TextView.class);
    target.mTvOriginName = Utils.findRequiredViewAsType(source, R.id.tv_goods_paying_origin_name, "field 'mTvOriginName'", TextView.class);
    target.mTvDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_paying_dest_address, "field 'mTvDestAddress'", TextView.class);
    target.mTvDestName = Utils.findRequiredViewAsType(source, R.id.tv_goods_paying_dest_name, "field 'mTvDestName'", TextView.class);
    target.mTvGoodsPayingMsg = Utils.findRequiredViewAsType(source, R.id.tv_goods_paying_msg, "field 'mTvGoodsPayingMsg'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_paying_time, "field 'mTvTime'", TextView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_goods_paying_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_paying_price, "field 'mTvPrice'", TextView.class);
    // Found as a plain View first because it is both stored in a field and given a listener;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_goods_paying_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_goods_paying_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    // Rapid repeat clicks are dropped by the debouncing listener before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsPayHolder target = this.target;
    // target doubles as the bound flag, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLocation = null;
    target.mTvOriginAddress = null;
    target.mTvOriginName = null;
    target.mTvDestAddress = null;
    target.mTvDestName = null;
    target.mTvGoodsPayingMsg = null;
    target.mTvTime = null;
    target.mIvPhoto = null;
    target.mTvPrice = null;
    target.mTvConfirm = null;

    // Detaching the listener stops the view from keeping the holder reachable through the
    // anonymous class.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
