package com.ellaria.gechuan.view.dialog;

import android.content.Context;

/**
 * Shows the code that the receiver of a parcel gives the driver, large, with one button.
 */
public class ReceiptDialog extends ConfirmDialog {

    public interface OnButtonListener {
        void onClick(ReceiptDialog dialog);
    }

    public ReceiptDialog(Context context) {
        super(context);
        setTitle("收货码");
        message.setTextSize(28);
        message.setTextColor(ACCENT_COLOR);
    }

    public void setButton(String text, OnButtonListener listener) {
        setPositiveButton(text, dialog -> listener.onClick(this));
    }
}
