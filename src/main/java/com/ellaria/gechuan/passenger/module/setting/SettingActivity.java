/*
 * Hosts the settings screen by placing one SettingFragment into fragment_container, unless a
 * fragment is already attached. start opens the screen from any Context.
 */
package com.ellaria.gechuan.passenger.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;

public class SettingActivity extends PortraitActivity {

    /**
     * Set either by onAttachFragment or by onCreate when it adds a new fragment.
     */
    SettingFragment settingFragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // When the activity is recreated, a restored fragment attaches during super.onCreate, so
        // the null check below skips adding a second copy.
        if (fragment instanceof SettingFragment) {
            settingFragment = (SettingFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        if (settingFragment == null) {
            settingFragment = SettingFragment.newInstance();
            addFragment(R.id.fragment_container, settingFragment);
        }
    }

    /**
     * A plain intent with no extras. The screen needs no input.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }
}
