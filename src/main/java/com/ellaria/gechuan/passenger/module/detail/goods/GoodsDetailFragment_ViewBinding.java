/*
 * Binds GoodsDetailFragment's view fields and click handlers. The constructor looks up each
 * required view by id, casts it and assigns it to the fragment's field. The two title views also
 * get debouncing listeners that forward clicks to the fragment's onClick. unbind clears the fields
 * and listeners.
 */
package com.ellaria.gechuan.passenger.module.detail.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
    private GoodsDetailFragment target;

    private View viewTitleLeft;
    private View viewTitleRight;

    public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the error raised when the view is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.title_left, "field 'mTitleLeft' and method 'onClick'");
        target.mTitleLeft = Utils.castView(view, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
        viewTitleLeft = view;
        // The debouncing listener passes the clicked view on, so onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTvHeadTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onClick'");
        target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvAppointMentSuccess = Utils.findRequiredViewAsType(source, R.id.tv_appointment_success, "field 'mTvAppointMentSuccess'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        GoodsDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleLeft = null;
        target.mTvHeadTitle = null;
        target.mTitleRight = null;
        target.mTvAppointMentSuccess = null;
        // The view references are kept so their listeners, which hold the fragment, can be removed
        // here.
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
    }
}
