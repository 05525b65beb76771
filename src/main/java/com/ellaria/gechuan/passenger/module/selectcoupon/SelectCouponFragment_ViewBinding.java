/*
 * Connects the fragment's mRecyclerView to the view with id recycler_view inside the given root,
 * and clears it again on unbind.
 */
package com.ellaria.gechuan.passenger.module.selectcoupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class SelectCouponFragment_ViewBinding implements Unbinder {
    private SelectCouponFragment target;

    public SelectCouponFragment_ViewBinding(SelectCouponFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectCouponFragment target = this.target;
        // unbind works once: it drops the target reference first, so a second call throws instead
        // of touching the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
