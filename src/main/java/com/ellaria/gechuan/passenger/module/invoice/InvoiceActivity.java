/*
 * Hosts a single InvoiceFragment in R.id.fragment_container. onAttachFragment records any
 * InvoiceFragment that attaches, including one restored by the framework during super.onCreate, so
 * onCreate adds a new fragment only when none was recorded.
 */
package com.ellaria.gechuan.passenger.module.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;

public class InvoiceActivity extends PortraitActivity {

    InvoiceFragment fragment;

    /**
     * begin to this activity
     *
     */
    public static void start(Context context) {
        // Uses an explicit intent with no extras; the caller's context starts the activity.
        context.startActivity(new Intent(context, InvoiceActivity.class));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof InvoiceFragment) {
            this.fragment = (InvoiceFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);

        if (fragment == null) {
            addFragment(R.id.fragment_container, fragment = InvoiceFragment.newInstance());
        }
    }
}
