/*
 * Binds the views of the carpool payment panel into the fields of a CarpoolPayHolder and sends
 * clicks on the locate icon, pay button and contact text to its onClick through ButterKnife
 * debouncing listeners. unbind clears those fields and listeners, and may be called only once.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.view.LoadingButton;

public class CarpoolPayHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and a null value means the bindings are already cleared.
   */
  private CarpoolPayHolder target;

  private View viewConfirmLocate;

  private View viewCarpoolPaying;

  private View viewPayingContract;

  public CarpoolPayHolder_ViewBinding(final CarpoolPayHolder target, View source) {
    this.target = target;

    View view;
    // The locate icon is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    viewConfirmLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A required lookup throws when an id is missing from the layout.
    target.mTvDepartTime = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'mTvDepartTime'", TextView.class);
    target.mTvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'mTvPeopleNum'", TextView.class);
    target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'mTvModel'", TextView.class);
    target.mImgModel = Utils.findRequiredViewAsType(source, R.id.ivModel, "field 'mImgModel'", ImageView.class);
    target.mTvPayingMoney = Utils.findRequiredViewAsType(source, R.id.tv_paying_money, "field 'mTvPayingMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lb_carpool_paying, "field 'mLbPaying' and method 'onClick'");
    target.mLbPaying = Utils.castView(view, R.id.lb_carpool_paying, "field 'mLbPaying'", LoadingButton.class);
    viewCarpoolPaying = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The contact text has no field in the holder and is bound here only for its click.
    view = Utils.findRequiredView(source, R.id.tv_paying_contract, "method 'onClick'");
    viewPayingContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarpoolPayHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvConfirmLocate = null;
    target.mTvDepartTime = null;
    target.mTvPeopleNum = null;
    target.mTvConfirmPerson = null;
    target.mTvModel = null;
    target.mImgModel = null;
    target.mTvPayingMoney = null;
    target.mLbPaying = null;

    // Removing the listeners drops the views' references back to the holder.
    viewConfirmLocate.setOnClickListener(null);
    viewConfirmLocate = null;
    viewCarpoolPaying.setOnClickListener(null);
    viewCarpoolPaying = null;
    viewPayingContract.setOnClickListener(null);
    viewPayingContract = null;
  }
}
