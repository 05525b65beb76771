/*
 * Binds PassengerFragment's view fields to views in a root layout and routes ll_contract clicks to
 * onClick; unbind undoes both. The constructor looks up seven views by id and fails if any is
 * missing or has the wrong type. unbind clears those fields and the click listener, and a second
 * call throws.
 */
package com.ellaria.gechuan.passenger.module.passenger;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.utils.MyEditText;
import com.ellaria.gechuan.view.HeadView;

public class PassengerFragment_ViewBinding implements Unbinder {
    private PassengerFragment target;

    private View contractView;

    public PassengerFragment_ViewBinding(final PassengerFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field in the description when the id is missing
        // or the view has another type.
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        target.mEtPassenger = Utils.findRequiredViewAsType(source, R.id.et_passenger, "field 'mEtPassenger'", EditText.class);
        target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", MyEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pass, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'mTvHistory'", TextView.class);
        target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
        target.mLlErrorTip = Utils.findRequiredViewAsType(source, R.id.ll_error_tip, "field 'mLlErrorTip'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onClick'");
        // Kept so unbind can detach the click listener later.
        contractView = view;
        // The debouncing listener ignores clicks that come right after an accepted one, so a fast
        // double tap starts one permission request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PassengerFragment target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call is detected by the check above.
        this.target = null;

        target.mHeadView = null;
        target.mEtPassenger = null;
        target.mEtMobile = null;
        target.mRecyclerView = null;
        target.mTvHistory = null;
        target.mTvErrorTip = null;
        target.mLlErrorTip = null;

        // Detaching the listener keeps the view from holding the lambda, and with it the fragment,
        // after unbind.
        contractView.setOnClickListener(null);
        contractView = null;
    }
}
