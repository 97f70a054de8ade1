/*
 * Hosts the theme settings fragment in a layout with search turned off. Only on a fresh start does
 * it add the fragment and, when the theme settings report nothing set, apply ThemeManager's
 * current theme. Recreation skips both because the fragment manager restores the fragment.
 */
package com.twitter.aeromod.settings.theme;

import android.os.Bundle;

import unnamed.AndroidIds;
import unnamed.AppGraphHolder;
import unnamed.BaseSearchActivity;
import unnamed.Graph;
import unnamed.Layouts;
import unnamed.ThemeManager;
import unnamed.ThemeSettingsFragment;
import unnamed.ThemeSubgraph;

public class ThemeSettingsActivity extends BaseSearchActivity {
    @Override
    public void initActivityState(Bundle savedInstanceState, Graph objectGraph) {
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(AndroidIds.fragment_container, ThemeSettingsFragment.newInstance())
                    .commit();

            if (((ThemeSubgraph) AppGraphHolder.get().getSubgraph(ThemeSubgraph.class)).getThemeSettings().isSet() == false) {
                ThemeManager.applyTheme(ThemeManager.getCurrentTheme());
            }
        }
    }

    @Override
    public Graph.Builder buildActivityState(Bundle savedInstanceState, Graph.Builder builder) {
        // Starts from the base class's configuration, so only the layout and the search flag are
        // overridden here.
        return super.buildActivityState(savedInstanceState, builder)
                .setLayout(Layouts.theme_settings)
                .setSearchEnabled(false);
    }
}
