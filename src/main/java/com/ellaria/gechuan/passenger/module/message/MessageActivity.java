/*
 * Hosts MessageFragment inside R.layout.activity_message; start launches the activity from any
 * Context.
 */
package com.ellaria.gechuan.passenger.module.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.PortraitActivity;

public class MessageActivity extends PortraitActivity {

    MessageFragment fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    /**
     * A fragment restored after the activity is recreated is attached during super.onCreate,
     * before the null check below. Capturing it here stops a second MessageFragment from being
     * added on top of it.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MessageFragment) {
            this.fragment = (MessageFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        // The field is null here only on a fresh start; in that case a new fragment is created and
        // added to R.id.fragment_container.
        if (fragment == null) {
            fragment = MessageFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
