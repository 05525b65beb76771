/*
 * Shows a one-column wheel picker for choosing an item from a list of strings. The caller sets the
 * list and the preset index with setItems, and show loads them into the wheel. On confirm, a
 * non-empty list reports the chosen position and its label to the listener, and an empty list just
 * dismisses the picker.
 */
package com.ellaria.gechuan.passenger.view.dialog;

import android.content.Context;

import com.ellaria.gechuan.view.picker.WheelPicker;
import com.ellaria.gechuan.view.picker.WheelPicker.PickerConfig;
import com.ellaria.gechuan.view.picker.WheelPicker.PickerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @function: select a option.
 */
public class SinglePickerDialog {
    private WheelPicker picker;
    private int[] selectedIndex = new int[1];
    private List<String> items = new ArrayList<>();

    public SinglePickerDialog(Context context, String title, final OptionSelectListener listener) {
        PickerConfig config = new PickerConfig.PickerConfigBuilder(1, title)
                .build();
        PickerListener pickerListener = new PickerListener() {
            @Override
            public void onConfirm(int[] selectedValues) {
                // selectedValues[0] is used directly as an index into items, so the wheel must
                // hold the same list. The listener is called without a null check whenever the
                // list is non-empty.
                if (items.size() > 0)
                    listener.onItemSelected(selectedValues[0], items.get(selectedValues[0]));
                else
                    picker.dismiss();
            }

            @Override
            public void onChanged(int column, int value, WheelPicker wheel) {

            }

            @Override
            public void onCancel() {

            }
        };
        picker = new WheelPicker(context, config, pickerListener);
    }

    /**
     * The list replaces the current one, and selectedIndex becomes the preset position used by the
     * next show.
     */
    public SinglePickerDialog setItems(List<String> items, int selectedIndex) {
        if (this.items != null)
            this.items = items;
        this.selectedIndex[0] = selectedIndex;
        return this;
    }

    public SinglePickerDialog show() {
        // Items are pushed into the wheel at show time, so calls to setItems after show do not
        // change what is displayed.
        picker.setColumnItems(0, items, selectedIndex == null ? 0 : selectedIndex[0]);
        picker.show();
        return this;
    }

    public interface OptionSelectListener {
        void onItemSelected(int selectedIndex, String name);
    }
}
