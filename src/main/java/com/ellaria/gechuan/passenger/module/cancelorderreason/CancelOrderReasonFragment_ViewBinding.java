/*
 * Connects the fragment's views and its submit click: ButterKnife.bind in onCreateView creates
 * this binding, whose constructor finds head_view and the recycler, stores them in the fragment's
 * fields and wires tv_submit to onClick; unbind undoes all three.
 */
package com.ellaria.gechuan.passenger.module.cancelorderreason;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.view.HeadView;

public class CancelOrderReasonFragment_ViewBinding implements Unbinder {

    private CancelOrderReasonFragment target;

    private View submitView;

    public CancelOrderReasonFragment_ViewBinding(final CancelOrderReasonFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout change shows up at bind time.
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        target.mRvCancelOrderReasonList = Utils.findRequiredViewAsType(source, R.id.rv_cancel_order_reason_list,
                "field 'mRvCancelOrderReasonList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        this.submitView = view;
        // The debouncing listener drops further taps until it re-enables itself on the main
        // thread, so a quick double tap yields a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        CancelOrderReasonFragment target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mHeadView = null;
        target.mRvCancelOrderReasonList = null;
        // Removing the listener stops a late tap from calling into a fragment whose view fields
        // are now null.
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
