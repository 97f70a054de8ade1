// Stand-in for AndroidX preference (androidx.preference:preference): CheckBoxPreference, a two-state preference shown with a framework CheckBox.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

public class CheckBoxPreference extends TwoStatePreference {
    public CheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckBoxPreference(Context context) {
        this(context, null);
    }

    @Override
    View onCreateWidget(ViewGroup widgetFrame) {
        // This stub builds a framework CheckBox in code, which stays clickable by default;
        // AndroidX inflates a widget layout whose checkbox is neither clickable nor focusable.
        CheckBox box = new CheckBox(getContext());
        box.setId(android.R.id.checkbox);
        return box;
    }

    @Override
    int widgetId() {
        return android.R.id.checkbox;
    }
}
