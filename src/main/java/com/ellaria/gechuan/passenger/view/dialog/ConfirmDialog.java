package com.ellaria.gechuan.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Shown before the first call to a driver: the call goes through the platform's private number.
 * Whether the passenger closes it with its button or with back, the listener gets it and places
 * the call.
 */
public class ConfirmDialog extends com.ellaria.gechuan.view.dialog.ConfirmDialog {
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClose(Dialog dialog);
    }

    public ConfirmDialog(Context context) {
        super(context);
        setTitle("隐私号码保护");
        setMessage("为保护您的隐私，本次通话将通过平台隐私号码接通，双方都不会看到对方的真实号码。");
        setPositiveButton("我知道了", dialog -> {
            dismiss();
            notifyListener();
        });
        super.setOnCancelListener(dialog -> notifyListener());
    }

    private void notifyListener() {
        if (listener != null) listener.onClose(this);
    }

    public void setOnConfirmListener(OnCloseListener listener) {
        this.listener = listener;
    }

    public void setConfirmListener(OnCloseListener listener) {
        setOnConfirmListener(listener);
    }

    public void setOnCancelListener(OnCloseListener listener) {
        setOnConfirmListener(listener);
    }

    public void setOnCancel(OnCloseListener listener) {
        setOnConfirmListener(listener);
    }

    public void setOnCallListener(OnCloseListener listener) {
        setOnConfirmListener(listener);
    }
}
