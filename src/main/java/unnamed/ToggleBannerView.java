/*
 * Drives a banner made of a label and a switch. bind fills the label with two values at two
 * decimals and shows the container. expand and collapse slide the container vertically. Switch
 * changes are passed to a listener and remembered for isCheckedState. isExpanded starts false, so
 * collapse does nothing until expand has run.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Locale;

public class ToggleBannerView implements CompoundButton.OnCheckedChangeListener {

    private final ViewGroup container;
    private final ToggleListener listener;
    private final TextView label;
    private final Switch toggle;
    private final Interpolator interpolator = new DecelerateInterpolator();

    private boolean isExpanded;
    private boolean isChecked;

    public ToggleBannerView(ViewGroup container, ToggleListener listener) {
        this.container = container;
        this.listener = listener;
        this.label = container.findViewById(ResourceIds43.SUBTITLE_ID);
        this.toggle = container.findViewById(ResourceIds43.ICON_ID);
        this.toggle.setOnCheckedChangeListener(this);
    }

    private static String formatValue(double d) {
        // Locale.ENGLISH keeps a dot as the decimal separator on any device locale; for example,
        // 3.14159 becomes 3.14 and 2 becomes 2.00.
        return String.format(Locale.ENGLISH, "%.2f", d);
    }

    public void collapse() {
        if (isExpanded) {
            // Slides the container down by its own height; before layout getHeight is 0, so the
            // container does not move.
            container.animate().translationY(container.getHeight())
                    .setDuration(350).setInterpolator(interpolator).start();
            isExpanded = false;
        }
    }

    public boolean isCheckedState() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        // isChecked is not set here; the switch calls onCheckedChanged when its state changes, and
        // that method notifies the listener and updates the field.
        toggle.setChecked(checked);
    }

    public void bind(BannerModel model) {
        Resources resources = label.getResources();
        label.setText(resources.getString(ToggleBannerStrings.LABEL_FORMAT, formatValue(model.getFirstValue()), formatValue(model.getSecondValue())));
        container.setVisibility(View.VISIBLE);
    }

    public void expand() {
        if (!isExpanded) {
            container.animate().translationY(0)
                    .setDuration(350).setInterpolator(interpolator).start();
            isExpanded = true;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        // The listener runs before the field is updated, so during the callback isCheckedState
        // still returns the previous value.
        listener.onToggle(checked);
        this.isChecked = checked;
    }

    public interface ToggleListener {
        void onToggle(boolean checked);
    }
}
