/*
 * Hosts the invoice form. start() packs the billing type, amount and order ids into the intent.
 * onCreate passes them into a new InformationFragment placed in fragment_container, unless a
 * fragment is already attached. Enter and D-pad centre key events are swallowed before they reach
 * any view.
 */
package com.ellaria.gechuan.passenger.module.invoice.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;

/**
 * <p>发票填写页面</p>
 */
public class InformationActivity extends PortraitActivity {

    InformationFragment informationFragment;

    /**
     * These three extra keys must match the ones onCreate reads; a missing type later reads as 0
     * and a missing string as null.
     */
    public static void start(Context context, int type, String money, String orderIds) {
        Intent starter = new Intent(context, InformationActivity.class);
        starter.putExtra("BILLING_TYPE", type);
        starter.putExtra("MONEY", money);
        starter.putExtra("ORDER_IDS", orderIds);
        context.startActivity(starter);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Returning true consumes both the key-down and key-up events, so neither key
                // reaches the focused view.
                return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof InformationFragment) {
            // When the activity is recreated, the restored fragment attaches during super.onCreate
            // and sets this field, so onCreate does not add a second copy.
            informationFragment = (InformationFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        if (informationFragment == null) {
            informationFragment = InformationFragment.newInstance(getIntent().getIntExtra("BILLING_TYPE", 0),
                    getIntent().getStringExtra("MONEY"), getIntent().getStringExtra("ORDER_IDS"));
            addFragment(R.id.fragment_container, informationFragment);
        }
    }
}
