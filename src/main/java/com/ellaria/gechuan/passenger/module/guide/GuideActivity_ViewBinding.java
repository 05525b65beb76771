/*
 * Binds GuideActivity's mVpGuide to the ViewPager with id vp_guide in the given root, using
 * ButterKnife's required lookup, which fails when the view is missing or of another type. unbind
 * clears the field and the stored target; a second unbind throws IllegalStateException.
 */
package com.ellaria.gechuan.passenger.module.guide;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        target.mVpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mVpGuide'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpGuide = null;
    }
}
