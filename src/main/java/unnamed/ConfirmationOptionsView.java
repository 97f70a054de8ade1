/*
 * Inflates a confirmation options layout once in the constructor and exposes its root as the
 * content view. Setters route compose, footer and radio events to listeners the caller supplies,
 * and set which button of each of two on/off radio pairs is checked. Every setter acts on views
 * looked up in the constructor, so they can be called any time after construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.twitter.ui.components.button.compose.HorizonComposeButton;

public class ConfirmationOptionsView implements ContentViewProvider {
    private final View rootView;
    private final HorizonComposeButton composeButton;
    private final RadioGroup primaryRadioGroup;
    private final RadioGroup secondaryRadioGroup;
    private final RadioButton primaryOffButton;
    private final RadioButton primaryOnButton;
    private final RadioButton secondaryOffButton;
    private final RadioButton secondaryOnButton;
    private final View footerView;

    public ConfirmationOptionsView(LayoutInflater layoutInflater) {
        // With a null root and attachToRoot false, inflate returns the layout's own root detached,
        // so no parent layout parameters apply until the caller attaches it.
        rootView = layoutInflater.inflate(ConfirmationLayouts.confirmation_options, null, false);
        footerView = rootView.findViewById(AndroidIds.footer);
        composeButton = (HorizonComposeButton) rootView.findViewById(ConfirmationOptionIds.compose_button);
        primaryRadioGroup = (RadioGroup) rootView.findViewById(ConfirmationOptionIds.primary_group);
        secondaryRadioGroup = (RadioGroup) rootView.findViewById(ConfirmationOptionIds.secondary_group);
        primaryOffButton = (RadioButton) rootView.findViewById(ConfirmationOptionIds.primary_off);
        primaryOnButton = (RadioButton) rootView.findViewById(ConfirmationOptionIds.primary_on);
        secondaryOffButton = (RadioButton) rootView.findViewById(ConfirmationOptionIds.secondary_off);
        secondaryOnButton = (RadioButton) rootView.findViewById(ConfirmationOptionIds.secondary_on);
    }

    public void setComposeClickListener(View.OnClickListener listener) {
        composeButton.setOnClickListener(listener);
    }

    public void setFooterClickListener(View.OnClickListener listener) {
        footerView.setOnClickListener(listener);
    }

    /**
     * One listener serves both groups, so it must tell them apart by the RadioGroup it receives.
     */
    public void setRadioCheckedListener(RadioGroup.OnCheckedChangeListener listener) {
        primaryRadioGroup.setOnCheckedChangeListener(listener);
        secondaryRadioGroup.setOnCheckedChangeListener(listener);
    }

    /**
     * Setting both buttons makes the pair show opposite states: true checks the on button and
     * clears the off button. A change here can fire the listener given to setRadioCheckedListener.
     */
    public void setPrimaryChecked(boolean checked) {
        primaryOffButton.setChecked(!checked);
        primaryOnButton.setChecked(checked);
    }

    /**
     * Same pairing as setPrimaryChecked, applied to the secondary group's buttons, and it can
     * likewise fire the group's checked-change listener.
     */
    public void setSecondaryChecked(boolean checked) {
        secondaryOffButton.setChecked(!checked);
        secondaryOnButton.setChecked(checked);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
