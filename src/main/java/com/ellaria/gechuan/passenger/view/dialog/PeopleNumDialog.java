package com.ellaria.gechuan.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellaria.gechuan.view.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks how many seats (1 to max) a carpool ride takes. A count hands the dialog and the count
 * to the confirm listener, which closes it; cancelling (取消 or back) tells the close listener.
 */
public class PeopleNumDialog extends BaseDialog {
    private final List<TextView> options = new ArrayList<>();
    private OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, int peopleNum);
    }

    public interface OnCloseListener {
        void onClose(Dialog dialog);
    }

    public PeopleNumDialog(Context context, int max) {
        super(context);
        setTitle("选择乘车人数");
        message.setVisibility(View.GONE);
        for (int i = 1; i <= max; i++) {
            final int count = i;
            options.add(addOption(i + "人", v -> {
                if (confirmListener != null) confirmListener.onConfirm(this, count);
            }));
        }
        showButton(negative, "取消", v -> cancel());
    }

    /** Marks the current count. */
    public void setPeopleNum(int peopleNum) {
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setTextColor(i + 1 == peopleNum ? ACCENT_COLOR : TEXT_COLOR);
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        setOnCancelListener(dialog -> listener.onClose(this));
    }
}
