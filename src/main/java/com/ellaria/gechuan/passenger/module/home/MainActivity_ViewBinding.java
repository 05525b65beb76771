/*
 * Binds MainActivity's mDlMain to the DrawerLayout with id dl_main in the given root, using
 * ButterKnife's required lookup, which fails when the view is missing or of another type. unbind
 * nulls the field and the stored target; a second call throws IllegalStateException.
 */
package com.ellaria.gechuan.passenger.module.home;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mDlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'mDlMain'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDlMain = null;
    }
}
