/*
 * Hosts a single WalletFragment in a portrait activity, and start() is the way in.
 * onAttachFragment records any WalletFragment that the system attaches, so onCreate adds a new one
 * only when none came back.
 */
package com.ellaria.gechuan.passenger.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;

public class WalletActivity extends PortraitActivity {

    WalletFragment fragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, WalletActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof WalletFragment) {
            this.fragment = ((WalletFragment) fragment);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // When the activity is recreated, super.onCreate reattaches the saved fragment and
        // onAttachFragment sets this field. This check then skips adding a second copy.
        if (fragment == null) {
            fragment = WalletFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
