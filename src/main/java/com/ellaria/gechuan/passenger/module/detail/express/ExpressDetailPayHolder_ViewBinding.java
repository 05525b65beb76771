/*
 * Connects ExpressDetailPayHolder to its layout as the binding ButterKnife.bind uses for that
 * holder. The constructor looks up eight required views by id, stores three of them as TextView
 * fields on the holder, and gives each view a DebouncingOnClickListener that forwards to
 * holder.onClick. unbind() reverses this once, clearing the holder's fields and every listener and
 * view reference.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class ExpressDetailPayHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); null means the bindings are already gone.
     */
    private ExpressDetailPayHolder holder;
    private View payingHelpView;
    private View payingPoliceView;
    private View payView;
    private View payingMoneyView;
    private View payingDetailsView;
    private View couponDeductionView;
    private View payingCouponView;
    private View driverCallView;



    public ExpressDetailPayHolder_ViewBinding(ExpressDetailPayHolder holder, View view) {
        this.holder = holder;

        // findRequiredView fails if the id is missing from the layout, and the description string
        // names the field and method in that error. castView checks that the view is a TextView.
        payingMoneyView = Utils.findRequiredView(view, R.id.tv_paying_money, "field 'mTvPayingMoney' and method 'onClick'");
        holder.mTvPayingMoney = Utils.castView(payingMoneyView, R.id.tv_paying_money, "field 'mTvPayingMoney'", TextView.class);
        // DebouncingOnClickListener ignores further clicks until its reset is posted back on the
        // main thread, so a fast double tap reaches onClick once. The listener captures the
        // constructor parameter, not the field.
        payingMoneyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        payingCouponView =  Utils.findRequiredView(view, R.id.tv_paying_coupon, "field 'mTvPayingCoupon' and method 'onClick'");
        holder.mTvPayingCoupon = Utils.castView(payingCouponView, R.id.tv_paying_coupon, "field 'mTvPayingCoupon'", TextView.class);
        payingCouponView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });


        payingPoliceView = Utils.findRequiredView(view, R.id.tv_paying_police, "field 'mTvPayingPolice' and method 'onClick'");
        holder.mTvPayingPolice = Utils.castView(payingPoliceView, R.id.tv_paying_police, "field 'mTvPayingPolice'", TextView.class);
        payingPoliceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
        // The remaining five views are only click targets, so no holder field is set for them.
        payView = Utils.findRequiredView(view, R.id.tv_pay, "method 'onClick'");
        payView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
        payingHelpView = Utils.findRequiredView(view, R.id.tv_paying_need_help, "method 'onClick'");
        payingHelpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
        couponDeductionView= Utils.findRequiredView(view, R.id.tv_coupon_deduction, "method 'onClick'");
        couponDeductionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
        payingDetailsView =Utils.findRequiredView(view, R.id.tv_paying_view_details, "method 'onClick'");
        payingDetailsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });
        driverCallView = Utils.findRequiredView(view, R.id.iv_driver_info_call, "method 'onClick'");

        driverCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        // Reads and clears the field before anything else, so a second unbind() throws
        // IllegalStateException rather than touching null views.
        ExpressDetailPayHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        // Nulling the holder's view fields lets the holder outlive the layout without keeping its
        // TextViews.
        holder.mTvPayingMoney = null;
        holder.mTvPayingCoupon = null;
        holder.mTvPayingPolice = null;


        // Removing each listener stops further taps from reaching holder.onClick after unbind.
        payingMoneyView.setOnClickListener(null);
        payingMoneyView = null;

        payingCouponView.setOnClickListener(null);
        payingCouponView = null;

        payingPoliceView.setOnClickListener(null);
        payingPoliceView = null;

        payView.setOnClickListener(null);
        payView = null;

        payingHelpView.setOnClickListener(null);
        payingHelpView = null;

        couponDeductionView.setOnClickListener(null);
        couponDeductionView = null;

        payingDetailsView.setOnClickListener(null);
        payingDetailsView = null;

        driverCallView.setOnClickListener(null);
        driverCallView = null;

    }
}
