package com.ellaria.gechuan.passenger.view.dialog;

import android.content.Context;

import com.ellaria.gechuan.view.dialog.BaseDialog;

/**
 * Shows a carpool line (origin—destination) and its expected ride time; 确定 hands the dialog to
 * the listener.
 */
public class RouteConfirmDialog extends BaseDialog {
    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm(BaseDialog dialog);
    }

    public RouteConfirmDialog(Context context, String route, String duration) {
        super(context);
        setTitle(route);
        message.setText("预计行程用时 " + duration);
        showButton(positive, "确定", v -> {
            if (listener != null) listener.onConfirm(this);
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
