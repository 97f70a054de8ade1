// Stand-in for AndroidX preference (androidx.preference:preference): SwitchPreference, a two-state preference shown with a framework Switch.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

public class SwitchPreference extends TwoStatePreference {
    public SwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SwitchPreference(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute, whereas AndroidX passes the theme's
        // switchPreferenceStyle, so themed switch styles don't apply.
        this(context, attrs, 0);
    }

    public SwitchPreference(Context context) {
        this(context, null);
    }

    @Override
    View onCreateWidget(ViewGroup widgetFrame) {
        Switch widget = new Switch(getContext());
        widget.setId(android.R.id.switch_widget);
        return widget;
    }

    @Override
    int widgetId() {
        return android.R.id.switch_widget;
    }
}
