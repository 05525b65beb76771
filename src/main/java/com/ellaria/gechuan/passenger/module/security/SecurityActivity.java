/*
 * Hosts the trip-security screen by placing a single SecurityFragment in its fragment container.
 */
package com.ellaria.gechuan.passenger.module.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;

public class SecurityActivity extends PortraitActivity {

    private SecurityFragment securityFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SecurityActivity.class));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // After recreation, the restored fragment is attached during super.onCreate and recorded
        // here, so onCreate does not add a second copy.
        if (fragment instanceof SecurityFragment) {
            securityFragment = (SecurityFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        if (securityFragment == null) {
            securityFragment = SecurityFragment.newInstance();
            addFragment(R.id.fragment_container, securityFragment);
        }
    }
}
