/*
 * Lets the user pick a date and time from three wheel columns: a day, an hour and a ten-minute
 * slot. The earliest pickable moment is now rounded up to a ten-minute mark plus twenty minutes.
 * The constructor works out that start, presets the selection from minValue and fills every
 * column. onChanged stores the new value and rebuilds the columns after it, because their ranges
 * depend on the earlier choices. The wheel reports positions, while selectedValues keeps absolute
 * values, and toAbsoluteValue converts one to the other. Confirming reports epoch milliseconds.
 */
package com.ellaria.gechuan.passenger.view.dialog;

import android.content.Context;

import com.ellaria.gechuan.view.picker.WheelPicker;
import com.ellaria.gechuan.view.picker.WheelPicker.PickerConfig;
import com.ellaria.gechuan.view.picker.WheelPicker.PickerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @function: select date and time, the earliest selectable time is the current time
 * rounded up to ten minutes plus twenty minutes
 */
public class DateTimePickerDialog {
    private WheelPicker picker;
    private Calendar now;
    /**
     * 0 when the earliest start is today, 1 when rounding has pushed it into the next day.
     */
    private int startDayOffset = 0;
    private List<String> dayItems;
    private List<String> hourItems;
    private List<String> minuteItems;
    /**
     * The earliest hour on the start day. startMinuteSlot is the earliest ten-minute slot (0 to 5)
     * within that hour.
     */
    private int startHour;
    private int startMinuteSlot;
    /**
     * Absolute values: day offset from today, hour 0 to 23, and minute slot 0 to 5.
     * toAbsoluteValue and refreshColumn both read these.
     */
    private int[] selectedValues = new int[3];

    public DateTimePickerDialog(Context context, String title, long minValue, final DateTimeSelectListener listener) {
        PickerConfig config = new PickerConfig.PickerConfigBuilder(3, title).build();
        PickerListener pickerListener = new PickerListener() {
            @Override
            public void onConfirm(int[] selectedValues) {
                if (listener != null) {
                    // The parameter holds wheel positions, not the field's absolute values. With a
                    // start of 15:30 today, positions {0,2,1} become day 0, hour 17 and slot 1,
                    // which gives 17:10 with seconds and milliseconds cleared.
                    Calendar calendar = (Calendar) now.clone();
                    calendar.add(Calendar.DAY_OF_YEAR, toAbsoluteValue(0, selectedValues[0]));
                    calendar.set(Calendar.HOUR_OF_DAY, toAbsoluteValue(1, selectedValues[1]));
                    calendar.set(Calendar.MINUTE, toAbsoluteValue(2, selectedValues[2]) * 10);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    listener.onDateTimeSelected(calendar.getTimeInMillis());
                }
            }

            @Override
            public void onChanged(int column, int value, WheelPicker wheel) {
                // Later columns are rebuilt because a change of day or hour can widen or narrow
                // their ranges.
                selectedValues[column] = toAbsoluteValue(column, value);
                for (int i = column + 1; i < 3; i++) refreshColumn(i);
            }

            @Override
            public void onCancel() {

            }
        };
        picker = new WheelPicker(context, config, pickerListener);

        now = Calendar.getInstance();
        // 当前时间向上取整到10分钟后再加20分钟
        Date date = new Date(System.currentTimeMillis());
        // Counts whole ten-minute blocks and rounds any remainder up. At 14:37 this gives 4, and
        // setMinutes(60) rolls over to 15:00. At 14:40 it also gives 4, so the result is 15:00.
        int hour = date.getMinutes() / 10 + (date.getMinutes() % 10 == 0 ? 0 : 1);
        date.setMinutes((hour + 2) * 10);
        long minStartDate = date.getTime();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(minStartDate);
        // For example 23:45 rounds to slot 5, and setMinutes(70) rolls over to 00:10 on the next
        // day. The days of the month then differ, and startDayOffset becomes 1.
        if (now.get(Calendar.DAY_OF_MONTH) != startCalendar.get(Calendar.DAY_OF_MONTH)) // 判断是否越天
            ++startDayOffset;
        startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
        startMinuteSlot = startCalendar.get(Calendar.MINUTE) / 10;

        // The preset uses whichever is later, minValue or the computed earliest start.
        if (minStartDate > minValue)
            minValue = minStartDate;
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTimeInMillis(minValue);
        // The day is derived from the weekday difference modulo 7. A Friday (6) against a
        // Wednesday (4) gives 2, and the same weekday gives 0, so the value is only meaningful
        // within a week of now.
        selectedValues[0] = (7 + (minCalendar.get(Calendar.DAY_OF_WEEK) - now.get(Calendar.DAY_OF_WEEK))) % 7;
        selectedValues[1] = minCalendar.get(Calendar.HOUR_OF_DAY);
        selectedValues[2] = minCalendar.get(Calendar.MINUTE) / 10;

        dayItems = new ArrayList<>();
        hourItems = new ArrayList<>();
        minuteItems = new ArrayList<>();
        refreshColumn(0);
        refreshColumn(1);
        refreshColumn(2);
    }

