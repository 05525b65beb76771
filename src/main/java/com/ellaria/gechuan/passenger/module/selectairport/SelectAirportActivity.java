/*
 * Hosts a SelectAirportFragment on a portrait screen and passes it the service type, default city
 * and address type that start() put into the launching intent. onAttachFragment and onCreate share
 * the fragment field, so a fragment that is already attached is not added a second time.
 */
package com.ellaria.gechuan.passenger.module.selectairport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.ServiceType;

public class SelectAirportActivity extends PortraitActivity {
    SelectAirportFragment fragment;

    public static void start(Context context, AddressType type, ServiceType carType, String defaultCity) {
        Intent starter = new Intent(context, SelectAirportActivity.class);
        // CLEAR_TOP reuses an instance of this activity already in the task and clears the
        // activities above it, instead of stacking another copy.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        starter.putExtra("ADDRESS_TYPE", type);
        starter.putExtra("CAR_TYPE", carType);
        starter.putExtra("DEFAULT_CITY", defaultCity);
        context.startActivity(starter);
    }

    @Override
    public void onAttachFragment(Fragment newFragment) {
        super.onAttachFragment(newFragment);
        // Stores any SelectAirportFragment that attaches, so the null check in onCreate can tell
        // that one is already present.
        if (newFragment instanceof SelectAirportFragment) {
            fragment = (SelectAirportFragment) newFragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_city);

        if (fragment == null) {
            // Extras are read with the same keys start() wrote, but newInstance takes car type,
            // city and address type in a different order from start().
            addFragment(R.id.fragment_container,
                    fragment = SelectAirportFragment.newInstance(
                            (ServiceType) getIntent().getSerializableExtra("CAR_TYPE"),
                            getIntent().getStringExtra("DEFAULT_CITY"),
                            (AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE")
            ));
        }

    }
}
