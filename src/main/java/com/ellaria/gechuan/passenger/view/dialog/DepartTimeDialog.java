/*
 * Builds a three-column wheel picker (day, hour, minute) for a departure time, with the step size
 * set by a mode taken from the config entity. The constructor rounds the current time up to the
 * earliest slot it allows and records that slot's day offset, hour and ten-minute index. It then
 * derives the default selection and fills all three columns. Wheel rows begin at that earliest
 * slot, so offsetValue converts a row into a real value using the selection so far, and
 * refreshColumn rebuilds the labels. Scrolling a column refills every column to its right.
 * onSelected turns the rows into a timestamp, or 0 for immediate departure in mode 1.
 */
package com.ellaria.gechuan.passenger.view.dialog;

import android.content.Context;

import com.ellaria.gechuan.passenger.data.entity.DeparTimeConfigEntity;
import com.ellaria.gechuan.view.picker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @description: （预约出发时间）
 */

public class DepartTimeDialog {


    private WheelPicker picker;

    //  目前已选
    private int[] selectedRawIndexes = new int[3];
    /**
     * Real values per column: days after today, hour of day (0–23), and minute in tens (0–5).
     * selectedRawIndexes holds the wheel rows instead.
     */
    private int[] selectedValues = new int[3];
    /**
     * Rebuilt in place by refreshColumn, which compares list sizes to skip a rebuild when the
     * range has not changed.
     */
    private List<String> dayLabels, hourLabels, minuteLabels;
    /**
     * Captured at construction. onSelected clones it, so day offsets count from the construction
     * date.
     */
    private Calendar today;
    /**
     * dayOffset is 1 when rounding up to the earliest slot crosses midnight, otherwise 0.
     * startHour and startMinuteIndex are the hour and tens-of-minutes of that slot.
     */
    private int dayOffset, startHour, startMinuteIndex;

    private CancelListener cancelListener;
    private TimeSelectListener timeCallback;


    /*
     *  预约类型——》
     *  1 实时，以10分钟为单位
     *  2 预约，以半小时为单位
     *  3 预约，以1小时为单位
     */
    private int mode = 1;
    Date startDate;
    Date endDate;


