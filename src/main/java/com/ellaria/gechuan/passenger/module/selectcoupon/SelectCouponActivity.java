/*
 * Opens the coupon picker screen. start packs the order details into the intent, and onCreate
 * builds a SelectCouponFragment from those extras and places it in the fragment container unless
 * one is already present.
 */
package com.ellaria.gechuan.passenger.module.selectcoupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.constant.ServiceType;

public class SelectCouponActivity extends PortraitActivity {

    SelectCouponFragment fragment;

    public static void start(Context context, ServiceType carType, Double totalFare, String couponUuid, String originCityUuid) {
        Intent starter = new Intent(context, SelectCouponActivity.class);
        starter.putExtra("CAR_TYPE", carType);
        starter.putExtra("TOTAL_FARE", totalFare);
        starter.putExtra("COUPON_UUID", couponUuid);
        starter.putExtra("ORIGIN_CITY_UUID", originCityUuid);
        context.startActivity(starter);
    }

    /**
     * Keeps a reference to the fragment when the system re-attaches it, which happens inside
     * super.onCreate after a recreation, so onCreate then sees it and does not add a second copy.
     */
    @Override
    public void onAttachFragment(Fragment f) {
        super.onAttachFragment(f);

        if (f instanceof SelectCouponFragment) {
            fragment = (SelectCouponFragment) f;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon);
        if (fragment == null) {
            // A missing TOTAL_FARE extra reads as 0.
            fragment = SelectCouponFragment.newInstance((ServiceType) getIntent().getSerializableExtra("CAR_TYPE"), getIntent().getDoubleExtra("TOTAL_FARE", 0), getIntent().getStringExtra("COUPON_UUID"), getIntent().getStringExtra("ORIGIN_CITY_UUID"));
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
