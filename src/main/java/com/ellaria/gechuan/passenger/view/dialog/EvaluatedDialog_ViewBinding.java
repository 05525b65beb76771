/*
 * Connects an EvaluatedDialog to its layout. The constructor looks up each required view, stores
 * it in the dialog's fields and routes the cancel view's clicks to the dialog's onClick; unbind
 * undoes all of it once.
 */
package com.ellaria.gechuan.passenger.view.dialog;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class EvaluatedDialog_ViewBinding implements Unbinder {
    private EvaluatedDialog target;

    /**
     * Kept so unbind can detach the listener set on it.
     */
    private View viewCancel;

    public EvaluatedDialog_ViewBinding(EvaluatedDialog target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field if the view is missing or of another type,
        // so a layout mismatch fails when the dialog is built.
        target.mRbEvaluatedStars = Utils.findRequiredViewAsType(source, R.id.rb_evaluated_stars, "field 'mRbEvaluatedStars'", RatingBar.class);
        target.mTvEvaluatedContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluated_content, "field 'mTvEvaluatedContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_evaluated_cancel, "method 'onClick'");
        viewCancel = view;
        // The debouncing listener ignores taps that arrive before the re-enable step queued by the
        // previous tap has run, so a double tap dismisses only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list keeps item1 to item4 in that order, which is the index order bindData relies
        // on.
        target.mTvEvaluatedItems = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item1, "field 'mTvEvaluatedItems'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item2, "field 'mTvEvaluatedItems'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item3, "field 'mTvEvaluatedItems'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item4, "field 'mTvEvaluatedItems'", TextView.class));
    }

    @Override
    public void unbind() {
        EvaluatedDialog target = this.target;
        // A second unbind call is rejected instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRbEvaluatedStars = null;
        target.mTvEvaluatedContent = null;
        target.mTvEvaluatedItems = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
