/*
 * Hosts the feedback screen in a portrait activity: start launches it, onCreate adds one
 * FeedbackFragment to the container, and Enter or D-pad center key events are consumed before any
 * view receives them.
 */
package com.ellaria.gechuan.passenger.module.custom.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;

public class FeedbackActivity extends PortraitActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, FeedbackActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // After a recreation, the restored fragment passes through onAttachFragment, which sets
        // this field, so this check stops a second copy from being added.
        if (fragment == null) {
            fragment = FeedbackFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            // Returning true consumes both key down and key up for these two codes, so no child
            // view, including the feedback text field, gets them.
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Set either in onCreate or by onAttachFragment.
     */
    FeedbackFragment fragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof FeedbackFragment) {
            this.fragment = (FeedbackFragment) fragment;
        }
    }
}
