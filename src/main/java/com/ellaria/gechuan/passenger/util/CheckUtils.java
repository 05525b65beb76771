package com.ellaria.gechuan.passenger.util;

import android.widget.ImageView;

public class CheckUtils {

    /** Shows an expand arrow as checked (selected, turned over) or not. */
    public static void setChecked(ImageView view, boolean checked) {
        view.setSelected(checked);
        view.setRotation(checked ? 180 : 0);
    }
}
