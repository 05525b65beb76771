/*
 * Hosts a single SendWordFragment and passes the ServiceType it was started with through to the
 * fragment under the same "CAR_TYPE" key.
 */
package com.ellaria.gechuan.passenger.module.sendword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.constant.ServiceType;

public class SendWordActivity extends PortraitActivity {

    SendWordFragment fragment;

    /**
     * carType travels as a Serializable extra and is read back in onCreate.
     */
    public static void start(Context context, ServiceType carType) {
        Intent intent = new Intent(context, SendWordActivity.class);
        intent.putExtra("CAR_TYPE", carType);
        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // When the activity is recreated, restored fragments are attached during super.onCreate.
        // This records the existing fragment before the null check below, so no second copy is
        // added.
        if (fragment instanceof SendWordFragment) {
            this.fragment = (SendWordFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendword);
        if (fragment == null) {
            fragment = SendWordFragment.newInstance((ServiceType) getIntent().getSerializableExtra("CAR_TYPE"));
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
