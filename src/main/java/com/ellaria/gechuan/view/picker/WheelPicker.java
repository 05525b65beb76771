/*
 * The constructor builds on BaseDialog's plain card. It hides the message, puts a row of
 * config.columns equal-width WheelViews above the buttons, and wires both buttons. Each wheel's
 * change listener carries its column index. A column shows its items only after setColumnItems
 * fills it. PickerListener's default methods forward onConfirm to onSelected and onChanged to
 * onWheelChanged, so an implementer may override either name.
 */
package com.ellaria.gechuan.view.picker;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ellaria.gechuan.view.dialog.BaseDialog;
import com.ellaria.gechuan.view.picker.adapter.ArrayWheelAdapter;
import com.ellaria.gechuan.view.wheel.hh.WheelView;

import java.util.List;

/**
 * A dialog of side-by-side wheels, one per column, under a title. Scrolling a wheel reports the
 * column and its new index; 确定 closes the dialog and reports the index of every column,
 * 取消 closes it and reports the cancel.
 */
public class WheelPicker extends BaseDialog {
    private final WheelView[] wheels;

    public static class PickerConfig {
        final int columns;
        final String title;

        PickerConfig(int columns, String title) {
            this.columns = columns;
            this.title = title;
        }

        /**
         * Holds the two values and hands them to PickerConfig's package-private constructor.
         */
        public static class PickerConfigBuilder {
            private final int columns;
            private final String title;

            public PickerConfigBuilder(int columns, String title) {
                this.columns = columns;
                this.title = title;
            }

            public PickerConfig build() {
                return new PickerConfig(columns, title);
            }
        }
    }

    /** onSelected and onWheelChanged are the other names the dialogs give these events. */
    public interface PickerListener {
        /**
         * Overriding onConfirm replaces the forwarding, so onSelected is then not called.
         */
        default void onConfirm(int[] selectedIndexes) {
            onSelected(selectedIndexes);
        }

        default void onSelected(int[] selectedIndexes) {
        }

        /**
         * Same forwarding as onConfirm: overriding onChanged means onWheelChanged is not called.
         */
        default void onChanged(int column, int index, WheelPicker picker) {
            onWheelChanged(column, index, picker);
        }

        default void onWheelChanged(int column, int index, WheelPicker picker) {
        }

        /**
         * The only abstract method, so a lambda implementing PickerListener is its cancel handler.
         */
        void onCancel();
    }

    public WheelPicker(Context context, PickerConfig config, PickerListener listener) {
        super(context);
        setTitle(config.title);
        message.setVisibility(View.GONE);
        LinearLayout row = new LinearLayout(context);
        // One wheel per column; zero columns gives no wheels and an empty array on confirm.
        wheels = new WheelView[config.columns];
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            wheels[i] = new WheelView(context);
            // column is captured per wheel so the listener learns which wheel moved; the wheel's
            // old index is dropped.
            wheels[i].addChangingListener((wheel, oldIndex, newIndex) -> listener.onChanged(column, newIndex, this));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // addContent inserts before the button row, the card's last child, so the wheels sit
        // between the title and the buttons.
        addContent(row);
        showButton(negative, "取消", v -> {
            // Both buttons call dismiss directly before the callback, so no exit animation set on
            // the dialog is played.
            dismiss();
            listener.onCancel();
        });
        showButton(positive, "确定", v -> {
            // Read at tap time, one index per column in column order: with the wheels at 2 and 0,
            // the listener gets [2, 0].
            int[] indexes = new int[wheels.length];
            for (int i = 0; i < wheels.length; i++) {
                indexes[i] = wheels[i].getCurrentItem();
            }
            dismiss();
            listener.onConfirm(indexes);
        });
    }

    public void setColumnItems(int column, List<String> items, int selectedIndex) {
        // column must lie in 0 to columns - 1, or the array access throws.
        wheels[column].setViewAdapter(new ArrayWheelAdapter<>(getContext(), items.toArray(new String[0])));
        // setCurrentItem clamps to the new range, so an index past the end selects the last item
        // and a negative one selects the first.
        wheels[column].setCurrentItem(selectedIndex);
    }
}
