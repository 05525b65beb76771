/*
 * Connects a SpecialConfirmHolder to the view tree it was built from. The constructor finds each
 * view by id, stores it in the holder's fields, and routes clicks on five of them to the holder's
 * onClick through debouncing listeners. A missing or wrongly typed view makes the lookup throw,
 * naming the field in the message. unbind undoes all of it and works once: it nulls the fields,
 * removes the listeners and marks itself cleared by nulling target.
 */
package com.ellaria.gechuan.passenger.module.home.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.view.SelectModel;
import com.ellaria.gechuan.view.loadingview.BounceLoading;

/**
 * Binds the confirm panel's views and sends the five clickable ones to onClick.
 */
public class SpecialConfirmHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private SpecialConfirmHolder target;

    /**
     * Kept so unbind can remove the listeners; indexes 0 to 3 also back fields, while index 4 only
     * gets the click.
     */
    private View[] clickViews;

    public SpecialConfirmHolder_ViewBinding(final SpecialConfirmHolder target, View source) {
        this.target = target;

        target.mTvCallTaxi = Utils.findRequiredViewAsType(source, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi'", TextView.class);
        target.mTvConfirmBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime'", TextView.class);
        target.mStlTaxiConfirmBookingTab = Utils.findRequiredViewAsType(source, R.id.stl_taxi_confirm_booking_tab, "field 'mStlTaxiConfirmBookingTab'", SegmentTabLayout.class);
        target.mBounceLoading = Utils.findRequiredViewAsType(source, R.id.bounce_loading, "field 'mBounceLoading'", BounceLoading.class);
        target.mSelectModel = Utils.findRequiredViewAsType(source, R.id.select_model, "field 'mSelectModel'", SelectModel.class);
        target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
        target.mTvFlightNo = Utils.findRequiredViewAsType(source, R.id.tv_flight_number, "field 'mTvFlightNo'", TextView.class);
        target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
        // The castView calls below rely on this order: reordering it would put a view into the
        // wrong field or fail its type cast.
        clickViews = new View[]{
                Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'"),
                Utils.findRequiredView(source, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime' and method 'onClick'"),
                Utils.findRequiredView(source, R.id.ll_flight_number, "field 'mLlFlightNumber' and method 'onClick'"),
                Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'"),
                Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'")};
        target.mIvConfirmLocate = Utils.castView(clickViews[0], R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
        target.mLlConfirmBookingTime = Utils.castView(clickViews[1], R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime'", LinearLayout.class);
        target.mLlFlightNumber = Utils.castView(clickViews[2], R.id.ll_flight_number, "field 'mLlFlightNumber'", LinearLayout.class);
        target.mTvCost = Utils.castView(clickViews[3], R.id.tv_cost, "field 'mTvCost'", TextView.class);
        // Butterknife's debouncing listener drops a click that follows another too quickly, so a
        // double tap reaches onClick once.
        for (View view : clickViews) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The tapped view itself is passed, so onClick can tell the five apart.
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        SpecialConfirmHolder target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field leaves the holder with no views after unbinding.
        target.mIvConfirmLocate = null;
        target.mTvCallTaxi = null;
        target.mLlConfirmBookingTime = null;
        target.mTvConfirmBookingTime = null;
        target.mStlTaxiConfirmBookingTab = null;
        target.mBounceLoading = null;
        target.mSelectModel = null;
        target.mTvConfirmPerson = null;
        target.mTvCost = null;
        target.mTvFlightNo = null;
        target.mTvCoupons = null;
        target.mLlFlightNumber = null;

        // Clearing the listeners drops the views' references to the holder held through the
        // anonymous listeners.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
