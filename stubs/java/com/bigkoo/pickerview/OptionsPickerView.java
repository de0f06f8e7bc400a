/*
 * Stand-in for PickerView's OptionsPickerView (no registry serves that library): a dialog with a
 * NumberPicker over one list of options; confirming reports the picked index.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.ArrayList;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker picker;
    private final AlertDialog.Builder builder;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        picker = new NumberPicker(context);
        // Options are shown in an AlertDialog with a NumberPicker here, whereas the PickerView
        // library shows its own wheel view sliding up from the bottom of the screen.
        builder = new AlertDialog.Builder(context).setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null && picker.getDisplayedValues() != null) {
                            listener.onOptionsSelect(picker.getValue(), 0, 0);
                        }
                    }
                });
    }

    public void setPicker(ArrayList<String> options) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        if (!options.isEmpty()) {
            picker.setMaxValue(options.size() - 1);
            picker.setDisplayedValues(options.toArray(new String[0]));
        }
    }

    public void setCyclic(boolean cyclic) {
        picker.setWrapSelectorWheel(cyclic);
    }

    public void setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
    }

    public void setSelectOptions(int option1) {
        picker.setValue(option1);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        builder.show();
    }
}
