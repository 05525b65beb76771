/*
 * Hosts HistoryFragment in a portrait activity and creates the fragment only when none was
 * restored.
 */
package com.ellaria.gechuan.passenger.module.invoice.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;

public class HistoryActivity extends PortraitActivity {
    HistoryFragment fragment;

    /**
     * Launches this screen from any Context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }

    /**
     * A fragment restored by the system during super.onCreate is attached here first, which sets
     * the field before the null check in onCreate and prevents a second copy from being added.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof HistoryFragment) {
            this.fragment = (HistoryFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        if (fragment == null) {
            fragment = HistoryFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