    public DepartTimeDialog(Context context, String title, long defaultTime, DeparTimeConfigEntity configEntity) {
        if (configEntity == null) {
            mode = 1;
        }else {
            int integralTimeDepart = configEntity.getIntegralTimeDepart();
            int halfTimeDepart = configEntity.getHalfTimeDepart();
            // Flag pairs (integral, half): (0,1) and (1,1) give half-hour steps, (1,0) gives whole
            // hours, and any other pair gives the ten-minute mode.
            if (integralTimeDepart == 0 && halfTimeDepart == 1) {
                mode = 2;

            } else if (integralTimeDepart == 1 && halfTimeDepart == 0) {
                mode = 3;
            } else if (integralTimeDepart == 1 && halfTimeDepart == 1) {
                mode = 2;
            } else {
                mode = 1;
            }
            startDate = new Date(configEntity.getStartTime());
            endDate = new Date(configEntity.getEndTime());
        }



        WheelPicker.PickerConfig pickerConfig = new WheelPicker.PickerConfig.PickerConfigBuilder(3, title).build();

        WheelPicker.PickerListener callback = new WheelPicker.PickerListener() {

            @Override
            public void onWheelChanged(int curColumn, int wheelIndex, WheelPicker picker) {
                // The real value is stored before refreshing, because offsetValue and
                // refreshColumn for later columns read the earlier entries of selectedValues.
                selectedValues[curColumn] = offsetValue(curColumn, wheelIndex);
                selectedRawIndexes[curColumn] = wheelIndex;

                for (int i = curColumn + 1; i < 3; i++) {
                    refreshColumn(i);
                }

            }

            @Override
            public void onSelected(int[] selectedIndexes) {
                if (timeCallback == null) {
                    return;
                }

                long time;
                // Row 0 on both day and hour is the "立即" row only in mode 1. In the other modes it
                // is just the first hour of the first day, so a real time is still built.
                if (selectedIndexes[0] == 0 && selectedIndexes[1] == 0) {  //  实时
                    if (mode == 1) {
                        time = 0;
                    } else {             //  选择当天的时间段
                        Calendar cal = (Calendar) today.clone();
                        // The day row plus dayOffset is added to today, so row 0 means tomorrow
                        // when the earliest slot is already tomorrow.
                        cal.add(Calendar.DAY_OF_YEAR, offsetValue(0, selectedIndexes[0]));
                        cal.set(Calendar.HOUR_OF_DAY, offsetValue(1, selectedIndexes[1]));
                        cal.set(Calendar.SECOND, 0);
                        cal.set(Calendar.MILLISECOND, 0);
                        if (mode == 2) {
                            // Mode 2 minute values step by 3 tens. With startMinuteIndex 3 on the
                            // start hour, row 0 gives 3, which becomes 30 minutes.
                            cal.set(Calendar.MINUTE, offsetValue(2, selectedIndexes[2]) * 10);
                        } else if (mode == 3) {
                            cal.set(Calendar.MINUTE, 0);
                        }
                        time = cal.getTimeInMillis();
                    }
                } else {          //  不是实时时间
                    Calendar cal = (Calendar) today.clone();
                    cal.add(Calendar.DAY_OF_YEAR, offsetValue(0, selectedIndexes[0]));
                    cal.set(Calendar.HOUR_OF_DAY, offsetValue(1, selectedIndexes[1]));
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    if (mode == 1) {
                        cal.set(Calendar.MINUTE, offsetValue(2, selectedIndexes[2]) * 10);
                    } else if (mode == 2) {
                        cal.set(Calendar.MINUTE, offsetValue(2, selectedIndexes[2]) * 10);
                    } else {
                        // Whole-hour mode always sets minute 0.
                        cal.set(Calendar.MINUTE, 0);
                    }
                    time = cal.getTimeInMillis();
                }

                // Epoch milliseconds, or 0 when mode 1 chose immediate departure.
                timeCallback.onTimeSelected(time);
            }


            @Override
            public void onCancel() {
                if (cancelListener != null) cancelListener.cancel();
            }
        };

        picker = new WheelPicker(context, pickerConfig, callback);
        today = Calendar.getInstance();

        // The deprecated Date getters and setters work in local time, and overflowing values roll
        // over into the next hour or day.
        Date todayDate = new Date(System.currentTimeMillis());
        //1.先处理实时的时间，当前时间（会进行换算）todayDate
        switch (mode) {
            case 1:
                int minute = todayDate.getMinutes();
                boolean b = minute % 10 != 0;
                // Rounds up to the next ten minutes and adds two more steps. At 10:43, n = 4 + 1 +
                // 2 = 7, so the minutes become 70 and the time rolls to 11:10. At 10:40, n is 6
                // and the time becomes 11:00.
                int n = minute / 10 + (b ? 1 : 0) + 2;
                todayDate.setMinutes(n * 10);
                break;

            case 2:
                int mintue = todayDate.getMinutes();
                // Half-hour rounding: 10:15 becomes 10:30 and 10:45 becomes 11:00, while minute 30
                // matches neither branch and is kept.
                if (mintue >= 0 && mintue < 30) {
                    todayDate.setMinutes(30);
                } else if (mintue > 30) {
                    todayDate.setMinutes(0);
                    todayDate.setHours(todayDate.getHours() + 1);
                }
                break;

            case 3:
                int mintue2 = todayDate.getMinutes();
                // Any minute past the hour moves to the next hour; the minutes are not changed
                // here.
                if (mintue2 > 0) {
                    todayDate.setHours(todayDate.getHours() + 1);
                }
                break;
        }
        long mindue2 = todayDate.getTime();
        Calendar minCal = Calendar.getInstance();
        minCal.setTimeInMillis(mindue2);

        // Compares day-of-month values. At 23:55 in mode 1, the rounded time is 00:20 on the next
        // date, so dayOffset becomes 1.
        if (today.get(Calendar.DATE) != minCal.get(Calendar.DATE)) {
            dayOffset = 1;
        }
        startHour = minCal.get(Calendar.HOUR_OF_DAY);
        // Minutes in tens, for example 11:10 gives 1, and a half-hour slot at :30 gives 3.
        startMinuteIndex = minCal.get(Calendar.MINUTE) / 10;

        // A default earlier than the first allowed slot is moved up to that slot.
        if (defaultTime != 0 && defaultTime < mindue2) {
            defaultTime = mindue2;
        }
        // Only mode 1 may keep 0, which means depart now; the other modes must show a concrete
        // time.
        if (defaultTime == 0 && mode != 1) {   //  如果不是实时,必须时间选择
            defaultTime = mindue2;
        }
        if (defaultTime != 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(defaultTime);

            // Day value from the weekday difference modulo 7. Today Tuesday (3) and a default on
            // Thursday (5) give 2.
            selectedValues[0] = (cal.get(Calendar.DAY_OF_WEEK) - today.get(Calendar.DAY_OF_WEEK) + 7) % 7;
            selectedValues[1] = cal.get(Calendar.HOUR_OF_DAY);
            selectedValues[2] = cal.get(Calendar.MINUTE) / 10;
        } else {
            selectedValues[0] = 0;
            selectedValues[1] = 0;
            selectedValues[2] = 0;
        }
        dayLabels = new ArrayList<>();
        hourLabels = new ArrayList<>();
        minuteLabels = new ArrayList<>();

        // Filled in column order, because each column reads the selections of the columns before
        // it.
        refreshColumn(0);
        refreshColumn(1);
        refreshColumn(2);        //  显示
    }

