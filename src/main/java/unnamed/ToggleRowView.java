/*
 * Wraps an inflated toggle-row layout with two switches, two clickable links, and loading and
 * content areas that swap visibility. render copies the two enabled flags from the settings into
 * the switches. A single checked-change listener serves both switches, so it has to tell them
 * apart by the CompoundButton it receives.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

public class ToggleRowView implements ViewHost {

    private final View rootView;
    private final View loadingView;
    private final View contentView;
    private final Switch primarySwitch;
    private final Switch secondarySwitch;
    private final TextView primaryLink;
    private final TextView secondaryLink;

    public ToggleRowView(LayoutInflater inflater) {
        // Inflate layout
        rootView = inflater.inflate(Layouts.toggle_row, null, false);

        // Views
        loadingView = rootView.findViewById(AndroidIds.loading);
        contentView = rootView.findViewById(AndroidIds.content);
        // These casts require the layout's ids to refer to a Switch and TextViews; other view
        // types throw ClassCastException during construction.
        primarySwitch = (Switch) rootView.findViewById(AndroidIds.primary_switch);
        secondarySwitch = (Switch) rootView.findViewById(AndroidIds.secondary_switch);
        primaryLink = (TextView) rootView.findViewById(AndroidIds.primary_link);
        secondaryLink = (TextView) rootView.findViewById(AndroidIds.secondary_link);
        // Both switches are forced visible, whatever visibility the layout gives them.
        primarySwitch.setVisibility(View.VISIBLE);
        secondarySwitch.setVisibility(View.VISIBLE);
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        primarySwitch.setOnCheckedChangeListener(listener);
        secondarySwitch.setOnCheckedChangeListener(listener);
    }

    public void render(SearchSettings2 config) {
        // Since the same listener is attached to both switches, setChecked fires it whenever the
        // checked state actually changes, so rendering can look like a user toggle.
        primarySwitch.setChecked(config.isPrimaryEnabled());
        secondarySwitch.setChecked(config.isSecondaryEnabled());
    }

    public void setPrimaryClickListener(View.OnClickListener clickListener) {
        primaryLink.setOnClickListener(clickListener);
    }

    public void setSecondaryClickListener(View.OnClickListener clickListener) {
        secondaryLink.setOnClickListener(clickListener);
    }

    @Override
    public View getView() {
        return rootView;
    }

    public void showLoading() {
        // GONE removes the hidden view from layout, so only one of the loading and content areas
        // takes space at a time.
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }
}
