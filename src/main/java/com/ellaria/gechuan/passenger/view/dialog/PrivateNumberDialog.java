package com.ellaria.gechuan.passenger.view.dialog;

import android.content.Context;

/**
 * The private-number notice (ConfirmDialog) under the name the taxi detail screens use.
 */
public class PrivateNumberDialog extends ConfirmDialog {

    public PrivateNumberDialog(Context context) {
        super(context);
    }
}
