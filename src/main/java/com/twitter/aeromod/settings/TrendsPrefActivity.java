/*
 * Search-based activity that hosts the explore settings fragment under the trends title, with
 * navigation turned off in its activity graph.
 */
package com.twitter.aeromod.settings;

import android.os.Bundle;

import unnamed.AndroidIds;
import unnamed.BaseSearchActivity;
import unnamed.ExploreSettingsFragment;
import unnamed.Graph;
import unnamed.StringResources;
import unnamed.ThemeResources;

public class TrendsPrefActivity extends BaseSearchActivity {
    @Override
    public void initActivityState(Bundle bundle, Graph graph) {
        getViewHost().setTitle(StringResources.trendsTitle);
        // A null bundle means a fresh start. After recreation the fragment manager restores the
        // existing fragment, and adding another would stack a duplicate.
        if (bundle == null) {
            ExploreSettingsFragment trendsFragment = new ExploreSettingsFragment();
            getSupportFragmentManager().beginTransaction().add(AndroidIds.fragmentContainer, trendsFragment).commit();
        }
    }

    @Override
    public Graph.Builder buildActivityState(Bundle bundle, Graph.Builder builder) {
        return builder.setTheme(ThemeResources.themeId).setNavigationEnabled(false);
    }
}
