package com.ellaria.gechuan.view.wheel.hh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.ellaria.gechuan.view.picker.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel over an adapter's items, on the platform's scrolling picker (which shows the
 * current item between its neighbours). Scrolling by the user tells the changing listeners;
 * setting the item from code does not.
 */
public class WheelView extends NumberPicker {
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldValue, newValue) -> {
            for (OnWheelChangedListener listener : listeners) {
                listener.onChanged(this, oldValue, newValue);
            }
        });
    }

    /** An empty adapter shows one blank item. */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        String[] texts = new String[Math.max(adapter.getItemsCount(), 1)];
        texts[0] = "";
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            texts[i] = adapter.getItemText(i);
        }
        // The old labels must go before the range shrinks or grows under them.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setWrapSelectorWheel(false);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    /** The platform wheel always shows three rows, the current one in the middle. */
    public void setVisibleItems(int count) {
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(Math.max(0, Math.min(index, getMaxValue())));
    }
}
