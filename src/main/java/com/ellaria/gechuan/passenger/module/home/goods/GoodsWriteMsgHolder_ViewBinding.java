/*
 * Connects a GoodsWriteMsgHolder to its layout. The constructor looks up each required view under
 * the source view, casts it to the holder field's type and stores it. For nine of those views it
 * also installs a debounced click listener that calls the holder's onClick with the clicked view.
 * The binding keeps those nine views so unbind can detach their listeners after clearing all 22
 * holder fields. A binding can be unbound once; a second call throws.
 */
package com.ellaria.gechuan.passenger.module.home.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class GoodsWriteMsgHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks the binding as already released.
   */
  private GoodsWriteMsgHolder target;

  /**
   * Each clickable view is kept so unbind can remove its listener. The listener captures the
   * holder, so leaving it attached would keep the holder reachable from the view.
   */
  private View viewLocation;

  private View viewOrigin;

  private View viewDest;

  private View viewWriteMsg;

  private View viewSelectTime;

  private View viewPhoto;

  private View viewConfirmCall;

  private View viewPriceAgree;

  private View viewGoodsAgree;

  /**
   * A missing id makes findRequiredView throw at once, with the field name from the text passed
   * in, so every listed id must exist under source.
   */
  public GoodsWriteMsgHolder_ViewBinding(final GoodsWriteMsgHolder target, View source) {
    this.target = target;

    View view;
    // For clickable views, lookup and cast are done separately because the raw view is also stored
    // for unbind. castView throws when the view is not of the requested class.
    view = Utils.findRequiredView(source, R.id.iv_write_msg_locate, "field 'mIvLocation' and method 'onClick'");
    target.mIvLocation = Utils.castView(view, R.id.iv_write_msg_locate, "field 'mIvLocation'", ImageView.class);
    viewLocation = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables on the next posted
    // frame, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_write_msg_origin, "field 'mLlGoodsOrigin' and method 'onClick'");
    target.mLlGoodsOrigin = Utils.castView(view, R.id.ll_goods_write_msg_origin, "field 'mLlGoodsOrigin'", LinearLayout.class);
    viewOrigin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without listeners use findRequiredViewAsType, which does the lookup and cast in one
    // call.
    target.mTvGoodsOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_write_msg_origin_address, "field 'mTvGoodsOriginAddress'", TextView.class);
    target.mTvGoodsOriginName = Utils.findRequiredViewAsType(source, R.id.tv_goods_write_msg_origin_name, "field 'mTvGoodsOriginName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_write_msg_dest, "field 'mLlGoodsDest' and method 'onClick'");
    target.mLlGoodsDest = Utils.castView(view, R.id.ll_goods_write_msg_dest, "field 'mLlGoodsDest'", LinearLayout.class);
    viewDest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGoodsDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_write_msg_dest_address, "field 'mTvGoodsDestAddress'", TextView.class);
    target.mTvGoodsDestName = Utils.findRequiredViewAsType(source, R.id.tv_goods_write_msg_dest_name, "field 'mTvGoodsDestName'", TextView.class);
    // Bound as a plain View, so no cast is needed.
    target.mViewMsgLine = Utils.findRequiredView(source, R.id.write_msg_line, "field 'mViewMsgLine'");
    view = Utils.findRequiredView(source, R.id.ll_goods_write_msg, "field 'mLlGoodsWriteMsg' and method 'onClick'");
    target.mLlGoodsWriteMsg = Utils.castView(view, R.id.ll_goods_write_msg, "field 'mLlGoodsWriteMsg'", LinearLayout.class);
    viewWriteMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGoodsMsg = Utils.findRequiredViewAsType(source, R.id.tv_goods_msg, "field 'mTvGoodsMsg'", TextView.class);
    target.mLlGoodsOther = Utils.findRequiredViewAsType(source, R.id.ll_goods_other, "field 'mLlGoodsOther'", LinearLayout.class);
    // Time selection, photo, agree and confirm follow the same steps: look up, cast, store, then
    // attach a listener.
    view = Utils.findRequiredView(source, R.id.ll_select_time, "field 'mLlSelectTime' and method 'onClick'");
    target.mLlSelectTime = Utils.castView(view, R.id.ll_select_time, "field 'mLlSelectTime'", LinearLayout.class);
    viewSelectTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTvMsgTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_photo, "field 'mLlGoodsPhoto' and method 'onClick'");
    target.mLlGoodsPhoto = Utils.castView(view, R.id.ll_goods_photo, "field 'mLlGoodsPhoto'", LinearLayout.class);
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'mTvPhoto'", TextView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    // The price row and price text are display-only; they get no listener.
    target.mLlGoodsPrice = Utils.findRequiredViewAsType(source, R.id.ll_goods_price, "field 'mLlGoodsPrice'", LinearLayout.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    // The agree image and the agree text both forward to the same onClick, each passing its own
    // view.
    view = Utils.findRequiredView(source, R.id.iv_goods_agree, "field 'mIvPriceAgree' and method 'onClick'");
    target.mIvPriceAgree = Utils.castView(view, R.id.iv_goods_agree, "field 'mIvPriceAgree'", ImageView.class);
    viewPriceAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_agree, "field 'mTvGoodsAgree' and method 'onClick'");
    target.mTvGoodsAgree = Utils.castView(view, R.id.tv_goods_agree, "field 'mTvGoodsAgree'", TextView.class);
    viewGoodsAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_confirm_call, "field 'mTvConfirmCall' and method 'onClick'");
    target.mTvConfirmCall = Utils.castView(view, R.id.tv_goods_confirm_call, "field 'mTvConfirmCall'", TextView.class);
    viewConfirmCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call. target is cleared before anything else, so the
   * check still holds even though the rest of the method runs afterwards.
   */
  @Override
  public void unbind() {
    GoodsWriteMsgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Holder fields are cleared first so the holder drops its view references; any holder code
    // that runs afterwards sees null views.
    target.mIvLocation = null;
    target.mLlGoodsOrigin = null;
    target.mTvGoodsOriginAddress = null;
    target.mTvGoodsOriginName = null;
    target.mLlGoodsDest = null;
    target.mTvGoodsDestAddress = null;
    target.mTvGoodsDestName = null;
    target.mViewMsgLine = null;
    target.mLlGoodsWriteMsg = null;
    target.mTvGoodsMsg = null;
    target.mLlGoodsOther = null;
    target.mLlSelectTime = null;
    target.mTvMsgTime = null;
    target.mLlGoodsPhoto = null;
    target.mTvPhoto = null;
    target.mIvPhoto = null;
    target.mLlGoodsPrice = null;
    target.mTvGoodsPrice = null;
    target.mIvPriceAgree = null;
    target.mTvGoodsAgree = null;
    target.mTvConfirmCall = null;
    target.mTvCouponPrice = null;

    // Removing each listener breaks the link from view to holder, and nulling the reference lets
    // this binding release the view.
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewOrigin.setOnClickListener(null);
    viewOrigin = null;
    viewDest.setOnClickListener(null);
    viewDest = null;
    viewWriteMsg.setOnClickListener(null);
    viewWriteMsg = null;
    viewSelectTime.setOnClickListener(null);
    viewSelectTime = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewPriceAgree.setOnClickListener(null);
    viewPriceAgree = null;
    viewGoodsAgree.setOnClickListener(null);
    viewGoodsAgree = null;
    viewConfirmCall.setOnClickListener(null);
    viewConfirmCall = null;
  }
}
