/*
 * Hosts EmergencyFragment in a portrait screen and forwards the int extra "AUTO_SHARE_STATUS" from
 * the starting intent to it.
 */
package com.ellaria.gechuan.passenger.module.security.emergency;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;

public class EmergencyActivity extends PortraitActivity {

    private EmergencyFragment fragment;

    /**
     * Callers pass the status the switch should start with. The fragment treats 1 as on and every
     * other value as off.
     */
    public static void start(Context context, int emergencyStatus) {
        Intent intent = new Intent(context, EmergencyActivity.class);
        intent.putExtra("AUTO_SHARE_STATUS", emergencyStatus);
        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps a reference to an attached EmergencyFragment. When the field is already set,
        // onCreate does not create and add a second fragment.
        if (fragment instanceof EmergencyFragment) {
            this.fragment = (EmergencyFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        if (fragment == null) {
            // A missing extra defaults to 0, which the fragment shows as switched off.
            fragment = EmergencyFragment.newInstance(getIntent().getIntExtra("AUTO_SHARE_STATUS", 0));
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
