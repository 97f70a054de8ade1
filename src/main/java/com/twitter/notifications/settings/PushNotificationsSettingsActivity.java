/*
 * Push notification settings screen. It sets the title and logs one impression for the
 * settings/notifications page section on first creation. Activity results and options-menu
 * creation go to the navigation host, cast to PushNotificationsController. Results reach the host
 * only while the account is valid, and only after the superclass has seen them.
 */
package com.twitter.notifications.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import unnamed.Analytics;
import unnamed.BaseSearchActivity;
import unnamed.ClientEventLog;
import unnamed.EventName;
import unnamed.Graph;
import unnamed.ObjectUtils;
import unnamed.PageSection;
import unnamed.PageSectionFactory;
import unnamed.PushNotificationsController;
import unnamed.StringResources;

public class PushNotificationsSettingsActivity extends BaseSearchActivity {
    /**
     * Page section that names the impression event; the section and page parts are fixed strings.
     */
    public static final PageSection NOTIFICATIONS_SCOPE = PageSectionFactory.create("settings",
            "notifications");

    @Override
    public void initActivityState(Bundle savedInstanceState, Graph objectGraph) {
        getViewHost().setTitle(StringResources.push_notifications_title);

        // Rotation or process restore passes a saved bundle, so this branch logs no second
        // impression.
        if (savedInstanceState == null) {
            // Log an impression on first launch
            Analytics.log(new ClientEventLog(
                    EventName.build(NOTIFICATIONS_SCOPE, "", "", "impression")
            ));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass call above runs in every case, and only the controller hand-off is
        // skipped.
        if (!isAccountValid()) {
            return;
        }
        ((PushNotificationsController) ObjectUtils.requireNonNull(getNavigationHost()))
                .handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ((PushNotificationsController) ObjectUtils.requireNonNull(getNavigationHost()))
                .onCreateMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

}
