/*
 * Shows the download settings as a preference list inside AeroWitterAyarlar: onCreate loads the
 * preferences from their XML resource, onCreateView inflates the shared list layout, and both
 * onViewCreated and onResume clear the activity title and put the downloads title in the settings
 * bar.
 */
package com.torvonex.ekranlar;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torvonex.AeroWitter;

/**
 * Download settings screen. It must be hosted by AeroWitterAyarlar, because onCreate casts the activity.
 */
@SuppressWarnings({"deprecation", "RedundantSuppression"})
public class AeroWitterIndirmeler extends PreferenceFragment {
    // Holds the host activity from onCreate on; onViewCreated and onResume, which read it, run
    // after onCreate.
    public AeroWitterAyarlar activity;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView list = view.findViewById(android.R.id.list);
        list.setDivider(null);
        AeroWitterAnaEkran.setTitleToAppCompatActivity(activity, "");
        AeroWitterAyarlar.aeroBarTitle(AeroWitter.getString("aero_indirmeler"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false because the fragment manager attaches the returned view to container
        // itself.
        return inflater.inflate(AeroWitter.getLayoutID("aerowitter_listelenme"), container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AeroWitter.SetShared(getPreferenceManager());
        this.activity = (AeroWitterAyarlar) this.getActivity();
        addPreferencesFromResource(AeroWitter.getXml("aerowitter_indirmeler"));
    }

    @Override
    public void onResume() {
        super.onResume();
        AeroWitterAnaEkran.setTitleToAppCompatActivity(activity, "");
        AeroWitterAyarlar.aeroBarTitle(AeroWitter.getString("aero_indirmeler"));
    }
}
