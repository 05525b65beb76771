/*
 * Hosts a PassengerFragment in activity_passenger, copying the "KEY_TYPE" and "memberInfo" extras
 * of its starting intent into the fragment's arguments. The three start methods differ only in
 * which extras they set; start() sets neither, so the fragment gets null type and falls to its
 * default history mode. The activity keeps a reference to the fragment to forward activity
 * results, and consumes Enter and D-pad center key events.
 */
package com.ellaria.gechuan.passenger.module.passenger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.module.vo.MemberInfoVO;

public class PassengerActivity extends PortraitActivity {

    /**
     * Set by onAttachFragment or onCreate; used to forward activity results.
     */
    private PassengerFragment fragment;

    public static void startWithMember(Context context, String passengerType, MemberInfoVO member) {
        Intent starter = new Intent(context, PassengerActivity.class);
        starter.putExtra("KEY_TYPE", passengerType);
        starter.putExtra("memberInfo", member);
        context.startActivity(starter);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PassengerActivity.class);
        context.startActivity(starter);
    }

    public static void startWithType(Context context, String passengerType) {
        Intent starter = new Intent(context, PassengerActivity.class);
        starter.putExtra("KEY_TYPE", passengerType);
        context.startActivity(starter);
    }

    /**
     * Returning true consumes these keys, so no view, including the text fields, ever receives
     * Enter or D-pad center.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the fragment can handle the contact picker's result under request code 1.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // After recreation the restored fragment attaches during super.onCreate and sets this
        // field, so the null check in onCreate avoids adding a second fragment.
        if (fragment instanceof PassengerFragment) {
            this.fragment = (PassengerFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger);
        if (fragment == null) {
            fragment = PassengerFragment.newInstance(
                    getIntent().getStringExtra("KEY_TYPE"),
                    getIntent().getParcelableExtra("memberInfo"));
            // Only reached on a first launch, when no fragment was restored.
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
