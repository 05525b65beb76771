/*
 * Hosts the cancel-reason screen: start passes an order id as the ORDER_ID extra, and onCreate
 * hands it to a single CancelOrderReasonFragment placed in fragment_container.
 */
package com.ellaria.gechuan.passenger.module.cancelorderreason;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;

public class CancelOrderReasonActivity extends PortraitActivity {

    CancelOrderReasonFragment fragment;

    /**
     * The extra key must match the one onCreate reads back; a null orderId is stored and passed on
     * as it is.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, CancelOrderReasonActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        context.startActivity(intent);
    }

    @Override public void onAttachFragment(Fragment newFragment) {
        super.onAttachFragment(newFragment);
        if (newFragment instanceof CancelOrderReasonFragment) {
            fragment = (CancelOrderReasonFragment) newFragment;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order_reason);
        String orderId = getIntent().getStringExtra("ORDER_ID");
        // When the fragment manager restores the fragment during super.onCreate, onAttachFragment
        // has already set the field, so this check keeps a second copy from being added.
        if (fragment == null) {
            this.addFragment(R.id.fragment_container, fragment = CancelOrderReasonFragment.newInstance(orderId));
        }
    }
}
