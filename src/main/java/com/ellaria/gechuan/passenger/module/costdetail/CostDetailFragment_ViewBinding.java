/*
 * Connects CostDetailFragment's view fields to the inflated layout and routes taps on the
 * pricing-rule link to its onClick; unbind undoes both. Each id is resolved with
 * Utils.findRequiredViewAsType, which throws if the view is missing or of the wrong class. A
 * layout change that drops or retypes one of these ids therefore fails at bind time rather than
 * later.
 */
package com.ellaria.gechuan.passenger.module.costdetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class CostDetailFragment_ViewBinding implements Unbinder {
    private CostDetailFragment target;
    private View viewGotoPrice;

    public CostDetailFragment_ViewBinding(final CostDetailFragment target, View source) {
        this.target = target;
        target.tvCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_cost_title, "field 'tvCostTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvEstimate = Utils.findRequiredViewAsType(source, R.id.tv_estimate, "field 'tvEstimate'", TextView.class);
        // tv_goto_price is looked up once as a plain View, cast for the field and kept in
        // viewGotoPrice so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.tv_goto_price, "field 'tvGotoPrice' and method 'onClick'");
        target.tvGotoPrice = Utils.castView(view, R.id.tv_goto_price, "field 'tvGotoPrice'", TextView.class);
        viewGotoPrice = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CostDetailFragment target = this.target;
        // A second unbind throws IllegalStateException because the first one nulled target.
        // Clearing the listener stops the view from holding a reference to the fragment.
        if (target != null) {
            this.target = null;
            target.tvCostTitle = null;
            target.tvMoney = null;
            target.tvType = null;
            target.recyclerView = null;
            target.tvEstimate = null;
            target.tvGotoPrice = null;
            this.viewGotoPrice.setOnClickListener(null);
            this.viewGotoPrice = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
