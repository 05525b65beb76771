/*
 * Hosts the billing list screen. start puts the invoice type into the launching intent, and
 * onCreate hands that type to a single BillingFragment, reusing one the system has already
 * restored.
 */
package com.ellaria.gechuan.passenger.module.invoice.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;

public class BillingActivity extends PortraitActivity {
    public static void start(Context context, int billingType) {
        Intent intent = new Intent(context, BillingActivity.class);
        intent.putExtra("BILLING_TYPE", billingType);
        context.startActivity(intent);
    }

    /**
     * Set by onAttachFragment when the system re-attaches a saved fragment during recreation, so
     * onCreate sees it non-null and does not add a second copy.
     */
    BillingFragment fragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof BillingFragment)
            this.fragment = (BillingFragment) fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);

        if (fragment == null)
            addFragment(R.id.fragment_container, fragment = BillingFragment.newInstance(getIntent().getIntExtra("BILLING_TYPE", 1)));
    }
}
