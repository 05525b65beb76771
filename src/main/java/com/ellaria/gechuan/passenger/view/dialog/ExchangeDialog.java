/*
 * Shows a modal message with an icon and a single confirm button. create() builds the Dialog and
 * wires the button, so it must run before show(). Touches outside the dialog do not close it. A
 * button tap closes the dialog first and then calls the optional ExchangeListener.
 */
package com.ellaria.gechuan.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellaria.gechuan.passenger.R;

public class ExchangeDialog {
    private ImageView icon;
    private TextView messageView;
    private TextView confirmButton;
    private Context context;
    private Dialog dialog;
    private ExchangeListener listener;

    public ExchangeDialog(Context context) {
        this.context = context;
    }

    public ExchangeDialog create(int titleIcon, String typeTitle) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange, null);
        dialog = new Dialog(context, R.style.CustomizeDialog);
        dialog.setContentView(view);
        // Keeps the dialog open when the user taps outside it, so the confirm button closes it.
        dialog.setCanceledOnTouchOutside(false);

        icon = (ImageView) dialog.findViewById(R.id.img_exchange);
        messageView = (TextView) dialog.findViewById(R.id.tv_exchange);
        confirmButton = (TextView) dialog.findViewById(R.id.btn_exchange);

        // titleIcon must be a drawable resource id; it is applied as the image view's background.
        icon.setBackgroundResource(titleIcon);
        messageView.setText(typeTitle);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The listener is read at click time, so it can be set after create.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        return this;
    }

    public ExchangeDialog setOnConfirmListener(ExchangeListener onConfirmListener) {
        this.listener = onConfirmListener;
        return this;
    }

    public ExchangeDialog show() {
        // dialog is null until create runs.
        dialog.show();
        return this;
    }

    public interface ExchangeListener {
        void onConfirm();
    }
}
