/*
 * Settings screen for email notifications. A static factory builds the launch intent, and state
 * setup only sets the toolbar title. Menu creation is handed to the navigation host, which must be
 * an EmailSettingsController; a host of another type fails the cast with ClassCastException.
 */
package com.twitter.notifications.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import unnamed.BaseSearchActivity;
import unnamed.EmailSettingsController;
import unnamed.Graph;
import unnamed.ObjectUtils;
import unnamed.StringResources;

public class EmailNotificationsSettingsActivity extends BaseSearchActivity {

    /**
     * Creates an intent to launch this activity.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, EmailNotificationsSettingsActivity.class);
    }

    @Override
    public void initActivityState(Bundle savedInstanceState, Graph objectGraph) {
        getViewHost().setTitle(StringResources.email_notifications_title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ((EmailSettingsController) ObjectUtils.requireNonNull(getNavigationHost())).onCreateMenu(menu);
        // The controller adds its items before the superclass runs, and the superclass's return
        // value decides whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }
}
