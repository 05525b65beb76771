package com.ellaria.gechuan.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ellaria.gechuan.view.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A word for the driver: any of the offered tags plus a free remark. 确定 hands the dialog, the
 * remark and the ticked tags (in offered order) to the listener.
 */
public class MessageDialog extends BaseDialog {
    private final List<CheckBox> boxes = new ArrayList<>();
    private final EditText remark;
    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, String remark, ArrayList<String> tags);
    }

    public MessageDialog(Context context, String[] tags) {
        super(context);
        setTitle("给司机捎句话");
        message.setVisibility(View.GONE);
        for (String tag : tags) {
            CheckBox box = new CheckBox(context);
            box.setText(tag);
            boxes.add(box);
            addContent(box);
        }
        remark = new EditText(context);
        remark.setHint("其他要求（选填）");
        remark.setTextSize(14);
        addContent(remark);
        showButton(negative, "取消", v -> dismiss());
        showButton(positive, "确定", v -> {
            ArrayList<String> ticked = new ArrayList<>();
            for (CheckBox box : boxes) {
                if (box.isChecked()) ticked.add(box.getText().toString());
            }
            if (listener != null) listener.onConfirm(this, remark.getText().toString().trim(), ticked);
        });
    }

    /** Fills in the remark and ticks the tags chosen before. */
    public void setSelected(String text, List<String> tags) {
        remark.setText(text);
        for (CheckBox box : boxes) {
            box.setChecked(tags != null && tags.contains(box.getText().toString()));
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        show();
    }
}
