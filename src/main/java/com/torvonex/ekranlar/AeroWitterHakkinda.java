/*
 * Builds the about screen: it loads the preference XML named "aerowitter_hakkinda", gives ten
 * entries their titles and summaries, and opens a web page when any of them is tapped. Every key
 * passed to initPreference must exist in the loaded XML, since the entry found by that key is
 * configured directly. onPreferenceClick maps the tapped key to a URL and starts an ACTION_VIEW
 * intent for it. Title setting and listener registration follow the same onViewCreated, onResume
 * and onDestroy pattern as the update screen.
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

public class AeroWitterHakkinda extends PreferenceFragment  implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * Host activity, cast in onCreate and used only to set the toolbar title.
     */
    public AeroWitterAyarlar activity;

    /**
     * Looks up the entry by key, sets its title and summary, and makes this fragment its click
     * listener so taps reach onPreferenceClick; a null key returns early.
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
        addPreferencesFromResource(AeroWitter.getXml("aerowitter_hakkinda"));
        initPreference("gelistirici_dev",AeroWitter.getString("gelistirici"),AeroWitter.getString("gelistirici_aciklama"));
        initPreference("aerowitter_website",AeroWitter.getString("aero_resmiwebsite"),AeroWitter.getString("aero_resmiwebsite_aciklama"));
        initPreference("gelistirici_instagram",AeroWitter.getString("aero_iletisim_insta"),AeroWitter.getString("aero_iletisim_insta_a"));
        initPreference("gelistirici_twitter",AeroWitter.getString("aero_iletisim_twitter"),AeroWitter.getString("aero_iletisim_twitter_a"));
        initPreference("aerowitter_versiyon",AeroWitter.getString("aero_aerowitter_versiyon_baslik"),AeroWitter.getString("aero_aerowitter_versiyon_aciklama"));
        initPreference("twitter_versiyon",AeroWitter.getString("aero_twitter_versiyon_baslik"),AeroWitter.getString("aero_twitter_versiyon_aciklama"));
        // whatsapp_aero, instagram_aero and stickergo share one summary string, but each has its
        // own case in onPreferenceClick.
        initPreference("whatsapp_aero",AeroWitter.getString("whatsapp_aero"),AeroWitter.getString("aerowitter_digeruygulamalarim_a"));
        initPreference("instagram_aero",AeroWitter.getString("instagram_aero"),AeroWitter.getString("aerowitter_digeruygulamalarim_a"));
        initPreference("stickergo",AeroWitter.getString("stickergo"),AeroWitter.getString("aerowitter_digeruygulamalarim_a"));
        initPreference("emegigecenler",AeroWitter.getString("aerowitter_emegigecenler_1"),AeroWitter.getString("aerowitter_emegigecenler_2"));

    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView list = view.findViewById(android.R.id.list);
        // Remove dividers
        list.setDivider(null);

        // The same title is set again in onResume, so it is restored when the user comes back to
        // this screen.
        String baslik = AeroWitter.getString("aero_mod_hakkinda");
        AeroWitterAnaEkran.setTitleToAppCompatActivity(activity,baslik);
    }
    /**
     * The inflated layout must contain a ListView with id android.R.id.list, because onViewCreated
     * finds it and clears its dividers.
     */
    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        String baslik = AeroWitter.getString("aero_mod_hakkinda");
        AeroWitterAnaEkran.setTitleToAppCompatActivity(activity,baslik);
        preferenceScreen.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Default address for keys with no case; for example, tapping aerowitter_versiyon falls to
        // default and opens this address. Several cases below assign this same value.
        String url = "https://mods.example";
        switch (preference.getKey()){
            case "gelistirici_dev":
                url = "https://mods.example";
                break;
            case "gelistirici_instagram":
                url = "https://mods.example";
                break;
            case "gelistirici_twitter":
                url = "https://mods.example";
                break;
            case "aerowitter_website":
                url = "https://download.example";
                break;
            case "whatsapp_aero":
                url = "https://mods.example/fm-whatsapp.html";
                break;
            case "instagram_aero":
                url = "https://mods.example/instagram.html";
                break;
            case "stickergo":
                url = "https://mods.example";
                break;
            case "emegigecenler":
                url = "https://mods.example/games";
                break;
            case "twitter_versiyon":
                url = "https://play.google.com/store/apps/details?id=com.twitter.aeromod";
                break;
            default:
                break;
        }
        // Open website
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Runs for every key, so each labeled entry opens a browser view; startActivity throws
        // ActivityNotFoundException if no installed app can handle the address.
        getActivity().startActivity(intent);

        // True marks the click as handled, so no default Preference behavior follows.
        return true;
    }

}
