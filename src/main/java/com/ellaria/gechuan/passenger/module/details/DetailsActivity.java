/*
 * Hosts a DetailsFragment in R.id.fragment_container and offers start as the way to open it from
 * any Context.
 */
package com.ellaria.gechuan.passenger.module.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;

public class DetailsActivity extends PortraitActivity {
    DetailsFragment detailsFragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, DetailsActivity.class);
        context.startActivity(starter);
    }

    /**
     * When the activity is recreated, its saved fragment reattaches during super.onCreate and is
     * caught here. onCreate then sees a non-null field and does not add a second copy.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DetailsFragment) {
            this.detailsFragment = (DetailsFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        if (detailsFragment == null) {
            detailsFragment = DetailsFragment.newInstance();
            addFragment(R.id.fragment_container, detailsFragment);
        }
    }
}
