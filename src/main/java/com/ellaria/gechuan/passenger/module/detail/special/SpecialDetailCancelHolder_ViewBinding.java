/*
 * Connects SpecialDetailCancelHolder to its layout. The constructor looks up each annotated view
 * under the source root, stores it in the holder's fields, and routes three clickable views to the
 * holder's onClick. unbind() reverses this by clearing the holder's fields and removing the
 * listeners, and it may run only once.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class SpecialDetailCancelHolder_ViewBinding implements Unbinder {
    private SpecialDetailCancelHolder target;

    private View viewCancelRules;
    private View viewCostDetails;
    private View viewCancelNeedHelp;

    public SpecialDetailCancelHolder_ViewBinding(final SpecialDetailCancelHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException if the id is absent or the view
        // is not a TextView. The quoted text names the field in that message.
        target.mTvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'mTvCancelTime'", TextView.class);
        target.mTvCancelOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_origin_address, "field 'mTvCancelOriginAddress'", TextView.class);
        target.mTvCancelDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_dest_address, "field 'mTvCancelDestAddress'", TextView.class);
        target.mLlCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'mLlCancel'", LinearLayout.class);
        target.mTvCancelDetails = Utils.findRequiredViewAsType(source, R.id.tv_cancel_details, "field 'mTvCancelDetails'", TextView.class);
        target.mLlCancelCost = Utils.findRequiredViewAsType(source, R.id.ll_cancel_cost, "field 'mLlCancelCost'", LinearLayout.class);
        target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
        target.mTvCanMsg = Utils.findRequiredViewAsType(source, R.id.tv_cancel_msg, "field 'mTvCanMsg'", TextView.class);
        // The rules link is both a field and a click target, so it is found once; the same view is
        // then cast into the field and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel_rules, "field 'mTvCancelRules' and method 'onClick'");
        target.mTvCancelRules = Utils.castView(view, R.id.tv_cancel_rules, "field 'mTvCancelRules'", TextView.class);
        // Kept so unbind() can detach the listener. The other two click views are not holder
        // fields and can be reached only through these references.
        viewCancelRules = view;
        // The debouncing listener drops a click that arrives before the main thread has re-enabled
        // clicks after an earlier one, so a quick double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_need_help, "method 'onClick'");
        viewCancelNeedHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cost_details, "method 'onClick'");
        viewCostDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SpecialDetailCancelHolder target = this.target;
        // A second unbind() fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the holder's references to the views, so the view tree can
        // be released.
        target.mTvCancelTime = null;
        target.mTvCancelOriginAddress = null;
        target.mTvCancelDestAddress = null;
        target.mLlCancel = null;
        target.mTvCancelDetails = null;
        target.mLlCancelCost = null;
        target.mTvCost = null;
        target.mTvCanMsg = null;
        target.mTvCancelRules = null;

        viewCancelRules.setOnClickListener(null);
        viewCancelRules = null;
        viewCancelNeedHelp.setOnClickListener(null);
        viewCancelNeedHelp = null;
        viewCostDetails.setOnClickListener(null);
        viewCostDetails = null;
    }
}
