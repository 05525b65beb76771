/*
 * Connects ExpressConfirmHolder's annotated fields and onClick handler to the views found under a
 * source view, and releases them in unbind. Each field is looked up by id and cast to its declared
 * type, so a missing id or a wrong type fails here rather than at first use. Four views send their
 * taps through a DebouncingOnClickListener to onClick, and references to those four are kept so
 * unbind can remove the listeners. The passenger row gets a listener but no holder field.
 */
package com.ellaria.gechuan.passenger.module.home.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.view.loadingview.BounceLoading;

public class ExpressConfirmHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind clears it first, so a repeat call throws.
     */
    private ExpressConfirmHolder holder;
    private View viewConfirmLocate;
    private View viewConfirmBookingTime;
    private View viewCost;
    private View viewConfirmPerson;

    public ExpressConfirmHolder_ViewBinding(final ExpressConfirmHolder holder, View source) {
        this.holder = holder;

        // These views get no listener here. The call button's taps are observed through RxView in
        // ExpressConfirmHolder instead.
        holder.mTvCallTaxi = Utils.findRequiredViewAsType(source,
                R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi'", TextView.class);
        holder.mTvConfirmBookingTime = Utils.findRequiredViewAsType(source,
                R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime'", TextView.class);
        holder.mTvConfirmPerson = Utils.findRequiredViewAsType(source,
                R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
        holder.mStlTaxiConfirmBookingTab = Utils.findRequiredViewAsType(source,
                R.id.stl_taxi_confirm_booking_tab, "field 'mStlTaxiConfirmBookingTab'", SegmentTabLayout.class);

        View view;
        // The locate button is stored in its field and also given a listener that calls onClick,
        // which tells the views apart by id.
        view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
        holder.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
        viewConfirmLocate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                holder.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime' and method 'onClick'");
        holder.mLlConfirmBookingTime = Utils.castView(view, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime'", LinearLayout.class);
        viewConfirmBookingTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                holder.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'");
        holder.mTvCost = Utils.castView(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
        viewCost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                holder.onClick(clickedView);
            }
        });

        // The coupon line and the loading view take no taps, so they are only looked up and cast.
        holder.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
        holder.mBounceLoading = Utils.findRequiredViewAsType(source, R.id.bounce_loading, "field 'mBounceLoading'", BounceLoading.class);

        // Only a listener is attached here, because the holder declares no field for this row.
        view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
        viewConfirmPerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                holder.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ExpressConfirmHolder holder = this.holder;
        // A second unbind throws rather than touching views that were already released.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        // Fields are nulled so the holder no longer points into the view tree after unbind.
        holder.mTvCallTaxi = null;
        holder.mTvConfirmBookingTime = null;
        holder.mTvConfirmPerson = null;
        holder.mStlTaxiConfirmBookingTab = null;
        holder.mIvConfirmLocate = null;
        holder.mLlConfirmBookingTime = null;
        holder.mTvCost = null;
        holder.mTvCoupons = null;
        holder.mBounceLoading = null;

        // Removing the listeners stops taps from reaching the holder; the saved view references
        // are then dropped.
        viewConfirmLocate.setOnClickListener(null);
        viewConfirmLocate = null;
        viewConfirmBookingTime.setOnClickListener(null);
        viewConfirmBookingTime = null;
        viewCost.setOnClickListener(null);
        viewCost = null;
        viewConfirmPerson.setOnClickListener(null);
        viewConfirmPerson = null;
    }
}
