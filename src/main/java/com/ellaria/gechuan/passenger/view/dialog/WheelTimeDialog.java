/*
 * init must run first: it sets earliest and creates the WheelPicker that setSelectedTime, show and
 * dismiss use. The three-entry indexes array is the shared state, one kept row per wheel. The
 * picker's change callback writes it and clears the wheels to its right. refresh rebuilds the row
 * lists from it, and timeAt and setSelectedTime convert between it and a time in millis. Hour and
 * slot rows count from firstHour and firstSlot, which are non-zero only on the earliest day.
 */
package com.ellaria.gechuan.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.ellaria.gechuan.utils.TimeFormatter;
import com.ellaria.gechuan.view.picker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Picks a booking time on three wheels (day, hour, ten-minute slot), from the earliest bookable
 * time (now plus the lead minutes, rounded up to ten minutes) over the given number of days.
 * With "now" offered, the first day row is 现在 and reports 0.
 */
public class WheelTimeDialog {
    private WheelPicker picker;
    private Calendar earliest;
    private boolean withNow;
    private int days;
    /**
     * Kept row of the day, hour and slot wheels, in that order; row 0 on the hour and slot wheels
     * means firstHour and firstSlot, not hour 0 and minute 0.
     */
    private final int[] indexes = new int[3];
    private OnTimeSelectedListener listener;

    public interface OnTimeSelectedListener {
        void onTimeSelected(Dialog dialog, long millis, String text);
    }

    public void init(Context context, long now, String title, int leadMinutes, boolean withNow, int days) {
        earliest = Calendar.getInstance();
        earliest.setTimeInMillis(now + leadMinutes * 60000L);
        earliest.set(Calendar.SECOND, 0);
        earliest.set(Calendar.MILLISECOND, 0);
        // Adds what is missing to the next multiple of ten. For example, now 14:07:35 plus 15 lead
        // minutes is 14:22:35, cut to 14:22, plus (10-2)%10 = 8 gives 14:30. A time already on
        // 14:30 adds (10-0)%10 = 0, and 23:55 rolls over to 00:00 of the next day.
        earliest.add(Calendar.MINUTE, (10 - earliest.get(Calendar.MINUTE) % 10) % 10);
        this.withNow = withNow;
        this.days = days;
        picker = new WheelPicker(context, new WheelPicker.PickerConfig.PickerConfigBuilder(3, title).build(),
                new WheelPicker.PickerListener() {
                    @Override
                    public void onConfirm(int[] selected) {
                        long time = timeAt();
                        // A 0 time for the 现在 row is shown by TimeFormatter.format as 现在; the
                        // picker itself is the dialog handed on.
                        if (listener != null) listener.onTimeSelected(picker, time, TimeFormatter.format(time));
                    }

                    @Override
                    public void onChanged(int column, int index, WheelPicker wheel) {
                        indexes[column] = index;
                        // The columns to the right start over from their first row.
                        for (int i = column + 1; i < 3; i++) indexes[i] = 0;
                        // A new day can change the first hour and slot, so the later wheels are
                        // rebuilt; for column 2 this is refresh(3), which does nothing.
                        refresh(column + 1);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        refresh(0);
    }

    private boolean isNow() {
        return withNow && indexes[0] == 0;
    }

    private int dayIndex() {
        // With 现在 offered, row 1 is the earliest day, and the 现在 row gives -1, which timeAt never
        // uses because it returns first.
        return indexes[0] - (withNow ? 1 : 0);
    }

    private int firstHour() {
        // With earliest 14:30, the hour wheel of the first day starts at 14点.
        return dayIndex() == 0 ? earliest.get(Calendar.HOUR_OF_DAY) : 0;
    }

    private int firstSlot() {
        // Only the first day's first hour starts late: with earliest 14:30 that slot wheel starts
        // at 30分, and on 15点 it starts at 00分 again.
        return dayIndex() == 0 && indexes[1] == 0 ? earliest.get(Calendar.MINUTE) / 10 : 0;
    }

    private long timeAt() {
        if (isNow()) return 0;
        Calendar time = (Calendar) earliest.clone();
        time.add(Calendar.DAY_OF_YEAR, dayIndex());
        time.set(Calendar.HOUR_OF_DAY, firstHour() + indexes[1]);
        // With earliest 14:30, day 0, hour row 1 and slot row 2: the hour is 14+1 = 15, firstSlot
        // is 0 because the hour row is not 0, and the minute is (0+2)*10, giving 15:20.
        time.set(Calendar.MINUTE, (firstSlot() + indexes[2]) * 10);
        return time.getTimeInMillis();
    }

    /** Rebuilds the wheels from the given column on, each at its kept index. */
    private void refresh(int from) {
        for (int column = from; column < 3; column++) {
            List<String> items = new ArrayList<>();
            if (column == 0) {
                if (withNow) items.add("现在");
                Calendar day = (Calendar) earliest.clone();
                // The labels start from the earliest day, so when rounding crossed midnight the
                // first label is already the next day.
                for (int d = 0; d < days; d++, day.add(Calendar.DAY_OF_YEAR, 1)) {
                    items.add(TimeFormatter.formatDay(day.getTimeInMillis()));
                }
            } else if (isNow()) {
                // In 现在 mode the hour and slot wheels hold a single blank row.
                items.add("");
            } else if (column == 1) {
                for (int h = firstHour(); h < 24; h++) items.add(h + "点");
            } else {
                for (int s = firstSlot(); s < 6; s++) items.add(String.format(Locale.CHINA, "%02d分", s * 10));
            }
            // Keeps the old row where it still exists. For example, row 4 (40分 on a later hour)
            // becomes row 2 (50分) when the earliest hour's slots are only 30, 40 and 50.
            indexes[column] = Math.min(indexes[column], items.size() - 1);
            picker.setColumnItems(column, items, indexes[column]);
        }
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    /** Turns the wheels to a time chosen before; 0 (or a time out of range) goes back to the first rows. */
    public void setSelectedTime(long millis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        Calendar first = (Calendar) earliest.clone();
        int day = 0;
        while (day < days && (first.get(Calendar.YEAR) != time.get(Calendar.YEAR)
                || first.get(Calendar.DAY_OF_YEAR) != time.get(Calendar.DAY_OF_YEAR))) {
            first.add(Calendar.DAY_OF_YEAR, 1);
            day++;
        }
        // A time of 0, one before the earliest time, or one on no listed day falls back to the
        // first rows, which is 现在 when it is offered.
        if (millis < earliest.getTimeInMillis() || day == days) {
            indexes[0] = indexes[1] = indexes[2] = 0;
        } else {
            // The order is needed: firstHour reads indexes[0] and firstSlot reads indexes[1], so
            // each is set before the next offset is taken. With earliest 14:30, 15:20 on day 0
            // gives hour row 15-14 = 1 and slot row 2-0 = 2.
            indexes[0] = day + (withNow ? 1 : 0);
            indexes[1] = time.get(Calendar.HOUR_OF_DAY) - firstHour();
            indexes[2] = time.get(Calendar.MINUTE) / 10 - firstSlot();
        }
        refresh(0);
    }

    public void show() {
        picker.show();
    }

    public void dismiss() {
        picker.dismiss();
    }
}
