/*
 * Binds a SpecialTransferHolder to its layout. The constructor looks up nine views by id, stores
 * them in the holder's fields, and attaches click listeners to six views, all calling onClickHome
 * with the clicked view. unbind() reverses this once: it clears the holder's fields and removes
 * every listener, and a second call throws. The view references kept here exist so unbind() can
 * detach those listeners.
 */
package com.ellaria.gechuan.passenger.module.home.special;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ellaria.gechuan.passenger.R;

public class SpecialTransferHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which marks the binding as cleared.
     */
    private SpecialTransferHolder target;

    /**
     * These are the listener-carrying views in binding order: the two transfer address fields, the
     * two pick address fields, and the two time rows.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;

    public SpecialTransferHolder_ViewBinding(final SpecialTransferHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, using the quoted description, when
        // the id is missing from source or the view has another type. Binding stops at the first
        // failure, so later fields stay unset.
        target.mTlTransfer = Utils.findRequiredViewAsType(source, R.id.tl_transfer, "field 'mTlTransfer'", TabLayout.class);
        target.mLlPick = Utils.findRequiredViewAsType(source, R.id.ll_pick, "field 'mLlPick'", LinearLayout.class);
        target.mTvTransferTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'mTvTransferTime'", TextView.class);
        // findRequiredView followed by castView means the same view is both stored in a field and
        // given a listener. The debouncing listener drops rapid repeat taps.
        view0 = Utils.findRequiredView(source, R.id.tv_transfer_origin, "field 'mTvTransferOrigin' and method 'onClickHome'");
        target.mTvTransferOrigin = Utils.castView(view0, R.id.tv_transfer_origin, "field 'mTvTransferOrigin'", TextView.class);
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes only the tapped view, so onClickHome must tell its six
                // sources apart by that view, for example by its id.
                target.onClickHome(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.tv_transfer_dest, "field 'mTvTransferDest' and method 'onClickHome'");
        target.mTvTransferDest = Utils.castView(view1, R.id.tv_transfer_dest, "field 'mTvTransferDest'", TextView.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome(p0);
            }
        });
        target.mLlSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
        target.mTvTransferPickTime = Utils.findRequiredViewAsType(source, R.id.tv_transferpick_time, "field 'mTvTransferPickTime'", TextView.class);
        view2 = Utils.findRequiredView(source, R.id.tv_transferpick_origin, "field 'mTvTransferPickOrigin' and method 'onClickHome'");
        target.mTvTransferPickOrigin = Utils.castView(view2, R.id.tv_transferpick_origin, "field 'mTvTransferPickOrigin'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome(p0);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.tv_transferpick_dest, "field 'mTvTransferPickDest' and method 'onClickHome'");
        target.mTvTransferPickDest = Utils.castView(view3, R.id.tv_transferpick_dest, "field 'mTvTransferPickDest'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome(p0);
            }
        });
        // These two time rows are bound for clicks only; the holder keeps no field for them.
        view4 = Utils.findRequiredView(source, R.id.ll_transfer_time, "method 'onClickHome'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome(p0);
            }
        });
        view5 = Utils.findRequiredView(source, R.id.ll_transferpick_time, "method 'onClickHome'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SpecialTransferHolder target = this.target;
        // A second unbind() finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any further unbind() fails at the check above.
        this.target = null;

        target.mTlTransfer = null;
        target.mLlPick = null;
        target.mTvTransferTime = null;
        target.mTvTransferOrigin = null;
        target.mTvTransferDest = null;
        target.mLlSend = null;
        target.mTvTransferPickTime = null;
        target.mTvTransferPickOrigin = null;
        target.mTvTransferPickDest = null;

        // Removing each listener stops taps on a still-attached view from reaching the unbound
        // holder.
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
    }
}
