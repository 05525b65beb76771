package com.ellaria.gechuan.passenger.view.dialog;

import android.content.Context;

/**
 * The private-number notice (ConfirmDialog) under the name the carpool and express detail screens use.
 */
public class PrivacyNumberDialog extends ConfirmDialog {

    public PrivacyNumberDialog(Context context) {
        super(context);
    }
}
