// Stand-in for the pickerview library's OptionsPopupWindow: a bottom popup with one column of
// options; "确定" reports the picked index as onOptionsSelect(index, 0, 0).
package com.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;

public class OptionsPopupWindow extends PickerPopup {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker picker;
    private int count;
    private OnOptionsSelectListener listener;

    public OptionsPopupWindow(Context context) {
        super(context);
        picker = column(0, 0);
        picker.setDisplayedValues(new String[]{""});
    }

    public void setPicker(ArrayList<String> items) {
        count = items.size();
        picker.setDisplayedValues(null);
        picker.setMaxValue(Math.max(count - 1, 0));
        picker.setDisplayedValues(count == 0 ? new String[]{""} : items.toArray(new String[count]));
    }

    public void setSelectOptions(int options1, int option2, int option3) {
        // option2 and option3 are ignored in this stub, while the library also sets its second and
        // third wheels from them.
        picker.setValue(options1);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    void confirm() {
        if (listener != null && count > 0) {
            listener.onOptionsSelect(picker.getValue(), 0, 0);
        }
    }
}
