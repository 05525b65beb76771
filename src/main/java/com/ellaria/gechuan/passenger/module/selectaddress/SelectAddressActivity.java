/*
 * Opens the address picker screen and hosts a single SelectAddressFragment that does all the
 * picking. Each static starter packs a different subset of extras under fixed string keys and
 * starts this activity with FLAG_ACTIVITY_CLEAR_TOP. onCreate reads every key back, with absent
 * ones coming back as null, and hands them to SelectAddressFragment.newInstance. onAttachFragment
 * keeps the fragment field pointing at the attached instance, and the activity also swallows Enter
 * and DPAD-center key presses.
 */
package com.ellaria.gechuan.passenger.module.selectaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.ServiceType;

public class SelectAddressActivity extends PortraitActivity {

    SelectAddressFragment fragment;


    /**
     * Used when the picker must stay within a limited city; the fragment later searches inside
     * limitCity instead of the input view's city when the car type is carpool, goods or airport
     * line.
     */
    public static void startWithLimit(Context context, AddressType addressType, ServiceType carType, String currentCity, String limitCity, String targetSiteUUID) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        // If an instance of this activity is already in the task, the activities above it are
        // removed rather than stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("CAR_TYPE", carType);
        intent.putExtra("DEFAULT_CITY", currentCity);
        intent.putExtra("KEY_LIMIT_CITY", limitCity);
        intent.putExtra("KEY_TARGET_SITE_UUID", targetSiteUUID);
        context.startActivity(intent);
    }

    /**
     * Same extras as startWithLimit plus originUUID, which the fragment forwards to
     * SelectLineActivity.startWithLimitDest when the input is tapped for a special car type.
     */
    public static void startWithOrigin(Context context, AddressType addressType, ServiceType carType, String currentCity, String limitCity, String targetSiteUUID,
                                       String originUUID) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("CAR_TYPE", carType);
        intent.putExtra("DEFAULT_CITY", currentCity);
        intent.putExtra("KEY_LIMIT_CITY", limitCity);
        intent.putExtra("KEY_TARGET_SITE_UUID", targetSiteUUID);
        intent.putExtra("KEY_ORIGIN_UUID_LIMIT_DEST", originUUID);
        context.startActivity(intent);
    }

    /**
     * No CAR_TYPE extra is set, so the fragment's carType is null and it behaves as a non-special
     * service.
     */
    public static void startWithCity(Context context, AddressType addressType, String cityName) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("DEFAULT_CITY", cityName);
        context.startActivity(intent);
    }

    /**
     * Only address type and car type are set; DEFAULT_CITY, KEY_LIMIT_CITY and both UUID extras
     * read back as null.
     */
    public static void startWithCarType(Context context, AddressType addressType, ServiceType carType) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("CAR_TYPE", carType);
        context.startActivity(intent);
    }

    public static void startWithCarTypeAndCity(Context context, AddressType addressType, ServiceType carType, String cityName) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("CAR_TYPE", carType);
        intent.putExtra("DEFAULT_CITY", cityName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        // The field is already set when a restored fragment was attached during super.onCreate, so
        // this check stops a second copy from being added.
        if (fragment == null) {
            AddressType addressType = (AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE");
            // Strings were stored with putExtra(String), and String is Serializable, so reading
            // them through getSerializableExtra and casting works.
            String defaultCity = (String) getIntent().getSerializableExtra("DEFAULT_CITY");
            ServiceType mCarType = (ServiceType) getIntent().getSerializableExtra("CAR_TYPE");
            String targetSiteUUID = (String) getIntent().getSerializableExtra("KEY_TARGET_SITE_UUID");
            String originUUID = (String) getIntent().getSerializableExtra("KEY_ORIGIN_UUID_LIMIT_DEST");
            String limit = (String) getIntent().getSerializableExtra("KEY_LIMIT_CITY");
            fragment = SelectAddressFragment.newInstance(addressType, defaultCity, limit, mCarType, targetSiteUUID, originUUID);
            addFragment(R.id.fragment_container, fragment);
        }

    }

    // Enter and DPAD center are swallowed so they don't trigger actions on this screen
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Returning true consumes the event here, so neither key reaches the focused view.
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Called for every attached fragment, including one the fragment manager restores, which is
     * how the null check in onCreate sees an existing fragment.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SelectAddressFragment) {
            this.fragment = (SelectAddressFragment) fragment;
        }
    }

}
