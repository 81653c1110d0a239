// Stand-in for the (customised) pickerview library's TimePopupWindow: a bottom popup picking a
// date (Type.YEAR_MONTH_DAY: year, month and day columns, reported as that day at 00:00) or a
// number of hours (Type.MINS: 1..max beside a label, reported as the number's text).
package com.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePopupWindow extends PickerPopup {

    public enum Type {
        YEAR_MONTH_DAY, MINS
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    public interface OnItemSelectListener {
        void onItemSelect(String item);
    }

    private final Type type;
    private NumberPicker year, month, day, mins;
    private TextView label;
    private OnTimeSelectListener timeListener;
    private OnItemSelectListener itemListener;

    public TimePopupWindow(Context context, Type type) {
        super(context);
        this.type = type;
        if (type == Type.MINS) {
            mins = column(1, 1);
            label = new TextView(context);
            columns.addView(label);
        } else {
            year = column(1900, 2100);
            month = column(1, 12);
            day = column(1, 31);
            NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateDays();
                }
            };
            year.setOnValueChangedListener(change);
            month.setOnValueChangedListener(change);
            setTime(new Date());
        }
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclicYear, boolean cyclicMonth, boolean cyclicDay, boolean cyclicHours, boolean cyclicMins) {
        if (type == Type.MINS) {
            mins.setWrapSelectorWheel(cyclicMins);
        } else {
            year.setWrapSelectorWheel(cyclicYear);
            month.setWrapSelectorWheel(cyclicMonth);
            day.setWrapSelectorWheel(cyclicDay);
        }
    }

    public void setRange(int startYear, int endYear) {
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
        updateDays();
    }

    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        year.setValue(c.get(Calendar.YEAR));
        month.setValue(c.get(Calendar.MONTH) + 1);
        updateDays();
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
    }

    public void setMinsLabel(String text, int max) {
        mins.setMaxValue(Math.max(max, 1));
        label.setText(text);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        timeListener = listener;
    }

    public void setOnItemSelection(OnItemSelectListener listener) {
        itemListener = listener;
    }

    /** Shows the popup with the columns set to the given date. */
    public void showAtLocation(View parent, int gravity, int x, int y, Date date) {
        setTime(date);
        showAtLocation(parent, gravity, x, y);
    }

    @Override
    void confirm() {
        if (type == Type.MINS) {
            if (itemListener != null) {
                itemListener.onItemSelect(String.valueOf(mins.getValue()));
            }
        } else if (timeListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, day.getValue());
            timeListener.onTimeSelect(c.getTime());
        }
    }
}
