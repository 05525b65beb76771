/*
 * Binds a SpecialWaitingHolder to its panel. It stores the waiting-time text and the locate icon
 * in the holder, and routes clicks on the locate icon and the cancel-order view to the holder's
 * onClick. unbind() clears the fields and listeners once; a second call throws
 * IllegalStateException.
 */
package com.ellaria.gechuan.passenger.module.home.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class SpecialWaitingHolder_ViewBinding implements Unbinder {
    private SpecialWaitingHolder target;

    private View view0;
    private View view1;

    public SpecialWaitingHolder_ViewBinding(final SpecialWaitingHolder target, View source) {
        this.target = target;

        target.mTvWaitingTime = Utils.findRequiredViewAsType(source, R.id.tv_waiting_time, "field 'mTvWaitingTime'", TextView.class);
        // The locate icon is both a field and a click source, while the cancel-order view below is
        // a click source only.
        view0 = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
        target.mIvConfirmLocate = Utils.castView(view0, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
        // Both listeners debounce rapid repeat taps and pass the tapped view, whose id onClick
        // switches on.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SpecialWaitingHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWaitingTime = null;
        target.mIvConfirmLocate = null;

        // Detaching the listeners keeps taps from reaching the holder after unbinding.
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
    }
}
