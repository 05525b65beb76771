/*
 * Opens the carpool cancel screen and hosts one CancelFragment built from the launch intent's
 * extras. Callers start it through start or startWithFare, which put the key type, route id and
 * order id into the intent, and optionally the module type, join status and fare as well. onCreate
 * reads the extras back and passes them to CancelFragment.newInstance.
 */
package com.ellaria.gechuan.passenger.module.carpool.cancel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;

public class CancelActivity extends PortraitActivity {

    /**
     * Set by onAttachFragment when a fragment kept across recreation is re-attached during
     * super.onCreate, or else by onCreate itself. A non-null value stops onCreate from adding a
     * second fragment.
     */
    CancelFragment fragment;

    /**
     * Leaves out the three numeric extras, so onCreate falls back to 0, 0 and 0.0 for them.
     */
    public static void start(Context context, String keyType, String wayUuid,String orderUuid) {
        Intent intent = new Intent(context, CancelActivity.class);
        intent.putExtra("KEY_TYPE", keyType);
        intent.putExtra("WAY_UUID", wayUuid);
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    public static void startWithFare(Context context, String keyType, String wayUuid,String orderUuid, int typeModule, int joinStatus, double actualFare) {
        Intent intent = new Intent(context, CancelActivity.class);
        intent.putExtra("KEY_TYPE", keyType);
        intent.putExtra("WAY_UUID", wayUuid);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("TYPE_MODULE", typeModule);
        intent.putExtra("JOIN_STATUS", joinStatus);
        intent.putExtra("ACTUAL_FARE", actualFare);
        context.startActivity(intent);
    }
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if(fragment instanceof CancelFragment) {
            this.fragment = (CancelFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_carpool_cancel);
        if(fragment==null){
            fragment = CancelFragment.newInstance(
                    getIntent().getStringExtra("KEY_TYPE"),
                    getIntent().getStringExtra("WAY_UUID"),
                    getIntent().getStringExtra("ORDER_UUID"),
                    getIntent().getIntExtra("TYPE_MODULE",0),
                    getIntent().getIntExtra("JOIN_STATUS",0),
                    getIntent().getDoubleExtra("ACTUAL_FARE",0));
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
