/*
 * Connects SpecialDetailCompletedHolder to its layout. The constructor stores the money text and
 * the rating bar in the holder's fields and sends clicks on five views to the holder's onClick.
 * unbind() clears those fields and removes the listeners, and it can run only once.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class SpecialDetailCompletedHolder_ViewBinding implements Unbinder {
    private SpecialDetailCompletedHolder target;

    private View viewViewDetails;
    private View viewNeedHelp;
    private View viewStars;
    private View viewShare;
    private View viewDriverCall;

    public SpecialDetailCompletedHolder_ViewBinding(final SpecialDetailCompletedHolder target, View source) {
        this.target = target;

        View view;
        // Both lookups throw an IllegalStateException if the id is missing or the view has a
        // different type.
        target.mTvCompletedMoney = Utils.findRequiredViewAsType(source, R.id.tv_completed_money, "field 'mTvCompletedMoney'", TextView.class);
        target.mRbCompletedStars = Utils.findRequiredViewAsType(source, R.id.rb_completed_stars, "field 'mRbCompletedStars'", RatingBar.class);
        // None of the five click views is a holder field, so these references are the only way
        // unbind() can reach them to detach the listeners.
        view = Utils.findRequiredView(source, R.id.tv_completed_need_help, "method 'onClick'");
        viewNeedHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_completed_view_details, "method 'onClick'");
        viewViewDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The stars container gets its own click listener, separate from the rating changes on the
        // bar inside it, which the holder handles.
        view = Utils.findRequiredView(source, R.id.ll_completed_stars, "method 'onClick'");
        viewStars = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_completed_share, "method 'onClick'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The call icon is looked up from the whole source view, even though the holder's driver
        // card is a sub-view of it.
        view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
        viewDriverCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SpecialDetailCompletedHolder target = this.target;
        // A second unbind() throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCompletedMoney = null;
        target.mRbCompletedStars = null;

        // Removing the listeners stops later clicks from reaching a holder that is no longer
        // bound.
        viewNeedHelp.setOnClickListener(null);
        viewNeedHelp = null;
        viewViewDetails.setOnClickListener(null);
        viewViewDetails = null;
        viewStars.setOnClickListener(null);
        viewStars = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewDriverCall.setOnClickListener(null);
        viewDriverCall = null;
    }
}
