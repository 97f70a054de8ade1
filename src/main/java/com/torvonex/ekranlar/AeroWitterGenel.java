/*
 * Shows the general settings screen, a long list of entries that each get a title and a summary
 * from AeroWitter's string lookup. The menu opens it through getFragment, and it follows the same
 * lifecycle as the other sub-screens. onCreate binds the XML, and onViewCreated and onResume blank
 * the action bar title and write this screen's name into the title view shared by
 * AeroWitterAyarlar. Preference-change listening runs from each resume until onDestroy, and taps
 * are left to the framework's usual handling.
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
public class AeroWitterGenel extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

    // Set in onCreate from getActivity; under any host other than AeroWitterAyarlar, the cast
    // throws ClassCastException.
    public AeroWitterAyarlar activity;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout from onCreateView must contain android.R.id.list, or setDivider is called on
        // null.
        ListView list = view.findViewById(android.R.id.list);
        list.setDivider(null);
        AeroWitterAnaEkran.setTitleToAppCompatActivity(activity, "");
        AeroWitterAyarlar.aeroBarTitle(AeroWitter.getString("aero_genel_baslik"));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The menu and all three sub-screens inflate this same list layout, so a change to it
        // reaches every settings screen.
        int view_id = AeroWitter.getLayoutID("aerowitter_listelenme");
        return inflater.inflate(view_id,container,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the XML is inflated, matching the order used in the menu and the other
        // screens.
        AeroWitter.SetShared(getPreferenceManager());
        this.activity = (AeroWitterAyarlar) this.getActivity();
        int prefID = AeroWitter.getXml("aerowitter_genel");
        addPreferencesFromResource(prefID);
        // Each preference key below must exist in aerowitter_genel; a missing one makes
        // findPreference return null, and the first setTitle on it throws out of onCreate.
        initPreference("aero_kesfet_bilgilendirme",AeroWitter.getString("aero_kesfet_bilgilendirme"),AeroWitter.getString("aero_kesfet_bilgilendirme_aciklama"));
        initPreference("aero_onerilen_kullanicilar_kapat",AeroWitter.getString("aero_onerilen_kisiler_devredisi"),AeroWitter.getString("aero_onerilen_kisiler_devredisi_a"));
        initPreference("aero_sponsorlu_kimitakipetmeli_gizle",AeroWitter.getString("aero_sponsorlu_kimitakipetmeli_gizle"),AeroWitter.getString("aero_sponsorlu_kimitakipetmeli_gizle_aciklama"));
        initPreference("aero_sponsorlu_kimeaboneliolmali_gizle",AeroWitter.getString("aero_sponsorlu_kimeaboneliolmali_gizle"),AeroWitter.getString("aero_sponsorlu_kimeaboneliolmali_gizle_a"));
        initPreference("aero_konu_onerileri_gizle",AeroWitter.getString("aero_takip_edilecekkonu_devredisi"),AeroWitter.getString("aero_takip_edilecekkonu_devredisi_a"));
        initPreference("aero_tweet_onerileri_gizle",AeroWitter.getString("aero_alakalitweet_devredisi"),AeroWitter.getString("aero_alakalitweet_devredisi_a"));
        initPreference("aero_sosyalbag_gizle",AeroWitter.getString("aero_sosyalbag_gizle"),AeroWitter.getString("aero_sosyalbag_aciklama"));
        initPreference("aero_reklam_engelle",AeroWitter.getString("aero_reklam_engelle"),AeroWitter.getString("aero_reklam_engelle_aciklama"));
        initPreference("aero_sosyalbag_kesfet_gizle",AeroWitter.getString("aero_sosyalbag_kesfet_gizle"),AeroWitter.getString("aero_sosyalbag_kesfet_gizle_aciklama"));
        initPreference("aero_tweetkesfet_devredisi",AeroWitter.getString("aero_tweetkesfet_devredisi"),AeroWitter.getString("aero_tweetkesfet_devredisi_a"));
        initPreference("aero_topluluklari_kesfet",AeroWitter.getString("aero_topluluklari_kesfet"),AeroWitter.getString("aero_topluluklari_kesfet_a"));
        initPreference("aero_arama_kisi_onerileri",AeroWitter.getString("aero_arama_kisi_onerileri"),AeroWitter.getString("aero_arama_kisi_onerileri_a"));
        initPreference("aero_anasayfa_alinti_tweet",AeroWitter.getString("aero_anasayfa_alinti_tweet"),AeroWitter.getString("aero_anasayfa_alinti_tweet_a"));
        initPreference("aero_trendtag_gizle",AeroWitter.getString("aero_trendtag_gizle"),AeroWitter.getString("aero_trendtag_gizle_a"));
        initPreference("aero_trendtag_altiogeler_gizle",AeroWitter.getString("aero_trendtag_altiogeler_gizle"),AeroWitter.getString("aero_trendtag_altiogeler_gizle_a"));
        initPreference("aero_trendtag_altiogeler_neleroluyor_gizle",AeroWitter.getString("aero_trendtag_altiogeler_neleroluyor_gizle"),AeroWitter.getString("aero_trendtag_altiogeler_neleroluyor_gizle_a"));
        initPreference("aero_yanitlardaki_reklamlari_kaldir", AeroWitter.getString("aero_yanitlardaki_reklamlari_kaldir"), AeroWitter.getString("aero_yanitlardaki_reklamlari_kaldir_a"));
        initPreference("aero_sabitlenmistweetler_devredisi", AeroWitter.getString("aero_sabitlenmistweetler_devredisi"), AeroWitter.getString("aero_sabitlenmistweetler_devredisi_a"));
        initPreference("aero_gapp_reklam_kaldir", AeroWitter.getString("aero_gapp_reklam_kaldir"), AeroWitter.getString("aero_gapp_reklam_kaldir_a"));
        // Here the preference key and the string keys differ: the entry keyed aero_expanded_url
        // takes its title and summary from the aero_tco_kaldir pair.
        initPreference("aero_expanded_url", AeroWitter.getString("aero_tco_kaldir"), AeroWitter.getString("aero_tco_kaldir_a"));
        initPreference("aero_topluluknotlari_kaldir", AeroWitter.getString("aero_topluluknotlari_kaldir"), AeroWitter.getString("aero_topluluknotlari_kaldir_a"));
        initPreference("aero_konula_devredisi", AeroWitter.getString("aero_konula_devredisi"), AeroWitter.getString("aero_konula_devredisi_a"));
        initPreference("aero_sponsorlu_trendtweet_gizle", AeroWitter.getString("aero_sponsorlu_trendtweet_gizle"), AeroWitter.getString("aero_sponsorlu_trendtweet_gizle_aciklama"));
        initPreference("aero_x_yada_twitter", AeroWitter.getString("aero_x_yada_twitter"), AeroWitter.getString("aero_x_yada_twitter_a"));
        initPreference("aero_baglantianalizi_kaldir", AeroWitter.getString("aero_baglantianalizi_kaldir"), AeroWitter.getString("aero_baglantianalizi_kaldir_a"));

    }

    // Sets only the title and the click listener and leaves the summary as the XML declared it.
    private void initPreference(CharSequence prefKey, CharSequence title) {
        if (prefKey != null) {
            Preference preference = findPreference(prefKey);
            preference.setTitle(title);
            preference.setOnPreferenceClickListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getPreferenceScreen must still return a screen here to remove the listener added on
        // resume.
        SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }


    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returning false lets the framework continue its own click handling after this listener.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceScreen preferenceScreen = getPreferenceScreen();
        AeroWitterAnaEkran.setTitleToAppCompatActivity(activity, "");
        // Title setup repeats onViewCreated so it is applied again on every resume.
        AeroWitterAyarlar.aeroBarTitle(AeroWitter.getString("aero_genel_baslik"));
        SharedPreferences sharedPreferences = preferenceScreen .getSharedPreferences();
        // Added on each resume and removed only in onDestroy.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }
    private void initPreference(CharSequence prefKey,CharSequence title,CharSequence s) {
        if (prefKey != null) {
            Preference  preference = findPreference(prefKey);
            preference.setTitle(title);
            // Replaces whatever summary the XML declared with the string passed in.
            preference.setSummary(s);
            preference.setOnPreferenceClickListener(this);
        }
    }
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }
}
