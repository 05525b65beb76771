/*
 * Looks up the ad image and the countdown text in the given root view, stores them in
 * LaunchAdActivity's fields, and routes clicks on both to onViewClicked. The two views are also
 * held here so that unbind can remove their listeners. unbind clears fields and listeners once and
 * throws if it is called again.
 */
package com.ellaria.gechuan.passenger.module.launch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class LaunchAdActivity_ViewBinding implements Unbinder {
    private LaunchAdActivity target;

    private View launchAdView;
    private View launchCountView;

    public LaunchAdActivity_ViewBinding(LaunchAdActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_launch_ad, "field 'mIvLaunchAd' and method 'onViewClicked'");
        target.mIvLaunchAd = Utils.castView(view, R.id.iv_launch_ad, "field 'mIvLaunchAd'", ImageView.class);
        launchAdView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, which limits a quick double tap from opening the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_launch_count, "field 'mTvLaunchCount' and method 'onViewClicked'");
        target.mTvLaunchCount = Utils.castView(view, R.id.tv_launch_count, "field 'mTvLaunchCount'", TextView.class);
        launchCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LaunchAdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvLaunchAd = null;
        target.mTvLaunchCount = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the released activity.
        launchAdView.setOnClickListener(null);
        launchAdView = null;
        launchCountView.setOnClickListener(null);
        launchCountView = null;
    }
}
