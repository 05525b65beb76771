/*
 * Hosts a single RouteFragment in fragment_container and keeps a reference to it so the fragment
 * is added only once.
 */
package com.ellaria.gechuan.passenger.module.route;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;

/**
 * @description 路线
 */
public class RouteActivity extends PortraitActivity {
    RouteFragment fragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // When the activity is recreated, the fragment manager reattaches the saved RouteFragment
        // during super.onCreate. This assignment is what lets onCreate skip adding a second copy.
        if (fragment instanceof RouteFragment) {
            this.fragment = (RouteFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);

        if (fragment == null) {
            fragment = RouteFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, RouteActivity.class);
        context.startActivity(starter);
    }
}
