/*
 * Shows the privacy settings screen, which getFragment returns for every key it does not match.
 * onCreate inflates its XML and gives two entries a title and a summary. The title handling and
 * the listener registration from onResume to onDestroy follow the same pattern as the other
 * sub-screens.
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
public class AeroWitterGizlilik extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {
    // Cast in onCreate, before onViewCreated reads it for the title call.
    public AeroWitterAyarlar activity;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView list = view.findViewById(android.R.id.list);
        list.setDivider(null);
        AeroWitterAnaEkran.setTitleToAppCompatActivity(activity, "");
        // Writes into the static title view of AeroWitterAyarlar, which that activity's onCreate
        // must already have set.
        AeroWitterAyarlar.aeroBarTitle(AeroWitter.getString("aero_gizlilik_baslik"));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int view_id = AeroWitter.getLayoutID("aerowitter_listelenme");
        return inflater.inflate(view_id,container,false);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AeroWitter.SetShared(getPreferenceManager());
        this.activity = (AeroWitterAyarlar) this.getActivity();
        int prefID = AeroWitter.getXml("aerowitter_gizlilik");
        addPreferencesFromResource(prefID);
        // Both keys must exist in aerowitter_gizlilik, since a missing one makes setTitle throw.
        initPreference("aero_gizlilik_direkt",AeroWitter.getString("aero_gizlilik_direkt"),AeroWitter.getString("aero_gizlilik_direkt_aciklama"));
        initPreference("aero_gizlilik_direkt_yaziyor",AeroWitter.getString("aero_gizlilik_direkt_yaziyor"),AeroWitter.getString("aero_gizlilik_direkt_yaziyor_aciklama"));
    }
    private void initPreference(CharSequence prefKey,CharSequence title,CharSequence s) {
        // Only a null key is skipped; findPreference's result is used without a check, so prefKey
        // must name a preference in the loaded XML.
        if (prefKey != null) {
            Preference  preference = findPreference(prefKey);
            preference.setTitle(title);
            preference.setSummary(s);
            preference.setOnPreferenceClickListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();
        // Removes the listener that onResume adds.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }


    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returning false leaves the tap to the framework's normal handling.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceScreen preferenceScreen = getPreferenceScreen();
        AeroWitterAnaEkran.setTitleToAppCompatActivity(activity, "");
        // Applied again on every resume, as in onViewCreated.
        AeroWitterAyarlar.aeroBarTitle(AeroWitter.getString("aero_gizlilik_baslik"));
        SharedPreferences sharedPreferences = preferenceScreen .getSharedPreferences();
        // Registered on each resume and removed only in onDestroy.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }
}
