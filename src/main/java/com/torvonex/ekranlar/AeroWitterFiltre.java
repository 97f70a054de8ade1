/*
 * Shows the filter settings screen, one of the sub-screens the menu opens. onCreate inflates its
 * XML and sets titles for four entries. onViewCreated and onResume blank the action bar title and
 * write this screen's name into the shared title view. The screen registers for preference changes
 * on each resume and unregisters in onDestroy.
 */
package com.torvonex.ekranlar;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torvonex.AeroWitter;

@SuppressWarnings({"deprecation", "RedundantSuppression"})
public class AeroWitterFiltre extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {
    // Cast from getActivity in onCreate, which runs before onViewCreated and onResume read it.
    public AeroWitterAyarlar activity;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView list = view.findViewById(android.R.id.list); list.setDivider(null);
        // Uses the field set in onCreate; if that activity is not a BaseActivity, the action bar
        // title is left untouched.
        AeroWitterAnaEkran.setTitleToAppCompatActivity(activity, "");
        AeroWitterAyarlar.aeroBarTitle(AeroWitter.getString("aero_filtre_baslik"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int view_id = AeroWitter.getLayoutID("aerowitter_listelenme");
        return inflater.inflate(view_id,container,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The PreferenceManager is handed over before addPreferencesFromResource, in the same
        // order the other screens use.
        AeroWitter.SetShared(getPreferenceManager());
        this.activity = (AeroWitterAyarlar) this.getActivity();
        int prefID = AeroWitter.getXml("aerowitter_filtre");
        addPreferencesFromResource(prefID);
        // Each key must be present in the filter XML, because initPreference uses findPreference's
        // result without a check.
        initPreference("aero_ozel_filtre",AeroWitter.getString("aerowitter_ozelfiltre_1"));
        initPreference("aero_ozel_filtre_1_key",AeroWitter.getString("aerowitter_ozelfiltre_2"));
        initPreference("aero_ozel_filtre_2_key",AeroWitter.getString("aerowitter_ozelfiltre_5"));
        initPreference("aero_ozel_filtre_3_key",AeroWitter.getString("aerowitter_ozelfiltre_10"));

    }

    private void initPreference(CharSequence prefKey,CharSequence title) {
        if (prefKey != null) {
            Preference preference = findPreference(prefKey);
            preference.setTitle(title);
            preference.setOnPreferenceClickListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }


    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returning false leaves the click unhandled, so the framework continues its normal
        // handling of the tapped preference.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceScreen preferenceScreen = getPreferenceScreen();
        AeroWitterAnaEkran.setTitleToAppCompatActivity(activity, "");
        // Repeats the title setup from onViewCreated so it is applied again each time the fragment
        // resumes.
        AeroWitterAyarlar.aeroBarTitle(AeroWitter.getString("aero_filtre_baslik"));
        SharedPreferences sharedPreferences = preferenceScreen .getSharedPreferences();
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }
    // Works like the two-argument form but also sets the summary text shown under the title.
    private void initPreference(CharSequence prefKey,CharSequence title,CharSequence s) {
        if (prefKey != null) {
            Preference  preference = findPreference(prefKey);
            preference.setTitle(title);
            preference.setSummary(s);
            preference.setOnPreferenceClickListener(this);
        }
    }
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }
}
