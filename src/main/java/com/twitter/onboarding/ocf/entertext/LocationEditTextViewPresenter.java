/*
 * Drives a location text field in a flow. It tracks the typed text and an optional structured
 * suggestion from a DefaultLocationProvider, and enables the primary button only while
 * hasValidLocation holds. Edits pass through the text watcher into updateText and then to the
 * provider. With the feature switch on, clicks and focused text changes start searches, provider
 * suggestions open the popup, and choosing one replaces the text with the suggestion name and
 * moves focus on. getLocationText prefers the selected suggestion's name over the raw text.
 * locationText and locationModel are kept in saved state.
 */
package com.twitter.onboarding.ocf.entertext;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.twitter.ui.widget.PopupEditText;
import com.twitter.util.user.UserIdentifier;

import unnamed.FeatureSwitches;
import unnamed.SimpleTextWatcher;
import unnamed.PopupEditTextWrapper;
import unnamed.LocationModel;
import unnamed.StateNotifier;
import unnamed.StringUtilsKt;
import unnamed.LocationProvider;
import unnamed.DefaultLocationProvider;
import unnamed.ViewUtils;
import unnamed.LocationSuggestion;
import unnamed.SaveState;
import unnamed.PopupEditTextUtils;
import unnamed.TwitterUser;

/**
 * Controls state for editing a location as a step in a flow. The popup, click and editor action
 * listeners are only attached when the "profile_structured_location_enabled" feature switch is on.
 */
@SaveState
public class LocationEditTextViewPresenter implements PopupEditText.Listener, LocationProvider.Listener {

    private final Context context;
    private final PopupEditTextWrapper viewHost;
    private final UserIdentifier userIdentifier;

    /**
     * Package-private so the generated saved-state class can restore them; locationText starts as
     * the user's profile location.
     */
    LocationModel locationModel;
    String locationText;

    private LocationProvider locationProvider;

    public LocationEditTextViewPresenter(Context context, LocationModel locationModel,
        TwitterUser user, PopupEditTextWrapper popupEditTextWrapper,
        StateNotifier stateNotifier
    ) {
        this.context = context;
        this.locationModel = locationModel;
        locationText = user.location;
        viewHost = popupEditTextWrapper;
        userIdentifier = user.userIdentifier;
        stateNotifier.emitValue(this);

        if (FeatureSwitches.getCurrent().getBoolean("profile_structured_location_enabled")) {
            viewHost.getEditText().setPopupEditTextListener(this);
            viewHost.getEditText().setOnClickListener(this::onLocationClicked);
            viewHost.getEditText().setOnEditorActionListener(this::onEditorAction);
        }
        viewHost.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The text is stored and the button refreshed before the provider is told of the
                // change.
                updateText(s.toString());
                if (locationProvider != null) {
                    locationProvider.afterTextChanged(s);
                }
            }
        });

        // ensureProvider always leaves a provider in place here, so the setup block below always
        // runs in the constructor.
        ensureProvider();
        if (locationProvider != null) {
            locationProvider.setModel(locationModel);
            locationProvider.setInitialQuery(user.location);
            locationProvider.setListener(this);
            // If the provider offers no adapter, the view host keeps no suggestion adapter.
            if (getSuggestionAdapter() != null) {
                viewHost.setAdapter(getSuggestionAdapter());
            }
        }

        // A null or empty profile location leaves the field's text as is, but updateText still
        // runs so the button state matches the starting text.
        if (StringUtilsKt.isNotEmpty(locationText)) {
            viewHost.setText(locationText);
        }
        viewHost.focusAtEnd();
        updateText(locationText);
}

    private ArrayAdapter<LocationSuggestion> getSuggestionAdapter() {
        if (locationProvider != null) {
            return locationProvider.getAdapter();
        }
        return null;
    }

    private void onLocationClicked(View view) {
        searchLocation(viewHost.getText());
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // By operator precedence this is (non-null Enter key event) or Done action. Either case
        // hides the popup and keyboard and consumes the action; anything else returns false so
        // default handling continues.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
            || actionId == EditorInfo.IME_ACTION_DONE) {
            dismissKeyboard();
            return true;
        }
        return false;
    }

    /**
     * Creates the provider lazily with fixed "onboarding" and "enter_location" arguments; later
     * calls keep the first instance.
     */
    private void ensureProvider() {
        if (locationProvider == null) {
            locationProvider = new DefaultLocationProvider(context, "onboarding", "enter_location");
        }
    }

    @Override
    public void onShowSuggestions() {
        viewHost.showPopup();
    }

    @Override
    public void onSuggestionSelected(int position) {
        // The current field text is passed as the prefix, then focus moves to the next view below,
        // if there is one.
        selectLocation(position, viewHost.getText());
        View nextView = viewHost.getEditText().focusSearch(View.FOCUS_DOWN);
        if (nextView != null) {
            nextView.requestFocus();
        }
    }

    @Override
    public void onPopupShown() {

    }

    public String getLocationText() {
        LocationSuggestion location = getSelectedLocation();
        if (location != null) {
            return location.name;
        }
        return locationText;
    }

    public LocationSuggestion getSelectedLocation() {
        // The provider's selection is returned only while hasValidLocation holds; otherwise the
        // result is null and getLocationText falls back to the raw text.
        if (hasValidLocation()) {
            if (locationProvider != null) {
                return locationProvider.getSelectedLocation();
            }
        }
        return null;
    }

    protected void searchLocation(String location) {
        if (locationProvider != null) {
            locationProvider.search(location);
        }
    }

    /**
     * Valid when the view host reports the text as changed relative to the provider's selection
     * text, or when the provider reports a selected location. ensureProvider runs first, so the
     * null branch below is not reached.
     */
    protected boolean hasValidLocation() {
        ensureProvider();
        if (locationProvider == null) {
            return false;
        }
        return (viewHost.isTextChanged(locationProvider.getSelectionText())
            || locationProvider.isLocationSelected());
    }

    public void dismissKeyboard() {
        viewHost.dismissPopup();
        ViewUtils.setKeyboardVisible(context, viewHost.getHeldView(), false);
    }


    @Override
    public void onPopupDismissed() {
        PopupEditTextUtils.handlePopupDismissed(this);
    }

    protected void selectLocation(int position, String prefix) {
        if (locationProvider != null) {
            locationProvider.selectSuggestion(position, prefix, userIdentifier, userIdentifier.getId());
            LocationSuggestion location = locationProvider.getSelectedLocation();
            // This local shadows the field; a null selection gives null text, which is both stored
            // and shown.
            String locationText = null;
            if (location != null) {
                locationText = location.name;
            }
            updateText(locationText);
            viewHost.setText(locationText);
            ViewUtils.setKeyboardVisible(context, viewHost.getEditText(), false);
        }
    }

    /**
     * Edits and selections both pass through here, so the primary button follows hasValidLocation
     * after each one.
     */
    protected void updateText(String text) {
        locationText = text;
        viewHost.setPrimaryButtonEnabled(hasValidLocation());
    }

    @Override
    public void onTextChanged(CharSequence s) {
        // Searches only while the field has focus, so text set when the field is unfocused does
        // not start a search here.
        if (viewHost.getEditText().hasFocus()) {
            searchLocationText(viewHost.getText());
        }
    }

    protected void searchLocationText(String text) {
        if (locationProvider != null) {
            locationProvider.search(text);
        }
    }


}
