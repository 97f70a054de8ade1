// Stand-in for AndroidX preference (androidx.preference:preference): TwoStatePreference, an on/off preference kept as a boolean.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public abstract class TwoStatePreference extends Preference {
    private static final int[] ATTRS = {android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState};

    boolean mChecked;
    private boolean mCheckedSet;
    private CharSequence mSummaryOn, mSummaryOff;
    private boolean mDisableDependentsState;

    public TwoStatePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Reads summaryOn, summaryOff and disableDependentsState from framework attributes in this
        // base class; in AndroidX only subclasses such as SwitchPreference read them, from the
        // library's own styleables.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, defStyleRes);
        mSummaryOn = a.getText(0);
        mSummaryOff = a.getText(1);
        mDisableDependentsState = a.getBoolean(2, false);
        a.recycle();
    }

    public TwoStatePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TwoStatePreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoStatePreference(Context context) {
        this(context, null);
    }

    @Override
    protected void onClick() {
        super.onClick();
        boolean newValue = !isChecked();
        if (callChangeListener(newValue)) setChecked(newValue);
    }

    public void setChecked(boolean checked) {
        boolean changed = mChecked != checked;
        if (changed || !mCheckedSet) {
            mChecked = checked;
            mCheckedSet = true;
            persistBoolean(checked);
            if (changed) {
                notifyDependencyChange(shouldDisableDependents());
                notifyChanged();
            }
        }
    }

    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public boolean shouldDisableDependents() {
        boolean shouldDisable = mDisableDependentsState ? mChecked : !mChecked;
        return shouldDisable || super.shouldDisableDependents();
    }

    public void setSummaryOn(CharSequence summary) {
        mSummaryOn = summary;
        if (isChecked()) notifyChanged();
    }

    public CharSequence getSummaryOn() {
        return mSummaryOn;
    }

    public void setSummaryOff(CharSequence summary) {
        mSummaryOff = summary;
        if (!isChecked()) notifyChanged();
    }

    /**
     * Returns the on or off summary when the matching one is non-empty; AndroidX leaves getSummary
     * as the plain summary and shows the on/off text only in the bound row.
     */
    @Override
    public CharSequence getSummary() {
        if (mChecked && !TextUtils.isEmpty(mSummaryOn)) return mSummaryOn;
        if (!mChecked && !TextUtils.isEmpty(mSummaryOff)) return mSummaryOff;
        return super.getSummary();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getBoolean(index, false);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        setChecked(getPersistedBoolean(defaultValue == null ? false : (Boolean) defaultValue));
    }

    /** The id of the Checkable that shows the state in the row. */
    abstract int widgetId();

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View widget = holder.findViewById(widgetId());
        if (widget instanceof Checkable) {
            ((Checkable) widget).setChecked(mChecked);
            widget.setClickable(false);
            widget.setFocusable(false);
        }
    }
}
