/*
 * Binds BillingFragment's annotated fields to views inside the inflated root and routes clicks on
 * four views to the fragment's single onClick; unbind undoes both. Each required lookup throws,
 * naming the field or method, if the view is missing or has the wrong type. The four view
 * references kept here exist only so that unbind can remove their listeners.
 */
package com.ellaria.gechuan.passenger.module.invoice.billing;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.view.HeadView;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

public class BillingFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private BillingFragment target;

    private View viewCheckAll;
    private View viewBtnNext;
    private View viewBillingExplain;
    private View viewBillingHistory;

    public BillingFragment_ViewBinding(final BillingFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HeadView.class);
        target.rlJourney = Utils.findRequiredViewAsType(source, R.id.rl_journey, "field 'rlJourney'", RelativeLayout.class);
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        // check_all is both a field and a click target, so it is looked up once, cast, and kept
        // for unbinding.
        View view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onClick'");
        target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
        viewCheckAll = view;
        // A debouncing wrapper that ignores rapid repeat clicks, then forwards to the fragment's
        // shared onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvJourney = Utils.findRequiredViewAsType(source, R.id.tv_journey, "field 'tvJourney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The explain and history links are click targets only, with no matching fields.
        view = Utils.findRequiredView(source, R.id.tv_billing_explain, "method 'onClick'");
        viewBillingExplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_billing_history, "method 'onClick'");
        viewBillingHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BillingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are released, so any later unbind hits the
        // IllegalStateException above.
        this.target = null;

        // After this, fragment code that touches these views sees null.
        target.title = null;
        target.rlJourney = null;
        target.mXRecyclerView = null;
        target.tvEmpty = null;
        target.rlEmpty = null;
        target.checkAll = null;
        target.tvTotal = null;
        target.tvJourney = null;
        target.btnNext = null;

        // Removing the listeners stops the views from holding callbacks that point back to the
        // fragment.
        viewCheckAll.setOnClickListener(null);
        viewCheckAll = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBillingExplain.setOnClickListener(null);
        viewBillingExplain = null;
        viewBillingHistory.setOnClickListener(null);
        viewBillingHistory = null;

    }
}
