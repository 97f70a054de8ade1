/*
 * Drives a screen with a personalization toggle, a data-sharing toggle and a next button. The
 * constructor hands the presenter to the StateNotifier and wires the listeners; the toggle
 * listeners keep the two Boolean fields in step with the switches. bindState stores the step,
 * fills any field that is still null, and pushes both values to the view. The next button builds
 * ToggleOptions from the switches and navigates to the step's next link, so bindState must have
 * run before submitPrivacyOptions is called.
 */
package com.twitter.onboarding.ocf.signup;

import android.view.View;
import android.widget.CompoundButton;

import com.twitter.onboarding.ocf.NavigationHandler;

import unnamed.InputAction;
import unnamed.Preconditions2;
import unnamed.PrivacyOptionsState;
import unnamed.PrivacyOptionsView;
import unnamed.Presenter;
import unnamed.StateNotifier;
import unnamed.ToggleOptions;

@Presenter
public class PrivacyOptionsPresenter {
    private final NavigationHandler navigator;
    private final PrivacyOptionsView view;
    /**
     * Null means no value has been chosen, restored or defaulted yet; package-private so the
     * SavedState class can read and write it.
     */
    Boolean allowPersonalization;
    Boolean allowDataSharing;
    private PrivacyOptionsState step;

    public PrivacyOptionsPresenter(NavigationHandler navigationHandler, PrivacyOptionsView view,
            StateNotifier stateNotifier) {
        this.navigator = navigationHandler;
        this.view = view;
        stateNotifier.emitValue(this);

        view.dataSharingToggle()
                .setOnCheckedChangeListener((buttonView, isChecked) -> onDataSharingToggled(buttonView, isChecked));
        view.personalizationToggle()
                .setOnCheckedChangeListener((buttonView, isChecked) -> onPersonalizationToggled(buttonView, isChecked));
        view.setNextClickListener((v) -> onNextClicked(v));
    }

    private void onDataSharingToggled(CompoundButton buttonView, boolean isChecked) {
        this.allowDataSharing = isChecked;
    }

    private void onPersonalizationToggled(CompoundButton buttonView, boolean isChecked) {
        this.allowPersonalization = isChecked;
    }

    private void onNextClicked(View view) {
        submitPrivacyOptions();
    }

    public void bindState(PrivacyOptionsState step, ToggleOptions toggleOptions){
        this.step = step;

        // Only null fields are filled, so a value restored from saved state or set by a toggle
        // survives rebinding. For example, a restored false for personalization is kept even when
        // the step's default is true.
        if (allowPersonalization == null){
            // Personalization comes from toggleOptions.enabled and data sharing from
            // toggleOptions.visible; the step's defaults are used only when toggleOptions is null.
            allowPersonalization = toggleOptions != null ? toggleOptions.enabled : step.defaultPersonalization;
        }

        if (allowDataSharing == null){
            allowDataSharing = toggleOptions != null ? toggleOptions.visible : step.defaultDataSharing;
        }

        view.bind(step, allowPersonalization, allowDataSharing);
    }

    public void submitPrivacyOptions(){
        // The request is built from the switches' checked states rather than the two fields.
        ToggleOptions requestOptions = new ToggleOptions.OptionsBuilder()
                .enabled(view.personalizationToggle().isChecked())
                .visible(view.dataSharingToggle().isChecked())
                .build();

        // Throws if the bound step has no next link. step is null until bindState runs, so calling
        // this earlier fails.
        navigator.navigateTo(new InputAction(Preconditions2.checkNotNull(step.getNextLink()), requestOptions));
    }
}
