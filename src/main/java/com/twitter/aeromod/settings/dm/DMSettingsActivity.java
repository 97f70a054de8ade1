/*
 * Hosts the DM settings preference screen. On a fresh start it adds the preference fragment, with
 * the launching intent's extras as its arguments, and reports a DM settings event for the current
 * user. On recreation the fragment manager restores the fragment, so neither step is repeated. The
 * toolbar title is set on every call, from the app state's label.
 */
package com.twitter.aeromod.settings.dm;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.twitter.util.user.UserIdentifier;

import unnamed.AndroidIds;
import unnamed.AppState;
import unnamed.BaseSearchActivity;
import unnamed.DMSettingsEvents;
import unnamed.DMSettingsPreferenceFragment;
import unnamed.EventReporter;
import unnamed.Graph;
import unnamed.StringUtilsKt;

/**
 * Entry point for User DM Settings Activity
 */
public class DMSettingsActivity extends BaseSearchActivity {

    @Override
    public void initActivityState(Bundle savedInstanceState, Graph objectGraph) {
        final Bundle extras = this.getIntent().getExtras();
        if (savedInstanceState == null) {
            final Fragment preference = new DMSettingsPreferenceFragment();
            preference.setArguments(extras);

            getSupportFragmentManager().beginTransaction()
                    .add(AndroidIds.fragment_container, preference, "tag")
                    .commit();

            mainViewModel.get(EventReporter.class).report(DMSettingsEvents.create(this, UserIdentifier.getCurrent()));
        }
        setToolbarTitle(StringUtilsKt.toDisplayString(AppState.get().getLabel()));
    }
}
