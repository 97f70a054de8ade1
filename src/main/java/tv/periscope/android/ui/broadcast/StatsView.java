/*
 * A labelled statistic: it inflates its layout into itself, keeps the description and value text
 * views, and shows a default value until setValue or setTime replaces it. setTime formats
 * milliseconds through the resources, and setValueIcon puts a drawable before the value with fixed
 * padding.
 */
package tv.periscope.android.ui.broadcast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DimenIds;
import unnamed.DurationFormatter2;
import unnamed.LayoutIds19;
import unnamed.StringRes2;
import unnamed.ViewIds3;

public class StatsView extends RelativeLayout {

    public TextView descriptionView;
    public TextView valueView;

    public StatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both text fields are assigned here, before any setter can run.
        initViews(context);
    }

    public void initViews(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds19.stats_view, this, true);
        descriptionView = (TextView) findViewById(ViewIds3.stats_description);
        valueView = (TextView) findViewById(ViewIds3.stats_value);
        valueView.setText(StringRes2.stats_default_value);
    }

    public void setDescription(int res) {
        descriptionView.setText(res);
    }

    public void setDescriptionColor(int res) {
        // Takes a color resource id, not a color value, and resolves it here.
        descriptionView.setTextColor(getResources().getColor(res));
    }

    public void setTime(long milliseconds) {
        String timeString = DurationFormatter2.format(milliseconds, getResources());
        valueView.setText(timeString);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    public void setValueIcon(int resId) {
        valueView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(resId),
                null, null, null);
        valueView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(DimenIds.stats_icon_padding));
    }
}
