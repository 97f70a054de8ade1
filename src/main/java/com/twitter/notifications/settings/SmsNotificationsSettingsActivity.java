/*
 * SMS notification settings screen. It sets the SMS title and logs an impression on first
 * creation. Activity results and menu creation go to the navigation host, cast to
 * PushNotificationsController just as on the push screen. Activity results reach the host only
 * while the account is valid.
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

public class SmsNotificationsSettingsActivity extends BaseSearchActivity {
    /**
     * Built from the same two names as the push screen's section, so both screens log events under
     * the same section.
     */
    public static final PageSection NOTIFICATIONS_SCOPE = PageSectionFactory.create("settings",
            "notifications");

    @Override
    public void initActivityState(Bundle savedInstanceState, Graph objectGraph) {
        getViewHost().setTitle(StringResources.sms_notifications_title);

        // Only a first launch has a null bundle, so recreation does not log the impression again.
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
        // The superclass has already handled the result, and only the controller call is skipped.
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
