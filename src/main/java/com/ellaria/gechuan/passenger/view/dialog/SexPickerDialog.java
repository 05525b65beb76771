package com.ellaria.gechuan.passenger.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellaria.gechuan.view.dialog.BaseDialog;

/**
 * Picks 男 (gender 1) or 女 (gender 2); the current one is marked. A choice closes the dialog
 * and runs its listener.
 */
public class SexPickerDialog extends BaseDialog {
    private final TextView male;
    private final TextView female;
    private Runnable onMale, onFemale;

    public SexPickerDialog(Context context) {
        super(context);
        setTitle("选择性别");
        message.setVisibility(View.GONE);
        male = addOption("男", v -> choose(onMale));
        female = addOption("女", v -> choose(onFemale));
        showButton(negative, "取消", v -> dismiss());
    }

    /** The options are built in the constructor; nothing more to set up. */
    public void init() {
    }

    public void setGender(int gender) {
        male.setTextColor(gender == 1 ? ACCENT_COLOR : TEXT_COLOR);
        female.setTextColor(gender == 2 ? ACCENT_COLOR : TEXT_COLOR);
    }

    public void setOnMaleListener(Runnable listener) {
        onMale = listener;
    }

    public void setOnFemaleListener(Runnable listener) {
        onFemale = listener;
    }

    private void choose(Runnable listener) {
        dismiss();
        if (listener != null) listener.run();
    }
}
