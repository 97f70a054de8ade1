// Stand-in for AndroidX preference (androidx.preference:preference): ListPreference, one value from a list of entries, picked in a framework AlertDialog and kept as a string.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    private static final int[] ATTRS = {android.R.attr.entries, android.R.attr.entryValues};

    private CharSequence[] mEntries, mEntryValues;
    private String mValue;
    private boolean mValueSet;

    public ListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Only the android: entries attributes are read here; AndroidX also reads the app: entries
        // and entryValues, which this stub leaves null.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, defStyleRes);
        mEntries = a.getTextArray(0);
        mEntryValues = a.getTextArray(1);
        a.recycle();
    }

    public ListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ListPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListPreference(Context context) {
        this(context, null);
    }

    public void setEntries(CharSequence[] entries) {
        mEntries = entries;
    }

    public CharSequence[] getEntries() {
        return mEntries;
    }

    public void setEntryValues(CharSequence[] entryValues) {
        mEntryValues = entryValues;
    }

    public CharSequence[] getEntryValues() {
        return mEntryValues;
    }

    public void setValue(String value) {
        boolean changed = !TextUtils.equals(mValue, value);
        if (changed || !mValueSet) {
            mValue = value;
            mValueSet = true;
            persistString(value);
            if (changed) notifyChanged();
        }
    }

    public String getValue() {
        return mValue;
    }

    public int findIndexOfValue(String value) {
        if (value != null && mEntryValues != null) {
            for (int i = mEntryValues.length - 1; i >= 0; i--) {
                if (TextUtils.equals(mEntryValues[i].toString(), value)) return i;
            }
        }
        return -1;
    }

    public CharSequence getEntry() {
        int index = findIndexOfValue(mValue);
        return index >= 0 && mEntries != null && index < mEntries.length ? mEntries[index] : null;
    }

    public void setValueIndex(int index) {
        if (mEntryValues != null) setValue(mEntryValues[index].toString());
    }

    @Override
    public CharSequence getSummary() {
        CharSequence summary = super.getSummary();
        CharSequence entry = getEntry();
        if (summary == null) return null;
        String formatted = String.format(summary.toString(), entry == null ? "" : entry);
        return TextUtils.equals(formatted, summary) ? summary : formatted;
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        setValue(getPersistedString((String) defaultValue));
    }

    @Override
    protected void onClick() {
        CharSequence[] labels = mEntries != null ? mEntries : mEntryValues;
        if (labels == null) return;
        // This stub opens a framework AlertDialog directly; AndroidX asks the PreferenceManager to
        // show a dialog fragment through the hosting PreferenceFragmentCompat.
        new AlertDialog.Builder(getContext())
                .setTitle(getTitle())
                .setSingleChoiceItems(labels, findIndexOfValue(mValue), (dialog, which) -> {
                    dialog.dismiss();
                    if (mEntryValues == null || which < 0 || which >= mEntryValues.length) return;
                    String value = mEntryValues[which].toString();
                    if (callChangeListener(value)) setValue(value);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
