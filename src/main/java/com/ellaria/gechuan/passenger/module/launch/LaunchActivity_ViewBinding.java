/*
 * Binds the launch_bg ImageView from the given root view into LaunchActivity.mLaunchBg and clears
 * it again on unbind. unbind works once; a second call throws IllegalStateException.
 */
package com.ellaria.gechuan.passenger.module.launch;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class LaunchActivity_ViewBinding implements Unbinder {
    private LaunchActivity target;

    public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
        this.target = target;

        target.mLaunchBg = Utils.findRequiredViewAsType(source, R.id.launch_bg, "field 'mLaunchBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        LaunchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLaunchBg = null;
    }
}
