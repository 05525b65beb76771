/*
 * Builds a parcel-details form inside the base dialog: one labelled, sideways-scrolling radio
 * group each for type, weight and volume, filled from the given tag lists, then a remark field.
 * Each radio button carries its tag's code as its view tag, so a checked button gives both the
 * shown name and the code. setSelectedTags checks earlier choices by code, and confirm reads the
 * checked button of each group. Confirm does not dismiss the dialog itself; the listener receives
 * the dialog.
 */
package com.ellaria.gechuan.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ellaria.gechuan.passenger.data.entity.GoodsMsgTagEntity;
import com.ellaria.gechuan.utils.ToastUtils;
import com.ellaria.gechuan.view.dialog.BaseDialog;

import java.util.List;

/**
 * What a parcel is: one type, one weight and one volume from the offered tags, and a remark.
 * 确定 needs all three and hands the dialog, the three names, the three codes and the remark to
 * the listener.
 */
public class InfoInputDialog extends BaseDialog {
    private final RadioGroup types, weights, volumes;
    private final EditText remark;
    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, String type, String weight, String volume,
                       String typeCode, String weightCode, String volumeCode, String remark);
    }

    public InfoInputDialog(Context context, List<GoodsMsgTagEntity.ParcelTagBean> typeTags,
                           List<GoodsMsgTagEntity.ParcelTagBean> weightTags,
                           List<GoodsMsgTagEntity.ParcelVolumeTagBean> volumeTags, String remarkText) {
        super(context);
        setTitle("物品信息");
        message.setVisibility(View.GONE);
        types = group("物品类型");
        // An empty tag list leaves its group with no buttons, so 确定 can never get past the check
        // in confirm.
        for (GoodsMsgTagEntity.ParcelTagBean tag : typeTags) option(types, tag.getName(), tag.getCode());
        weights = group("物品重量");
        for (GoodsMsgTagEntity.ParcelTagBean tag : weightTags) option(weights, tag.getName(), tag.getCode());
        volumes = group("物品体积");
        for (GoodsMsgTagEntity.ParcelVolumeTagBean tag : volumeTags) option(volumes, tag.getName(), tag.getCode());
        remark = new EditText(context);
        remark.setHint("备注（选填）");
        remark.setTextSize(14);
        // Prefills the remark with the earlier text, so reopening the form keeps what was typed.
        remark.setText(remarkText);
        addContent(remark);
        showButton(negative, "取消", v -> dismiss());
        showButton(positive, "确定", v -> confirm());
    }

    private RadioGroup group(String label) {
        TextView title = text(14, MINOR_COLOR);
        title.setText(label);
        addContent(title);
        RadioGroup group = new RadioGroup(getContext());
        group.setOrientation(RadioGroup.HORIZONTAL);
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        // The group sits in a horizontal scroll, so a row of tags wider than the dialog scrolls
        // sideways.
        scroll.addView(group);
        addContent(scroll);
        return group;
    }

    private void option(RadioGroup group, String name, String code) {
        RadioButton button = new RadioButton(getContext());
        button.setText(name);
        // The code rides on the button's tag, and confirm and select read it back from there;
        // confirm casts it back to String.
        button.setTag(code);
        group.addView(button);
    }

    private RadioButton checked(RadioGroup group) {
        // getCheckedRadioButtonId returns NO_ID when nothing in the group is checked; otherwise
        // findViewById turns the id into the button.
        return group.getCheckedRadioButtonId() == View.NO_ID ? null : group.findViewById(group.getCheckedRadioButtonId());
    }

    private void confirm() {
        RadioButton type = checked(types), weight = checked(weights), volume = checked(volumes);
        // All three groups must have a choice; with any one missing, the toast shows and the
        // listener is not called.
        if (type == null || weight == null || volume == null) {
            ToastUtils.getInstance().show("请选择物品类型、重量和体积");
            return;
        }
        if (listener != null) {
            listener.onConfirm(this, type.getText().toString(), weight.getText().toString(), volume.getText().toString(),
                    (String) type.getTag(), (String) weight.getTag(), (String) volume.getTag(), remark.getText().toString().trim());
        }
    }

    /** The options are built in the constructor; nothing more to set up. */
    public void initView() {
    }

    /** Checks the options whose codes were chosen before. */
    public void setSelectedTags(String typeCode, String weightCode, String volumeCode) {
        select(types, typeCode);
        select(weights, weightCode);
        select(volumes, volumeCode);
    }

    private void select(RadioGroup group, String code) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View option = group.getChildAt(i);
            // A null code, or one that matches no tag, leaves the group's current choice as it is.
            if (code != null && code.equals(option.getTag())) {
                // A RadioGroup gives a generated id to any button added without one, which check
                // relies on; checking one button unchecks the group's other buttons.
                group.check(option.getId());
            }
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        show();
    }
}
