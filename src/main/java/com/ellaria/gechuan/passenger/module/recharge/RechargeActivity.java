/*
 * Hosts the recharge screen: start opens it, and onCreate installs one RechargeFragment into the
 * fragment container unless one is already attached.
 */
package com.ellaria.gechuan.passenger.module.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;

public class RechargeActivity extends PortraitActivity {
    RechargeFragment fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    /**
     * When the activity is recreated, the restored fragment attaches during super.onCreate. This
     * records it before onCreate's null check, which prevents a second copy from being added.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof RechargeFragment) {
            this.fragment = (RechargeFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);

        if (fragment == null) {
            fragment = RechargeFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
