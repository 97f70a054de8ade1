/*
 * Shows a preference screen built from the XML resource named "aerowitter_guncelle", labels two of
 * its entries, and opens a download page in the browser when the download entry is tapped.
 * onCreate loads the XML before calling initPreference, because each call looks its entry up by
 * key. The toolbar title is pushed to the host activity when the view is created and again on
 * every resume. The fragment registers as a shared-preference listener in onResume and unregisters
 * in onDestroy.
 */
package com.torvonex.ekranlar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torvonex.AeroWitter;

public class AeroWitterGuncelle extends PreferenceFragment  implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * Host activity, cast in onCreate; attaching this fragment to any other activity type throws
     * ClassCastException there.
     */
    public AeroWitterAyarlar activity;

    /**
     * Sets the title and summary on the entry with this key and routes its taps to
     * onPreferenceClick; a null key is skipped, and any other key must exist in the loaded XML.
     */
    private void initPreference(CharSequence key, CharSequence title, CharSequence summary) {
        if (key == null)
            return;
        Preference preference = findPreference(key);
        preference.setTitle(title);
        preference.setSummary(summary);
        preference.setOnPreferenceClickListener(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AeroWitter.SetShared(getPreferenceManager());


        // Load the preferences from an XML resource
        activity = (AeroWitterAyarlar)getActivity();
        addPreferencesFromResource(AeroWitter.getXml("aerowitter_guncelle"));
        initPreference("aero_otoguncelleme_denetleme",AeroWitter.getString("aero_otoguncelleme_denetleme_baslik"), AeroWitter.getString("aero_otoguncelleme_denetleme_aciklama"));
        initPreference("aerowitter_guncelleme_indir",AeroWitter.getString("aero_resmiwebsite"),AeroWitter.getString("aero_resmiwebsite_aciklama"));

    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView list = view.findViewById(android.R.id.list);
        // Remove dividers
        list.setDivider(null);

        String baslik = AeroWitter.getString("aero_guncelle");
        AeroWitterAnaEkran.setTitleToAppCompatActivity(activity,baslik);
    }
    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must hold a ListView with id android.R.id.list, because
        // onViewCreated looks it up and removes its dividers.
        View v = inflater.inflate(AeroWitter.getLayoutID("aerowitter_listelenme"), container, false);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }




    @Override
    public void onResume() {
        super.onResume();
        PreferenceScreen preferenceScreen = getPreferenceScreen();
        String baslik = AeroWitter.getString("aero_guncelle");
        AeroWitterAnaEkran.setTitleToAppCompatActivity(activity,baslik);
        // Paired with the unregister call in onDestroy.
        preferenceScreen.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent;
        // Only the download key opens a page; the auto-update entry falls to default and does
        // nothing here.
        switch (preference.getKey()){
            case "aerowitter_guncelleme_indir":
                intent  = new Intent(Intent.ACTION_VIEW, Uri.parse("https://download.example"));
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }

        // Returning false leaves the click unconsumed, so the Preference framework goes on with
        // its normal handling.
        return false;
    }
}
