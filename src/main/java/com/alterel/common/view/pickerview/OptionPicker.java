/*
 * Builds an AlertDialog with one NumberPicker per list, labelled with each item's String.valueOf.
 * The setters only store fields that show() reads, so setPicker, setCyclic, setSelectOptions and
 * the listener must be set before show(). show() keeps both wheels in fields shared with
 * onValueChange and onClick. Moving the first wheel refills the second when the lists are linked.
 * The positive button copies both positions back into option1 and option2 before reporting them,
 * so a later show() opens on the last choice.
 */
package com.alterel.common.view.pickerview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog with one or two wheels of options; 确定 reports the selected indexes to the
 * OptionsSelectListener. With linkage the second wheel shows the list of the first wheel's
 * option, without it always the first list.
 */
public class OptionPicker<T> implements DialogInterface.OnClickListener, NumberPicker.OnValueChangeListener {

    private final Activity activity;
    private ArrayList<T> options1;
    private ArrayList<? extends List<T>> options2;
    private boolean linkage;
    private boolean cyclic;
    private String title;
    private int option1;
    private int option2;
    private OptionsSelectListener listener;
    private NumberPicker picker1;
    private NumberPicker picker2;

    public OptionPicker(Activity activity) {
        this.activity = activity;
    }

    public void setPicker(ArrayList<T> options1) {
        setPicker(options1, null, false);
    }

    public void setPicker(ArrayList<T> options1, ArrayList<? extends List<T>> options2, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.linkage = linkage;
    }

    /**
     * Whether the wheels wrap around from the last option to the first.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
    }

    public void setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
    }

    public void setOnOptionsSelectListener(OptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        picker1 = addWheel(wheels, options1, option1);
        // Cleared on each show, so a picker reshown without a second list reports 0 instead of
        // reading a wheel from an earlier dialog.
        picker2 = null;
        if (options2 != null) {
            picker2 = addWheel(wheels, secondList(option1), option2);
            // Only the first wheel is watched, and only when there is a second wheel to refill.
            picker1.setOnValueChangedListener(this);
        }
        new AlertDialog.Builder(activity).setTitle(title).setView(wheels)
                .setPositiveButton("确定", this).setNegativeButton("取消", null).show();
    }

    private NumberPicker addWheel(LinearLayout wheels, List<?> items, int selected) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        fill(picker, items, selected);
        wheels.addView(picker);
        return picker;
    }

    private void fill(NumberPicker picker, List<?> items, int selected) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // Dropping the old labels before changing the range keeps NumberPicker from matching a
        // label array of one length against a range of another, e.g. when a 5-label wheel is
        // refilled with 3 items.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // A list needs at least one item, since the top index is size - 1.
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        // A stored index past the end lands on the last item: selected 5 with 3 items shows index
        // 2.
        picker.setValue(Math.min(selected, labels.length - 1));
        picker.setWrapSelectorWheel(cyclic);
    }

    private List<T> secondList(int index) {
        // With linkage, first-wheel index 2 picks options2.get(2); without it the second wheel
        // always shows options2.get(0).
        return options2.get(linkage ? index : 0);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (linkage) {
            // The refilled second wheel restarts at its first item, since the old index may not
            // exist in the new list.
            fill(picker2, secondList(newVal), 0);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Saved back into the fields so reopening the dialog starts from this choice; which is not
        // checked because only the 确定 button has this listener.
        option1 = picker1.getValue();
        option2 = picker2 != null ? picker2.getValue() : 0;
        if (listener != null) {
            listener.onPicked(option1, option2, 0);
        }
    }
}