    /**
     * Turns a wheel row into a real value. The day adds dayOffset. The hour is shifted only on the
     * first day, and the minute only on the first day at the start hour, because only those lists
     * begin partway through their range.
     */
    private int offsetValue(int column, int wheelIndex) {
        if (column == 0) {         //  天数
            if (mode == 1) {
                return wheelIndex +  dayOffset;  //   天数（根据当前时间）1
            } else if (mode == 2) {
                return wheelIndex + dayOffset;  //   天数（根据当前时间）
            } else {
                return wheelIndex + dayOffset;  //   天数（根据当前时间）
            }
        } else if (column == 1) {
            if (mode == 1) {
                // On the first day the mode 1 list begins with the "立即" row and then startHour, so
                // the shift is one less: startHour 10 and row 3 give hour 12.
                return wheelIndex + (selectedValues[0] == dayOffset ? startHour - 1 : 0);

            } else if (mode == 2) {
                return wheelIndex + (selectedValues[0] == dayOffset ? startHour : 0);

            } else {

                return wheelIndex + (selectedValues[0] == dayOffset ? startHour : 0);
            }


        } else if (column == 2) {
            if (mode == 1) {
                return wheelIndex + (selectedValues[0] == dayOffset && selectedValues[1] == startHour ? startMinuteIndex : 0);

            } else if (mode == 2) {
                // Half-hour rows step three tens indexes (00分, 30分).
                return wheelIndex * 3 + (selectedValues[0] == dayOffset && selectedValues[1] == startHour ? startMinuteIndex : 0);

            } else {
                return wheelIndex + (selectedValues[0] == dayOffset && selectedValues[1] == startHour ? startMinuteIndex : 0);

            }
        }
        return 0;
    }

