package com.ellaria.gechuan.view.wheel.hh;

/**
 * Told when the user scrolls a wheel to another item.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
