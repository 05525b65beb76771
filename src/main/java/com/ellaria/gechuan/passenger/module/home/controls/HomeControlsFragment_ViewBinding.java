/*
 * Connects HomeControlsFragment's annotated fields to views found by id under the source view, and
 * sends clicks on four of them to the fragment's onClick. A view missing from the layout, or of
 * the wrong type, makes the constructor throw, with the description string naming the field. The
 * four clickable views are kept in fields so that unbind can remove their listeners. unbind also
 * clears every bound field and may run only once.
 */
package com.ellaria.gechuan.passenger.module.home.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.view.NoticeView;

public class HomeControlsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private HomeControlsFragment target;

  private View viewHomeOrder;

  private View viewHeadRight;

  private View viewHeadLeft;

  private View viewCarTypesMore;

  public HomeControlsFragment_ViewBinding(final HomeControlsFragment target, View source) {
    this.target = target;

    // Views that take clicks are found with findRequiredView and cast separately, so the same
    // reference can be stored both in the target and in this binding.
    View view;
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    target.mIvHeadTitle = Utils.findRequiredViewAsType(source, R.id.iv_head_title, "field 'mIvHeadTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'mIvHeadLeft' and method 'onClick'");
    target.mIvHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'mIvHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    // Clicks pass through a DebouncingOnClickListener and reach onClick with the clicked view,
    // whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head_right, "field 'mIvHeadRight' and method 'onClick'");
    target.mIvHeadRight = Utils.castView(view, R.id.img_head_right, "field 'mIvHeadRight'", ImageView.class);
    viewHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMsgFlag = Utils.findRequiredViewAsType(source, R.id.msg_flag, "field 'mMsgFlag'", ImageView.class);
    target.mTlCarTypes = Utils.findRequiredViewAsType(source, R.id.tl_car_types, "field 'mTlCarTypes'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_car_types_more, "field 'mIvCarTypesMore' and method 'onClick'");
    target.mIvCarTypesMore = Utils.castView(view, R.id.iv_car_types_more, "field 'mIvCarTypesMore'", ImageView.class);
    viewCarTypesMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvHomeNetworkErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_home_network_error_tip, "field 'mTvHomeNetworkErrorTip'", TextView.class);
    target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'mNoticeView'", NoticeView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_notice, "field 'mCardView'", CardView.class);
    // The order banner is both a bound field and a click source, like the two header icons and the
    // more icon.
    view = Utils.findRequiredView(source, R.id.tv_home_order, "field 'mTvHomeOrder' and method 'onClick'");
    target.mTvHomeOrder = Utils.castView(view, R.id.tv_home_order, "field 'mTvHomeOrder'", TextView.class);
    viewHomeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeControlsFragment target = this.target;
    // A second call throws instead of running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeadTitle = null;
    target.mIvHeadTitle = null;
    target.mIvHeadLeft = null;
    target.mIvHeadRight = null;
    target.mMsgFlag = null;
    target.mTlCarTypes = null;
    target.mIvCarTypesMore = null;
    target.mTvHomeNetworkErrorTip = null;
    target.mNoticeView = null;
    target.mCardView = null;
    target.mTvHomeOrder = null;

    // Listeners are removed so that these views no longer reach the fragment through onClick.
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewHeadRight.setOnClickListener(null);
    viewHeadRight = null;
    viewCarTypesMore.setOnClickListener(null);
    viewCarTypesMore = null;
    viewHomeOrder.setOnClickListener(null);
    viewHomeOrder = null;
  }
}