    /**
     * Adds the offset that the column's first row stands for. The hour and minute offsets apply
     * only while the start day, or the start day and start hour, are selected. With startHour 15,
     * hour position 2 gives 17 on the start day but 2 on a later day.
     */
    private int toAbsoluteValue(int column, int index) {
        switch (column) {
            case 0:
                return index + startDayOffset;
            case 1:
                return index + (selectedValues[0] == startDayOffset ? startHour : 0);
            case 2:
                return index + (selectedValues[0] == startDayOffset && selectedValues[1] == startHour ? startMinuteSlot : 0);
            default:
                return 0;
        }
    }

    /**
     * Each branch compares the list size with the expected range and skips rebuilding when it
     * already matches. This keeps the wheel's current items during repeated onChanged calls.
     */
    private void refreshColumn(int column) {
        switch (column) {
            case 0:
                if (startDayOffset == 1 && dayItems.size() != 2) {
                    dayItems.clear();
                    dayItems.add("明天");
                    dayItems.add("后天");
                } else if (dayItems.size() != 3) {
                    dayItems.clear();
                    dayItems.add("今天");
                    dayItems.add("明天");
                    dayItems.add("后天");
                }
                // The wheel position is the absolute day minus startDayOffset, clamped at 0.
                picker.setColumnItems(0, dayItems, Math.max(selectedValues[0] - startDayOffset, 0));
                break;
            case 1:
                // For example startHour 15 gives 9 rows, 15点 to 23点, on the start day. A later day
                // gets all 24 hours.
                int size = 24 - startHour;
                if (selectedValues[0] > startDayOffset) {
                    if (hourItems.size() == 24) break;
                    hourItems.clear();
                    for (int i = 0; i < 24; i++)
                        hourItems.add(i + "点");
                    picker.setColumnItems(1, hourItems, selectedValues[1]);
                } else {
                    if (hourItems.size() == size) break;
                    hourItems.clear();
                    for (int i = startHour; i < 24; i++)
                        hourItems.add(i + "点");
                    // Raises a preset hour that lies before the start up to startHour, so that
                    // toAbsoluteValue and the minute column see a reachable hour.
                    selectedValues[1] = Math.max(selectedValues[1], startHour);
                    picker.setColumnItems(1, hourItems, Math.max(selectedValues[1] - startHour, 0));
                }
                break;
            case 2:
                // For example startMinuteSlot 3 gives the rows 30分, 40分 and 50分 while the start
                // day and start hour are selected. Any later hour or day gets all six slots.
                size = 6 - startMinuteSlot;
                if (selectedValues[0] > startDayOffset || selectedValues[1] > startHour) {
                    if (minuteItems.size() == 6) break;
                    minuteItems.clear();
                    for (int i = 0; i < 6; i++)
                        minuteItems.add(i + "0分");
                    picker.setColumnItems(2, minuteItems, selectedValues[2]);
                } else {
                    if (minuteItems.size() == size) break;
                    minuteItems.clear();
                    for (int i = startMinuteSlot; i < 6; i++)
                        minuteItems.add(i + "0分");
                    picker.setColumnItems(2, minuteItems, Math.max(selectedValues[2] - startMinuteSlot, 0));
                }
                break;
        }
    }

    public void show() {
        picker.show();
    }

    public interface DateTimeSelectListener {
        void onDateTimeSelected(long timestamp);
    }
}
