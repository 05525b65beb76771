/*
 * Links SpecialRentHolder's bound fields and its onClick method to views in the sheet layout, and
 * removes those links in unbind. The constructor looks up each required view by id and casts it
 * into the holder's field. For each clickable id it installs a DebouncingOnClickListener that
 * forwards the view to target.onClick. The clickable views are also kept in fields so unbind can
 * detach their listeners. Once unbind runs, the holder's view fields are null and a second unbind
 * throws.
 */
package com.ellaria.gechuan.passenger.module.home.special;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.view.SelectModel;
import com.ellaria.gechuan.view.loadingview.BounceLoading;

public class SpecialRentHolder_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private SpecialRentHolder target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View costView;
    private View callView;

    private View rentTimeView;
    private View originView;
    private View timeTypeView;
    private View personView;

    public SpecialRentHolder_ViewBinding(SpecialRentHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing from source or
        // the view has a different type.
        target.mTvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'mTvRentTime'", TextView.class);
        target.mTvRentOrigin = Utils.findRequiredViewAsType(source, R.id.tv_rent_origin, "field 'mTvRentOrigin'", TextView.class);
        target.mTvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'mTvTimeType'", TextView.class);
        target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
        target.mSelectModel = Utils.findRequiredViewAsType(source, R.id.select_model, "field 'mSelectModel'", SelectModel.class);
        // tv_cost is both a field and a click target, so it is looked up once, cast for the field,
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'");
        target.mTvCost = Utils.castView(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
        costView = view;
        // The debouncing listener drops rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
        target.mBounceLoading = Utils.findRequiredViewAsType(source, R.id.bounce_loading, "field 'mBounceLoading'", BounceLoading.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_call, "field 'mTvCall' and method 'onClick'");
        target.mTvCall = Utils.castView(view, R.id.tv_confirm_call, "field 'mTvCall'", TextView.class);
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These four ids only carry clicks and have no matching holder field.
        view = Utils.findRequiredView(source, R.id.ll_rent_time, "method 'onClick'");
        rentTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_rent_origin, "method 'onClick'");
        originView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_time_type, "method 'onClick'");
        timeTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
        personView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SpecialRentHolder target = this.target;
        // Guards against a second unbind, after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references here means the holder must not be used for display after
        // unbind.
        target.mTvRentTime = null;
        target.mTvRentOrigin = null;
        target.mTvTimeType = null;
        target.mTvConfirmPerson = null;
        target.mSelectModel = null;
        target.mTvCost = null;
        target.mTvCoupons = null;
        target.mBounceLoading = null;
        target.mTvCall = null;

        // Removing listeners keeps the views from calling back into a holder that is no longer
        // bound.
        costView.setOnClickListener(null);
        costView = null;
        callView.setOnClickListener(null);
        callView = null;

        rentTimeView.setOnClickListener(null);
        rentTimeView = null;
        originView.setOnClickListener(null);
        originView = null;
        timeTypeView.setOnClickListener(null);
        timeTypeView = null;
        personView.setOnClickListener(null);
        personView = null;
    }
}
