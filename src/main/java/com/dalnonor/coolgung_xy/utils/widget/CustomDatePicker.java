/*
 * Holds three Calendars (the allowed start, the allowed end and the current selection) and keeps
 * five NumberPicker columns in step with them. Every column change runs readPickers, which
 * rebuilds the selection from all columns and clamps it into the start-to-end span. updatePickers
 * then narrows each column's range so only reachable values show. show seeds the selection from
 * text the same way before opening the dialog, and the confirm button reads the columns once more
 * and passes the selection to the ResultHandler. Start and end are fixed at construction.
 */
package com.dalnonor.coolgung_xy.utils.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalnonor.coolgung_xy.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 底部弹出的日期（可带时、分）选择框。起止时间与回调结果都是 "yyyy-MM-dd HH:mm"，
 * 只能选起止之间的时间；点“确定”把所选时间交给 ResultHandler。
 */
public class CustomDatePicker {

    private static final String FORMAT_ALL = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_DATE = "yyyy-MM-dd";

    private Context context;
    private ResultHandler handler;
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    private Calendar selectedCalendar = Calendar.getInstance();

    private Dialog dialog;
    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    private View timePickerLL;
    /**
     * Stored because setRange re-applies it after every range change, not only when setIsLoop is
     * called.
     */
    private boolean isLoop = true;

    public interface ResultHandler {
        void handle(String time);
    }

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        // Text that parses in neither format gives the current time, so an unreadable start or end
        // becomes now.
        startCalendar.setTime(parse(startDate));
        endCalendar.setTime(parse(endDate));
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_custom_date_picker);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        yearPicker = (NumberPicker) dialog.findViewById(R.id.yearPicker);
        monthPicker = (NumberPicker) dialog.findViewById(R.id.monthPicker);
        dayPicker = (NumberPicker) dialog.findViewById(R.id.dayPicker);
        hourPicker = (NumberPicker) dialog.findViewById(R.id.hourPicker);
        minutePicker = (NumberPicker) dialog.findViewById(R.id.minutePicker);
        timePickerLL = dialog.findViewById(R.id.timePickerLL);
        TextView cancel = (TextView) dialog.findViewById(R.id.pickerCancel);
        TextView sure = (TextView) dialog.findViewById(R.id.pickerSure);

        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readPickers();
            }
        };
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        dayPicker.setOnValueChangedListener(listener);
        hourPicker.setOnValueChangedListener(listener);
        minutePicker.setOnValueChangedListener(listener);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The columns are read again right before the handler is called, so the sent text
                // is the clamped selection built from them.
                readPickers();
                handler.handle(new SimpleDateFormat(FORMAT_ALL, Locale.CHINA).format(selectedCalendar.getTime()));
                dialog.dismiss();
            }
        });
    }

    /**
     * 是否显示时、分两列。
     */
    public void showSpecificTime(boolean show) {
        timePickerLL.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 各列滚到头后是否从另一头接着滚。
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        yearPicker.setWrapSelectorWheel(isLoop);
        monthPicker.setWrapSelectorWheel(isLoop);
        dayPicker.setWrapSelectorWheel(isLoop);
        hourPicker.setWrapSelectorWheel(isLoop);
        minutePicker.setWrapSelectorWheel(isLoop);
    }

    /**
     * 以 time（"yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd"）为初始选中项弹出，超出起止范围时取最近的一端。
     */
    public void show(String time) {
        selectedCalendar.setTime(parse(time));
        // The clamp must come before updatePickers, because every column's range is derived from
        // the selection.
        clampSelected();
        updatePickers();
        dialog.show();
    }

    private java.util.Date parse(String time) {
        try {
            // Tries the full pattern first, then date only; a date-only string gives midnight of
            // that day.
            return new SimpleDateFormat(FORMAT_ALL, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat(FORMAT_DATE, Locale.CHINA).parse(time);
            } catch (ParseException e1) {
                return new java.util.Date();
            }
        }
    }

    private void clampSelected() {
        // Seconds and milliseconds are zeroed before comparing, since no column shows them.
        selectedCalendar.set(Calendar.SECOND, 0);
        selectedCalendar.set(Calendar.MILLISECOND, 0);
        if (selectedCalendar.before(startCalendar)) {
            selectedCalendar.setTime(startCalendar.getTime());
        } else if (selectedCalendar.after(endCalendar)) {
            selectedCalendar.setTime(endCalendar.getTime());
        }
    }

    /**
     * 按各列当前值组成时间（日数不超过该月天数），限制在起止之间后刷新各列。
     */
    private void readPickers() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds and the day is set to 1 first, so
        // getActualMaximum reads the length of the chosen month. For example, day 31 with month 2
        // of 2019 becomes 28.
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1, hourPicker.getValue(), minutePicker.getValue());
        int day = Math.min(dayPicker.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.DAY_OF_MONTH, day);
        selectedCalendar.setTime(c.getTime());
        clampSelected();
        updatePickers();
    }

    private void updatePickers() {
        int year = selectedCalendar.get(Calendar.YEAR);
        int month = selectedCalendar.get(Calendar.MONTH) + 1;
        int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = selectedCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = selectedCalendar.get(Calendar.MINUTE);

        int sYear = startCalendar.get(Calendar.YEAR), eYear = endCalendar.get(Calendar.YEAR);
        int sMonth = startCalendar.get(Calendar.MONTH) + 1, eMonth = endCalendar.get(Calendar.MONTH) + 1;
        int sDay = startCalendar.get(Calendar.DAY_OF_MONTH), eDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        int sHour = startCalendar.get(Calendar.HOUR_OF_DAY), eHour = endCalendar.get(Calendar.HOUR_OF_DAY);

        // Each flag is true only when every larger unit also sits on the start or end. With start
        // 2018-03-15 10:30 and selection 2018-03-20, atStartMonth is true but atStartDay is false,
        // so months run 3 to 12, days run 15 to 31 and hours run 0 to 23.
        boolean atStartYear = year == sYear, atEndYear = year == eYear;
        boolean atStartMonth = atStartYear && month == sMonth, atEndMonth = atEndYear && month == eMonth;
        boolean atStartDay = atStartMonth && day == sDay, atEndDay = atEndMonth && day == eDay;
        boolean atStartHour = atStartDay && hour == sHour, atEndHour = atEndDay && hour == eHour;

        setRange(yearPicker, sYear, eYear, year);
        setRange(monthPicker, atStartYear ? sMonth : 1, atEndYear ? eMonth : 12, month);
        setRange(dayPicker, atStartMonth ? sDay : 1,
                atEndMonth ? eDay : selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        setRange(hourPicker, atStartDay ? sHour : 0, atEndDay ? eHour : 23, hour);
        setRange(minutePicker, atStartHour ? startCalendar.get(Calendar.MINUTE) : 0,
                atEndHour ? endCalendar.get(Calendar.MINUTE) : 59, minute);
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // 先放宽再收紧，避免新旧范围不相交时出错
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setValue(value);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // 旧版本系统改范围时会重算是否循环，这里按设定的重新应用
        picker.setWrapSelectorWheel(isLoop);
    }
}
