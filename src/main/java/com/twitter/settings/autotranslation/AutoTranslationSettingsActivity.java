/*
 * Shows the auto-translation settings screen: a checkbox bound to a loaded settings state, plus a
 * languages entry that posts an event. onCreate inflates the preferences and makes this activity
 * the click listener for both. It then takes the retained object graph, and only after that
 * subscribes to the loader, because the loader and the settings repository both come from that
 * graph. Loader results and toggle saves arrive through RxJava subscriptions held in one
 * composite, which onDestroy clears.
 */
package com.twitter.settings.autotranslation;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.twitter.settings.autotranslation.di.user.retained.AutoTranslationSettingsRetainedObjectGraph;

import unnamed.Analytics;
import unnamed.AutoTranslateEvents;
import unnamed.AutoTranslationSettingsSaver;
import unnamed.AutoTranslationSettingsState;
import unnamed.BaseSettingsActivity;
import unnamed.ClientEventLog;
import unnamed.CommonAppBase;
import unnamed.SettingsResources;
import io.reactivex.disposables.CompositeDisposable;

public class AutoTranslationSettingsActivity extends BaseSettingsActivity implements Preference.OnPreferenceClickListener {
    private CheckBoxPreference automaticTranslationPreference;
    private AutoTranslationSettingsRetainedObjectGraph retainedGraph;

    /**
     * Holds every subscription made here so that onDestroy can dispose of them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Mirrors a loaded state into the checkbox, and also writes the same enabled flag back to the
     * settings repository.
     */
    private void applySettingsState(AutoTranslationSettingsState state) throws Exception {
        boolean isEnabled = state.isEnabled();
        automaticTranslationPreference.setChecked(isEnabled);
        saveAutoTranslationSetting(isEnabled);
    }

    /**
     * Runs after the loader's save emits. It reads the checkbox rather than the emitted value,
     * logs an on or off event to match, and stores that checked state.
     */
    private void onAutoTranslateToggled(Boolean bool) throws Exception {
        if (automaticTranslationPreference.isChecked()) {
            Analytics.log(new ClientEventLog(AutoTranslateEvents.autoTranslateOnEvent));
        } else {
            Analytics.log(new ClientEventLog(AutoTranslateEvents.autoTranslateOffEvent));
        }
        saveAutoTranslationSetting(automaticTranslationPreference.isChecked());
    }

    private void subscribeToSettings() {
        disposables.add(retainedGraph.preferenceLoader().load().subscribe(state -> applySettingsState(state)));
    }

    private void saveAutoTranslationSetting(boolean autoTranslateSetting) {
        AutoTranslationSettingsSaver.save(retainedGraph.settingsRepository(), autoTranslateSetting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(SettingsResources.AUTO_TRANSLATION_PREFERENCES);

        automaticTranslationPreference = (CheckBoxPreference)findPreference(
                "pref_automatic_translations_language");
        automaticTranslationPreference.setOnPreferenceClickListener(this);
        findPreference("pref_exclude_translations_language").setOnPreferenceClickListener(this);

        // Must be assigned before subscribeToSettings, which dereferences it.
        retainedGraph =
                (AutoTranslationSettingsRetainedObjectGraph)getRetainedObjectGraph();

        subscribeToSettings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // A preference with no key is not handled here, and returning false lets the default click
        // handling proceed.
        String key = preference.getKey();
        if (key == null) {
            return false;
        }
        if (key.equals("pref_exclude_translations_language")) {
            getAppGraph().getEventBus().post(new CommonAppBase());
            Analytics.log(new ClientEventLog(AutoTranslateEvents.languagesClickEvent));
            return true;
        }
        if (!key.equals("pref_automatic_translations_language")) {
            return false;
        }
        // The checkbox has already toggled when the click arrives, so isChecked is the new value
        // passed to the loader's save.
        disposables.add(retainedGraph.preferenceLoader()
                .save(automaticTranslationPreference.isChecked())
                .subscribe(bool -> onAutoTranslateToggled(bool)));

        return true;
    }
}
