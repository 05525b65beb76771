/*
 * Lets the user pick either an immediate trip or a scheduled time, using three wheel columns: day,
 * hour and ten-minute slot. Scheduled times start no earlier than now rounded up to a ten-minute
 * mark plus twenty minutes. On the first day row the hour column begins with an extra 立即 row, and
 * choosing it reports 0 instead of a timestamp. selectedValues keeps absolute values and
 * selectedRaw keeps wheel positions. Both are updated in onChanged and drive refreshColumn, which
 * rebuilds the columns after the one that changed.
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
 * @function: select schedule time.
 */
public class ScheduleTimePickerDialog {
    /**
     * Wheel positions as last reported by onChanged. refreshColumn reads them to decide whether
     * the leading 立即 row and the blank minute row exist.
     */
    private int[] selectedRaw = new int[3];
    private WheelPicker picker;
    private Calendar now;
    private int startDayOffset = 0;
    private List<String> dayItems;
    private List<String> hourItems;
    private List<String> minuteItems;
    private int startHour;
    private int startMinuteSlot;
    private int[] selectedValues = new int[3];

    public ScheduleTimePickerDialog(Context context, String title, long minValue, final ScheduleTimeSelectListener listener) {
        PickerConfig config = new PickerConfig.PickerConfigBuilder(3, title).build();
        PickerListener pickerListener = new PickerListener() {
            @Override
            public void onConfirm(int[] selectedValues) {
                if (listener != null) {
                    // Positions 0 and 0 mean the first day together with the 立即 row, so the
                    // listener gets 0 as the "now" marker.
                    if (selectedValues[0] == 0 && selectedValues[1] == 0) {
                        listener.onScheduleSelected(0);
                    } else {
                        Calendar calendar = (Calendar) now.clone();
                        common.util.log.Logger.error(toAbsoluteValue(1, selectedValues[1]));
                        common.util.log.Logger.error(toAbsoluteValue(2, selectedValues[2]) * 10);
                        // Otherwise now is shifted by the chosen day and given the chosen hour and
                        // minute. Seconds and milliseconds keep the values taken from now.
                        calendar.add(Calendar.DAY_OF_YEAR, toAbsoluteValue(0, selectedValues[0]));
                        calendar.set(Calendar.HOUR_OF_DAY, toAbsoluteValue(1, selectedValues[1]));
                        calendar.set(Calendar.MINUTE, toAbsoluteValue(2, selectedValues[2]) * 10);
                        listener.onScheduleSelected(calendar.getTimeInMillis());
                    }
                }
            }

            @Override
            public void onChanged(int column, int value, WheelPicker wheel) {
                selectedValues[column] = toAbsoluteValue(column, value);
                selectedRaw[column] = value;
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
        // Same rounding as the date-time picker: 14:37 gives 4 blocks, and setMinutes(60) rolls
        // over to 15:00.
        int hour = date.getMinutes() / 10 + (date.getMinutes() % 10 == 0 ? 0 : 1);
        date.setMinutes((hour + 2) * 10);
        long minStartDate = date.getTime();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(minStartDate);
        if (now.get(Calendar.DAY_OF_MONTH) != startCalendar.get(Calendar.DAY_OF_MONTH)) // 判断是否越天
            ++startDayOffset;
        startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
        startMinuteSlot = startCalendar.get(Calendar.MINUTE) / 10;
        // A minValue of 0 means no earlier choice exists, so every column starts at position 0,
        // which is the 立即 row. Any other value is raised to the earliest start if it falls before
        // it.
        if (minValue != 0 && minValue < minStartDate)
            minValue = minStartDate;
        if (minValue != 0) {
            Calendar minCalendar = Calendar.getInstance();
            minCalendar.setTimeInMillis(minValue);
            // The day comes from the weekday difference modulo 7. Friday (6) against Wednesday (4)
            // gives 2.
            selectedValues[0] = (7 + (minCalendar.get(Calendar.DAY_OF_WEEK) - now.get(Calendar.DAY_OF_WEEK))) % 7;
            selectedValues[1] = minCalendar.get(Calendar.HOUR_OF_DAY);
            selectedValues[2] = minCalendar.get(Calendar.MINUTE) / 10;
        } else {
            selectedValues[0] = 0;
            selectedValues[1] = 0;
            selectedValues[2] = 0;
        }
        dayItems = new ArrayList<>();
        hourItems = new ArrayList<>();
        minuteItems = new ArrayList<>();
        refreshColumn(0);
        refreshColumn(1);
        refreshColumn(2);
    }

    private int toAbsoluteValue(int column, int index) {
        switch (column) {
            case 0:
                return index + startDayOffset;
            case 1:
                // On the start day, hour row 0 is 立即, so the offset is one less than startHour.
                // With startHour 15, index 1 gives 15, and index 0 gives 14, which the minute
                // column treats as the 立即 row.
                return index + (selectedValues[0] == startDayOffset ? startHour - 1 : 0);
            case 2:
                return index + (selectedValues[0] == startDayOffset && selectedValues[1] == startHour ? startMinuteSlot : 0);
            default:
                return 0;
        }
    }

    private void refreshColumn(int column) {
        switch (column) {
            case 0:
                if (dayItems.size() != 3) {
                    dayItems.clear();
                    // The three labels start at startDayOffset. Offset 0 lists 今天, 明天 and 后天,
                    // while offset 1 starts at 明天 and ends at 大后天.
                    String[] dayNames = {"今天", "明天", "后天", "大后天"};
                    for (int i = startDayOffset; i < startDayOffset + 3; i++)
                        dayItems.add(dayNames[i]);
                }
                picker.setColumnItems(0, dayItems, Math.max(selectedValues[0] - startDayOffset, 0));
                break;
            case 1:
                int size = 24 - startHour;
                if (selectedValues[0] > startDayOffset) {
                    // The first-row test tells a plain 24-hour list apart from one that starts
                    // with 立即.
                    if (hourItems.size() == 24 && "0点".equals(hourItems.get(0))) break;
                    hourItems.clear();
                    if (selectedRaw[0] == 0)
                        hourItems.add("立即");
                    for (int i = 0; i < 24; i++)
                        hourItems.add(i + "点");
                    picker.setColumnItems(1, hourItems, selectedValues[1]);
                } else {
                    if (hourItems.size() != size) {
                        hourItems.clear();
                        if (selectedRaw[0] == 0)
                            hourItems.add("立即");
                        for (int i = startHour; i < 24; i++)
                            hourItems.add(i + "点");
                    }
                    // While the first day row is selected, the position is shifted past 立即. With startHour
                    // 15 and hour 16 the index is 2.
                    picker.setColumnItems(1, hourItems, Math.max(selectedValues[1] - startHour + (selectedRaw[0] == 0 ? 1 : 0), 0));
                }
                break;
            case 2:
                size = 6 - startMinuteSlot;
                // An hour below startHour on the start day can only be the 立即 row. The minute
                // column then holds a single blank entry when the raw positions are 0 and 0, and
                // no rows otherwise.
                if (selectedValues[0] == startDayOffset && selectedValues[1] < startHour) {
                    minuteItems.clear();
                    if (selectedRaw[0] == 0 && selectedRaw[1] == 0)
                        minuteItems.add("");
                    picker.setColumnItems(2, minuteItems, 0);
                } else if (selectedValues[0] == startDayOffset && selectedValues[1] <= startHour) {
                    if (minuteItems.size() == size) break;
                    minuteItems.clear();
                    if (selectedRaw[0] == 0 && selectedRaw[1] == 0)
                        minuteItems.add("");
                    for (int i = startMinuteSlot; i < 6; i++)
                        minuteItems.add(i + "0分");
                    picker.setColumnItems(2, minuteItems, Math.max(selectedValues[2] - startMinuteSlot, 0));
                } else {
                    // Later hours or days get all six slots, 00分 to 50分.
                    if (minuteItems.size() == 6) break;
                    minuteItems.clear();
                    if (selectedRaw[0] == 0 && selectedRaw[1] == 0)
                        minuteItems.add("");
                    for (int i = 0; i < 6; i++)
                        minuteItems.add(i + "0分");
                    picker.setColumnItems(2, minuteItems, selectedValues[2]);
                }
                break;
        }
    }

    public void show() {
        picker.show();
    }

    public interface ScheduleTimeSelectListener {
        void onScheduleSelected(long timestamp);
    }
}
