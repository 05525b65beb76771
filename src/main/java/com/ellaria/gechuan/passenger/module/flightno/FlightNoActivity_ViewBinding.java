/*
 * Binds FlightNoActivity's input field, clear icon and flight list to its fields with ButterKnife,
 * and routes clicks on the clear icon to onViewClicked. Only the clear icon gets a listener, so it
 * is the only view kept for unbind to detach.
 */
package com.ellaria.gechuan.passenger.module.flightno;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class FlightNoActivity_ViewBinding implements Unbinder {
  private FlightNoActivity target;

  private View imgClearView;

  public FlightNoActivity_ViewBinding(FlightNoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step and throws with the given description
    // if the id is missing or has another type.
    target.mEtInputNumber = Utils.findRequiredViewAsType(source, R.id.et_input_number, "field 'mEtInputNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'mImgClear' and method 'onViewClicked'");
    target.mImgClear = Utils.castView(view, R.id.img_clear, "field 'mImgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvFlightNumber = Utils.findRequiredViewAsType(source, R.id.rv_flight_number, "field 'mRvFlightNumber'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FlightNoActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputNumber = null;
    target.mImgClear = null;
    target.mRvFlightNumber = null;

    imgClearView.setOnClickListener(null);
    imgClearView = null;
  }
}
