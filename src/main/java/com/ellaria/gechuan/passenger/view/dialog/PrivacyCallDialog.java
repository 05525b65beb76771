package com.ellaria.gechuan.passenger.view.dialog;

import android.content.Context;

/**
 * The private-number notice (ConfirmDialog) under the name the special car detail screens use.
 */
public class PrivacyCallDialog extends ConfirmDialog {

    public PrivacyCallDialog(Context context) {
        super(context);
    }
}
