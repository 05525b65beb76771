/*
 * Hosts SelectLineFragment and decides how to build it from the launch intent. Four static
 * starters put ADDRESS_TYPE plus an origin id, a limit-destination id or a passenger location,
 * sometimes with START_TYPE. onCreate reads those extras back under the same keys and picks the
 * matching fragment factory. onAttachFragment remembers a fragment the system re-attaches, so a
 * re-created activity does not add a second one.
 */
package com.ellaria.gechuan.passenger.module.carpool.selectline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.constant.AddressType;

public class SelectLineActivity extends PortraitActivity {

    SelectLineFragment fragment;

    /**
     * For a non-ORIGIN type without START_TYPE, onCreate reads ORIGIN_UUID back and builds the
     * fragment through newOriginInstance.
     */
    public static void startWithOrigin(Context context, AddressType type, String orignLineId) {
        Intent intent = new Intent(context, SelectLineActivity.class);
        intent.putExtra("ADDRESS_TYPE", type);
        intent.putExtra("ORIGIN_UUID", orignLineId);
        context.startActivity(intent);
    }

    /**
     * Stores the id under KEY_ORIGIN_UUID_LIMIT_DEST, not ORIGIN_UUID. With START_TYPE_SELECT_CITY
     * or START_TYPE_GOODS_ADDRESS, onCreate passes it to newLimitedInstance.
     */
    public static void startWithLimitDest(Context context, AddressType type, String orignLineId, String startType) {
        Intent intent = new Intent(context, SelectLineActivity.class);
        intent.putExtra("ADDRESS_TYPE", type);
        intent.putExtra("START_TYPE", startType);
        intent.putExtra("KEY_ORIGIN_UUID_LIMIT_DEST", orignLineId);
        context.startActivity(intent);
    }

    /**
     * Meant for AddressType.ORIGIN; onCreate reads the location back with getDoubleExtra, and each
     * coordinate defaults to 0 when absent.
     */
    public static void startWithLocation(Context context, AddressType type, Double lat, Double lng) {
        Intent intent = new Intent(context, SelectLineActivity.class);
        intent.putExtra("ADDRESS_TYPE", type);
        intent.putExtra("PAX_LAT", lat);
        intent.putExtra("PAX_LNG", lng);
        context.startActivity(intent);
    }

    public static void startWithLocationAndType(Context context, AddressType type, Double lat, Double lng, String startType) {
        Intent intent = new Intent(context, SelectLineActivity.class);
        intent.putExtra("ADDRESS_TYPE", type);
        intent.putExtra("PAX_LAT", lat);
        intent.putExtra("PAX_LNG", lng);
        intent.putExtra("START_TYPE", startType);
        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // A fragment restored after re-creation attaches during super.onCreate, before the null
        // check in onCreate, so keeping it here stops a duplicate from being added.
        if (fragment instanceof SelectLineFragment) {
            this.fragment = (SelectLineFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_line);

        if (fragment == null) {
            SelectLineFragment selectLineFragment;
            AddressType addressType = (AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE");
            // ORIGIN builds a location-based fragment, and every other type builds one based on an
            // origin id. In both branches, only the two named START_TYPE values select the typed
            // or limited variant.
            if (addressType == AddressType.ORIGIN) {
                double lat = getIntent().getDoubleExtra("PAX_LAT", 0);
                double lng = getIntent().getDoubleExtra("PAX_LNG", 0);
                String startType = getIntent().getStringExtra("START_TYPE");
                if ("START_TYPE_SELECT_CITY".equals(startType) || "START_TYPE_GOODS_ADDRESS".equals(startType)) {
                    selectLineFragment = SelectLineFragment.newLocationTypeInstance(addressType, lat, lng, startType);
                } else {
                    selectLineFragment = SelectLineFragment.newLocationInstance(addressType, lat, lng);
                }
            } else {
                String originUuid=getIntent().getStringExtra("ORIGIN_UUID");
                String startType=  getIntent().getStringExtra("START_TYPE");
                if("START_TYPE_SELECT_CITY".equals(startType) || "START_TYPE_GOODS_ADDRESS".equals(startType)){
                    // Passes both ORIGIN_UUID, which is null for startWithLimitDest launches, and
                    // KEY_ORIGIN_UUID_LIMIT_DEST; in these modes the fragment loads lines with the
                    // second one.
                    selectLineFragment = SelectLineFragment.newLimitedInstance(addressType,
                            getIntent().getStringExtra("ORIGIN_UUID"),
                            getIntent().getStringExtra("KEY_ORIGIN_UUID_LIMIT_DEST"),startType);
                }else{
                    selectLineFragment = SelectLineFragment.newOriginInstance(addressType,originUuid);
                }
            }
            fragment = selectLineFragment;
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
