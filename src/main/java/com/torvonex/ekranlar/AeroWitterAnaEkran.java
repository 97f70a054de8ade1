/*
 * Shows the top-level settings menu as a preference list and turns a tap on any of its entries
 * into navigation to a sub-screen. onCreate inflates the menu XML and gives each entry a title,
 * with this fragment as its click listener. onPreferenceClick passes the tapped key to the host
 * through Callback, and the host asks getFragment for the matching screen. The host must implement
 * Callback and must be AeroWitterAyarlar, because onAttach and onCreate both cast it. The toolbar
 * title is a static TextView owned by AeroWitterAyarlar, which the view and resume steps here
 * rewrite.
 */
package com.torvonex.ekranlar;

import android.app.Activity;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import com.torvonex.AeroWitter;

import com.twitter.app.common.base.BaseActivity;

@SuppressWarnings({"deprecation", "RedundantSuppression", "unused", "ConstantConditions"})
public class AeroWitterAnaEkran extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {
   // The host activity, cast in onCreate; a host of any other type makes that cast throw
   // ClassCastException.
   public AeroWitterAyarlar activity;
   // Assigned in onAttach, which runs before any click can reach onPreferenceClick.
   private Callback mCallback;
   // Picks the screen by the hash code of the preference key; unknown keys open the privacy screen.
   public static Fragment getFragment(String fragmentKey) {
        // The switch compares only hash values, so a null key throws NullPointerException, and any
        // other string with one of these hashes opens the same screen as the key it collides with.
        switch (fragmentKey.hashCode()) {
            case -1865913484:
                return new AeroWitterKisillestirme();
            case -1553409896:
                return new AeroWitterGenel();
            case -1249128518:
                return new AeroWitterHakkinda();
            case -716132437:
                return new AeroWitterFiltre();
            case 1339030626:
                return new AeroWitterIndirmeler();
            case 1583413944:
                return new AeroWitterPremium();
            case 1643800353:
                return new AeroWitterGuncelle();
            default:
                return new AeroWitterGizlilik();
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inflated layout must contain a ListView with id android.R.id.list; a null divider
        // removes the line drawn between rows.
        ListView list = view.findViewById(android.R.id.list);
        list.setDivider(null);
        // Blanks the support action bar's own title, then writes the screen name into the shared
        // custom title view.
        setTitleToAppCompatActivity(getActivity(), "");
        AeroWitterAyarlar.aeroBarTitle(AeroWitter.getString("AERO_AYRICALIKLARI"));
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time, so a host without Callback is caught before any click is
        // forwarded.
        if (!(activity instanceof Callback)) { throw new IllegalStateException("Owner must implement URLCallback interface"); }
        mCallback = (Callback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int view_id = AeroWitter.getLayoutID("aerowitter_listelenme");
        return inflater.inflate(view_id,container,false);
    }
    public static void setTitleToAppCompatActivity(Activity activity, CharSequence title) {
        if (activity instanceof BaseActivity) {
            ActionBar actionBar = ((BaseActivity)activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (AeroWitterAyarlar) this.getActivity();
        // Hands this fragment's PreferenceManager to AeroWitter before addPreferencesFromResource,
        // so the call sees the manager before any preference from the XML is bound to it.
        AeroWitter.SetShared(getPreferenceManager());
        int prefID = AeroWitter.getXml("aerowitter_aero_ayricaliklari");
        addPreferencesFromResource(prefID);
        // Each key must exist in the inflated XML; these keys are also what onPreferenceClick
        // forwards and what getFragment maps to a screen.
        initPreference("aero_gizlilik_baslik", AeroWitter.getString("aero_gizlilik_baslik"));
        initPreference("aerowitter_genel", AeroWitter.getString("aero_genel_baslik"));
        initPreference("aerowitter_kisillestirme", AeroWitter.getString("aerowitter_kisillestirme"));
        initPreference("aero_guncelle", AeroWitter.getString("aero_guncelle"));
        initPreference("aerowitter_hakkinda", AeroWitter.getString("aero_mod_hakkinda"));
        initPreference("aerowitter_gelistirici", AeroWitter.getString("aero_filtre_baslik"));
        initPreference("aero_indirmeler_baslik", AeroWitter.getString("aero_indirmeler"));
        initPreference("aerowitter_premium", "Premium");

    }
    private void initPreference(CharSequence prefKey, CharSequence title) {
        // Only a null key is skipped; for a key missing from the XML, findPreference returns null
        // and setTitle throws.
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
        // Undoes the registration made in onResume.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }
    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
         mCallback.onNestedPreferenceSelected(key);
        // Returning true marks the click as handled, so the framework does not go on to its own
        // handling, such as launching the preference's intent.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceScreen preferenceScreen = getPreferenceScreen();
        setTitleToAppCompatActivity(getActivity(), "");
        AeroWitterAyarlar.aeroBarTitle(AeroWitter.getString("AERO_AYRICALIKLARI"));
        SharedPreferences sharedPreferences = preferenceScreen .getSharedPreferences();
        // Registered again on every resume and removed only in onDestroy.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }
    // Implemented by the host activity, which receives the key of the tapped menu entry.
    public interface Callback {
         void onNestedPreferenceSelected(String key) ;
    }
}
