/*
 * Hosts a single GoodsAddressFragment that edits one end of a goods shipment. The static start
 * methods pack extras into an Intent, and onCreate copies them into the fragment's arguments.
 * Activity results are forwarded to that fragment. Each starter sets only its own subset of
 * extras. Any extra it leaves out is read back in onCreate with its default: false for the flags,
 * 0.0 for the center coordinates, and null for objects and strings.
 */
package com.ellaria.gechuan.passenger.module.home.goodsaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.ServiceType;

public class GoodsAddressActivity extends PortraitActivity {

    /**
     * Set by onAttachFragment when the framework reattaches a restored fragment, or by onCreate
     * otherwise; every forwarded activity result goes to it.
     */
    private GoodsAddressFragment fragment;

    /**
     * Opens the screen for an origin, with isAreaType sent as the origin-area flag; no center is
     * sent, so the fragment receives 0.0 for both coordinates.
     */
    public static void startForOrigin(final Context context, AddressType addressType, ServiceType serviceType, boolean isAreaType, boolean isCityClosed) {
        Intent intent = new Intent(context, GoodsAddressActivity.class);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("CAR_TYPE", serviceType);
        intent.putExtra("IS_ORIGIN_AREA", isAreaType);
        intent.putExtra("IS_CITY_CLOSE", isCityClosed);
        context.startActivity(intent);
    }

    /**
     * Opens the screen around a given point; no service type is sent, so getSerializableExtra in
     * onCreate yields null for it.
     */
    public static void startWithCenter(final Context context, AddressType addressType, double lat, double lng, boolean isCityClosed) {
        Intent intent = new Intent(context, GoodsAddressActivity.class);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("CENTER_LAT", lat);
        intent.putExtra("CENTER_LNG", lng);
        intent.putExtra("IS_CITY_CLOSE", isCityClosed);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a destination; the city-closed flag is not sent, so onCreate reads it
     * as false.
     */
    public static void startForDestination(final Context context, AddressType addressType, ServiceType serviceType, boolean isAreaType) {
        Intent intent = new Intent(context, GoodsAddressActivity.class);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("CAR_TYPE", serviceType);
        intent.putExtra("IS_DEST_AREA", isAreaType);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, including the contact picker reply that the fragment handles
        // under request code 1.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Catches the fragment restored during super.onCreate after recreation, so onCreate finds
        // the field set and does not add a second copy.
        if (fragment instanceof GoodsAddressFragment) {
            this.fragment = (GoodsAddressFragment) fragment;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_address);

        // Skipped when a restored fragment is already attached. The keys read here must match
        // those the start methods write and those GoodsAddressFragment reads from its arguments.
        if (fragment == null) {
            fragment = GoodsAddressFragment.newInstance(
                    (AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE"),
                    (ServiceType) getIntent().getSerializableExtra("CAR_TYPE"),
                    getIntent().getStringExtra("DEFAULT_CITY"),
                    getIntent().getStringExtra("KEY_LIMIT_CITY"),
                    getIntent().getStringExtra("KEY_TARGET_SITE_UUID"),
                    getIntent().getBooleanExtra("IS_CITY_CLOSE", false),
                    getIntent().getBooleanExtra("IS_ORIGIN_AREA", false),
                    getIntent().getBooleanExtra("IS_DEST_AREA", false),
                    getIntent().getDoubleExtra("CENTER_LAT", 0.00D),
                    getIntent().getDoubleExtra("CENTER_LNG", 0.00D));
            addFragment(R.id.fragment_container, fragment);
        }
    }

}
