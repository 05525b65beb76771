/*
 * Connects an EvaluatingDialog to its layout. The constructor looks up every required view into
 * the dialog's fields, routes clicks from confirm, cancel and the four tag views to the dialog's
 * onClick, and builds the tag view list. unbind reverses all of it once.
 */
package com.ellaria.gechuan.passenger.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.view.BannerView;

public class EvaluatingDialog_ViewBinding implements Unbinder {
    private EvaluatingDialog target;

    /**
     * Each clicked view is kept here so unbind can remove the listener it set.
     */
    private View viewConfirm;
    private View viewCancel;
    private View viewItem1;
    private View viewItem2;
    private View viewItem3;
    private View viewItem4;

    public EvaluatingDialog_ViewBinding(EvaluatingDialog target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of another type, throws IllegalStateException naming the field,
        // so layout changes surface when the dialog is created.
        target.mRbEvaluatingPreStars = Utils.findRequiredViewAsType(source, R.id.rb_evaluating_pre_stars, "field 'mRbEvaluatingPreStars'", RatingBar.class);
        target.mFlEvaluatingPre = Utils.findRequiredViewAsType(source, R.id.fl_evaluating_pre, "field 'mFlEvaluatingPre'", FrameLayout.class);
        target.mRbEvaluatingStars = Utils.findRequiredViewAsType(source, R.id.rb_evaluating_stars, "field 'mRbEvaluatingStars'", RatingBar.class);
        target.mEtEvaluating = Utils.findRequiredViewAsType(source, R.id.et_evaluating, "field 'mEtEvaluating'", EditText.class);
        target.mRvEvaluating = Utils.findRequiredViewAsType(source, R.id.rv_evaluating, "field 'mRvEvaluating'", RelativeLayout.class);
        target.bvBanner = Utils.findRequiredViewAsType(source, R.id.bv_banner, "field 'bvBanner'", BannerView.class);
        view = Utils.findRequiredView(source, R.id.tv_evaluating_confirm, "method 'onClick'");
        viewConfirm = view;
        // The debouncing listener ignores taps that arrive before the re-enable step queued by the
        // previous tap has run, so one double tap on confirm reports once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaluating_cancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The four tag views are wired to onClick here, where each tap toggles its selected state.
        view = Utils.findRequiredView(source, R.id.tv_evaluating_item1, "method 'onClick'");
        viewItem1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaluating_item2, "method 'onClick'");
        viewItem2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaluating_item3, "method 'onClick'");
        viewItem3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaluating_item4, "method 'onClick'");
        viewItem4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The same four tag views are looked up again for the list field. The order item1 to item4
        // sets the indexes that showTagsForStar and collectSelectedTags use.
        target.mTvEvaluatingItems = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_evaluating_item1, "field 'mTvEvaluatingItems'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_evaluating_item2, "field 'mTvEvaluatingItems'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_evaluating_item3, "field 'mTvEvaluatingItems'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_evaluating_item4, "field 'mTvEvaluatingItems'", TextView.class));
    }

    @Override
    public void unbind() {
        EvaluatingDialog target = this.target;
        // A second unbind is rejected instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the dialog no longer holds the views after unbinding.
        target.mRbEvaluatingPreStars = null;
        target.mFlEvaluatingPre = null;
        target.mRbEvaluatingStars = null;
        target.mEtEvaluating = null;
        target.mRvEvaluating = null;
        target.bvBanner = null;
        target.mTvEvaluatingItems = null;

        // Each stored view loses its listener before its reference is dropped.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewItem1.setOnClickListener(null);
        viewItem1 = null;
        viewItem2.setOnClickListener(null);
        viewItem2 = null;
        viewItem3.setOnClickListener(null);
        viewItem3 = null;
        viewItem4.setOnClickListener(null);
        viewItem4 = null;
    }
}
