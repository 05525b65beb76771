/*
 * Hosts a single CouponFragment in fragment_container and can be opened from any Context through
 * start. onAttachFragment keeps the field pointing at the attached CouponFragment, so a fragment
 * that is already present is not added a second time.
 */
package com.ellaria.gechuan.passenger.module.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;

public class CouponActivity extends PortraitActivity {

    /**
     * Starts the activity with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

    CouponFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // On restore, the saved fragment is reattached during super.onCreate and onAttachFragment
        // sets the field, so this branch is skipped.
        if (fragment == null) {
            fragment = CouponFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CouponFragment) {
            this.fragment = (CouponFragment) fragment;
        }
    }
}
