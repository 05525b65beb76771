package com.ellaria.gechuan.passenger.view.dialog;

import android.content.Context;

/**
 * The goods pick-up time picker: the date-and-time picker under the name and call that the
 * goods screen uses.
 */
public class TimePickerDialog extends DateTimePickerDialog {

    public TimePickerDialog(Context context, String title, long minValue, DateTimeSelectListener listener) {
        super(context, title, minValue, listener);
    }

    public void showDialog() {
        show();
    }
}
