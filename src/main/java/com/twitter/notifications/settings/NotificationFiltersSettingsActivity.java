/*
 * Notification filters settings screen. It sets the title and adds a NotificationFiltersFragment
 * to the fragment container on first creation only. It also widens the inherited graph builder
 * with the filters module scope.
 */
package com.twitter.notifications.settings;

import android.os.Bundle;

import unnamed.BaseSearchActivity;
import unnamed.Graph;
import unnamed.IdResources;
import unnamed.NotificationFiltersFragment;
import unnamed.NotificationFiltersModule;
import unnamed.StringResources;

public class NotificationFiltersSettingsActivity extends BaseSearchActivity {

    @Override
    public void initActivityState(Bundle savedInstanceState, Graph objectGraph) {
        getViewHost().setTitle(StringResources.notification_filters_title);
        // A null bundle means a fresh start; after recreation the fragment manager restores the
        // earlier fragment, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            final NotificationFiltersFragment fragment = new NotificationFiltersFragment();
            getSupportFragmentManager().beginTransaction().add(IdResources.fragment_container, fragment).commit();
        }
    }

    @Override
    public Graph.Builder buildActivityState(Bundle savedInstanceState,
            Graph.Builder currentBuilder) {
        // Reuses the builder passed in rather than starting a new one, adding the module scope and
        // turning strict mode off.
        return currentBuilder.withScope(NotificationFiltersModule.SCOPE).setStrict(false);
    }
}
