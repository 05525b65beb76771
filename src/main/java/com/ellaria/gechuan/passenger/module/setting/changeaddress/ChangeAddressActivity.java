/*
 * Opens the address-settings screen and hosts a single ChangeAddressFragment in
 * R.id.fragment_container. start launches it from any Context, and onAttachFragment records a
 * fragment the system restores, so onCreate adds a new one only when none came back.
 */
package com.ellaria.gechuan.passenger.module.setting.changeaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;

public class ChangeAddressActivity extends PortraitActivity {

    ChangeAddressFragment fragment;

    public static void start(Context context){
        Intent intent = new Intent(context, ChangeAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ChangeAddressFragment) {
            this.fragment = (ChangeAddressFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_changeaddress);

        // A restored fragment is attached during super.onCreate and caught by onAttachFragment, so
        // this check keeps a second copy from being stacked on recreation.
        if (fragment == null) {
            fragment = ChangeAddressFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