    /**
     * 刷新滚轮可选项
     */
    private void refreshColumn(int curColumn) {
        switch (curColumn) {
            case 0:
                // The three labels are relative words chosen by dayOffset. They are built once,
                // since the list then keeps size 3.
                if (dayLabels.size() != 3) {
                    dayLabels.clear();
                    dayLabels.add(dayOffset == 0 ? "今天" : "明天");
                    dayLabels.add(dayOffset == 0 ? "明天" : "后天");
                    dayLabels.add(dayOffset == 0 ? "后天" : "大后天");
                }
                // The wheel row is the day value minus dayOffset, clamped to 0.
                int wheelIndex0 = Math.max(selectedValues[0] - dayOffset, 0);
                picker.setColumnItems(0, dayLabels, wheelIndex0);
                break;

            case 1:
                // The number of hours left from startHour, used only to decide whether the
                // first-day list needs rebuilding.
                int hourMax = 24 - startHour;
                // The first day lists hours from startHour; later days fall to the branch that
                // lists all 24 hours.
                if (selectedValues[0] <= dayOffset) {  //  当前的天数开始后面数据都可以定
                    if (hourLabels.size() != hourMax) {
                        hourLabels.clear();
                        //1.实时的话，加上立即
                        if (mode == 1) {
                            // "立即" is offered only while the day wheel is on its top row.
                            if (selectedRawIndexes[0] == 0) hourLabels.add("立即");

                            for (int i = startHour; i < 24; i++) {
                                hourLabels.add(i + "点");
                            }

                        } else if (mode == 2) {
                            for (int i = startHour; i < 24; i++) {
                                hourLabels.add(i + "点");
                            }
                        } else if (mode == 3) {

                            for (int i = startHour; i < 24; i++) {
                                hourLabels.add(i + "点");
                            }
                        }
                    }
                    // In mode 1 the position is hour − startHour, plus one for the "立即" row.
                    // With startHour 10 and hour 12 → 3. Other modes start at row
                    // 0.
                    int wheelIndex1 = mode == 1 ? Math.max(selectedValues[1] - startHour + 1, 0) : 0;
                    picker.setColumnItems(1, hourLabels, wheelIndex1);
                } else {
                    // For later days the wheel row equals the hour value, since the list begins at
                    // 0.
                    if (hourLabels.size() != 24)  //  只是受到了滚动限制,加一个判断
                    {
                        hourLabels.clear();
                        if (selectedRawIndexes[0] == 0 && mode == 1) hourLabels.add("立即");
                        for (int i = 0; i < 24; i++) {
                            hourLabels.add(i + "点");
                        }
                        int wheelIndex1 = selectedValues[1];
                        switch (mode) {
                            case 1:
                                break;
                            case 2:

                                break;
                            case 3:

                                break;

                        }
                        picker.setColumnItems(1, hourLabels, wheelIndex1);
                    }
                }
                break;

            case 2:
                // Tens left in the start hour: startMinuteIndex 2 gives 4 rows (20, 30, 40, 50).
                int minuteMax0 = 6 - startMinuteIndex;
                // First day with an hour before startHour. This list is rebuilt on every call and
                // reset to row 0.
                if (selectedValues[0] == dayOffset && selectedValues[1] < startHour) {
                    minuteLabels.clear();
                    // The blank row goes with "立即", so the minute column offers nothing to choose
                    // for an immediate trip.
                    if (selectedRawIndexes[0] == 0 && selectedRawIndexes[1] == 0 && mode == 1) minuteLabels.add("");
                    if (mode == 2) {
                        // Steps of three tens give half hours: start 0 yields 00分 and 30分, and
                        // start 3 yields only 30分.
                        for (int i = startMinuteIndex; i < 6; i += 3) {
                            minuteLabels.add(i + "0分");
                        }
                    } else if (mode == 3) {
                        minuteLabels.add("00分");
                    }
                    picker.setColumnItems(2, minuteLabels, 0);
                } else if (selectedValues[0] == dayOffset && selectedValues[1] <= startHour) {  //  限制了分钟和小时
                    if (minuteLabels.size() != minuteMax0) {
                        minuteLabels.clear();
                        if (selectedRawIndexes[0] == 0 && selectedRawIndexes[1] == 0 && mode == 1) minuteLabels.add("");
                        if (mode == 1) {
                            for (int i = startMinuteIndex; i < 6; ++i) {
                                minuteLabels.add(i + "0分");
                            }
                        } else if (mode == 2) {
                            for (int i = startMinuteIndex; i < 6; i += 3) {
                                minuteLabels.add(i + "0分");
                            }
                        } else if (mode == 3) {
                            minuteLabels.add("00分");
                        }
                        // Row = (value − startMinuteIndex) / step. In mode 2 with value 3 and
                        // start 0, this gives row 1 (30分).
                        int wheelIndex2 = Math.max(selectedValues[2] - startMinuteIndex, 0) / (mode == 2 ? 3 : 1);
                        picker.setColumnItems(2, minuteLabels, wheelIndex2);
                    }
                } else {
                    // Any other hour offers the full range: six tens, two half hours, or just 00分.
                    if (minuteLabels.size() != 6) {
                        minuteLabels.clear();
                        if (selectedRawIndexes[0] == 0 && selectedRawIndexes[1] == 0 && mode == 1) minuteLabels.add("");
                        if (mode == 1) {
                            for (int i = 0; i < 6; ++i) {
                                minuteLabels.add(i + "0分");
                            }
                        } else if (mode == 2) {
                            for (int i = 0; i < 6; i += 3) {
                                minuteLabels.add(i + "0分");
                            }
                        } else if (mode == 3) {
                            minuteLabels.add("00分");
                        }
                        // The lists begin at 0, so the row is the value divided by the step: value
                        // 3 in mode 2 gives row 1.
                        int wheelIndex2 = selectedValues[2] / (mode == 2 ? 3 : 1);
                        picker.setColumnItems(2, minuteLabels, wheelIndex2);
                    }
                }
                break;
        }
    }

    public DepartTimeDialog setOnCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public DepartTimeDialog setOnTimeSelectListener(TimeSelectListener timeCallback) {
        this.timeCallback = timeCallback;
        return this;
    }

    /**
     * The constructor has already filled the columns, so showing only displays the picker.
     */
    public DepartTimeDialog show() {
        picker.show();
        return this;
    }

    public DepartTimeDialog dismiss() {
        picker.dismiss();
        return this;
    }

    public interface CancelListener {
        void cancel();
    }

    public interface TimeSelectListener {
        /**
         * Receives epoch milliseconds for a chosen time, or 0 for immediate departure in mode 1.
         */
        void onTimeSelected(long timestamp);
    }
}
