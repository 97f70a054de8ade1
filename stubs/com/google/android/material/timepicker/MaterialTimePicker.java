// Stand-in for Material components (com.google.android.material:material): MaterialTimePicker, a dialog fragment that picks an hour and minute with the framework's TimePickerDialog.
package com.google.android.material.timepicker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public final class MaterialTimePicker extends DialogFragment {
    private int mHour, mMinute;
    private final List<View.OnClickListener> mPositive = new ArrayList<>();
    private final List<DialogInterface.OnCancelListener> mCancel = new ArrayList<>();
    private final List<DialogInterface.OnDismissListener> mDismiss = new ArrayList<>();

    public static final class Builder {
        private int mHour, mMinute;

        public Builder setHour(int hour) {
            mHour = hour % 24;
            return this;
        }

        public Builder setMinute(int minute) {
            mMinute = minute % 60;
            return this;
        }

        public MaterialTimePicker build() {
            MaterialTimePicker picker = new MaterialTimePicker();
            picker.mHour = mHour;
            picker.mMinute = mMinute;
            return picker;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Positive-button listeners run from the framework dialog's time-set callback, so they
        // receive its TimePicker view rather than an OK button. The chosen hour and minute are not
        // saved in instance state, so a recreated picker starts at zero, unlike Material's picker.
        return new TimePickerDialog(requireContext(), (view, hourOfDay, minute) -> {
            mHour = hourOfDay;
            mMinute = minute;
            for (View.OnClickListener l : mPositive) l.onClick(view);
        }, mHour, mMinute, android.text.format.DateFormat.is24HourFormat(requireContext()));
    }

    public int getHour() {
        return mHour;
    }

    public int getMinute() {
        return mMinute;
    }

    public boolean addOnPositiveButtonClickListener(View.OnClickListener listener) {
        return mPositive.add(listener);
    }

    public boolean addOnCancelListener(DialogInterface.OnCancelListener listener) {
        return mCancel.add(listener);
    }

    public boolean addOnDismissListener(DialogInterface.OnDismissListener listener) {
        return mDismiss.add(listener);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        for (DialogInterface.OnCancelListener l : mCancel) l.onCancel(dialog);
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (DialogInterface.OnDismissListener l : mDismiss) l.onDismiss(dialog);
        super.onDismiss(dialog);
    }
}
