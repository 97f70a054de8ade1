/*
 * Builds an account deactivation screen from a preference resource, shows the current session's
 * user, and passes a chosen data retention period on to a confirm step. selectedRetentionIndex is
 * the shared state: -1 means no period has been picked, onCreate fixes it at 0 for unverified
 * users, and the single-choice dialog sets it for verified users. onPreferenceClick either opens
 * that dialog or, once a period is known, starts the confirm step; otherwise it shows an
 * explanatory dialog. updateRetentionSummary refreshes the restore row after each change.
 */
package com.twitter.aeromod.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;

import com.twitter.aeromod.widget.UserPreference;
import com.twitter.settings.widget.LinkablePreference;

import unnamed.ArrayResources;
import unnamed.ErrorReporter;
import unnamed.PreferenceResources;
import unnamed.RoundedDialogBuilder;
import unnamed.SettingsBaseActivity;
import unnamed.Session;
import unnamed.StringResources;
import unnamed.TwitterUser;
import unnamed.UserSessions;

public class DeactivateAccountActivity extends SettingsBaseActivity implements Preference.OnPreferenceClickListener, DialogInterface.OnClickListener {
    private Preference retentionPreference;
    /**
     * -1 means nothing chosen yet; any other value is a position used in both the display and
     * value retention arrays.
     */
    private int selectedRetentionIndex = -1;

    /**
     * A verified user who has not chosen yet sees the generic restore text; everyone else sees the
     * format string filled with the display entry at the chosen index.
     */
    private void updateRetentionSummary() {
        Preference summaryRestore = findPreference("deactivation_detail_restore");
        if (UserSessions.get().getCurrent().getUser().verified && (selectedRetentionIndex == -1)) {
            summaryRestore.setSummary(StringResources.deactivationRestoreSummary);
        } else {
            // The clamp covers the unverified case at startup: onCreate calls this before it sets
            // the index to 0, so the index is still -1, and Math.max(0, -1) gives the first entry.
            int index = Math.max(0, selectedRetentionIndex);
            String arrayRes = getResources().getStringArray(ArrayResources.retentionPeriodEntries)[index];
            summaryRestore.setSummary(getString(StringResources.deactivationRestoreSummaryFormat, arrayRes));
        }

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String[] periodDisplayEntries = getResources().getStringArray(ArrayResources.retentionPeriodEntries);
        String[] periodEntryValues = getResources().getStringArray(ArrayResources.retentionPeriodValues);
        // A position outside the values array is ignored and leaves the previous choice in place.
        if (i < 0 || i >= periodEntryValues.length) {
            return;
        }
        selectedRetentionIndex = i;
        // removeDialog discards the cached dialog, so the next showDialog(1) rebuilds it through
        // onCreateDialog with the new checked position.
        removeDialog(1);
        retentionPreference.setSummary(periodDisplayEntries[i]);
        updateRetentionSummary();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Session session = UserSessions.get().getCurrent();
        // Without a loaded session there is no user to show, so the failure is reported and the
        // activity closes before any preferences are inflated.
        if (!session.isLoaded()) {
            ErrorReporter.report(new IllegalStateException("DeactivateAccountActivity requires a logged-in user"));
            finish();
            return;
        }
        addPreferencesFromResource(PreferenceResources.deactivateAccount);
        UserPreference userPreference = (UserPreference) findPreference("deactivate_account_user");
        TwitterUser user = session.getUser();
        userPreference.setUser(user);
        Preference deactivate = findPreference("deactivate_account");
        deactivate.setOnPreferenceClickListener(this);
        updateRetentionSummary();
        LinkablePreference linkablePreference = (LinkablePreference) findPreference("deactivate_account_your_twitter_data");
        linkablePreference.setIntent(UserTwitterDataWebViewActivity.createUserTwitterDataIntent(this));
        // Unverified users get no choice: the retention rows go away and index 0 is fixed, so
        // deactivate leads straight to the confirm step with the first value. Verified users stay
        // at -1 until they pick one.
        if (!user.verified) {
            removePreference("data_retention_period");
            removePreference("data_retention_period_gap_top");
            removePreference("data_retention_period_gap_bottom");
            selectedRetentionIndex = 0;
            return;
        } else {
            // retentionPreference is assigned only here, and onClick, which writes its summary, is
            // reached only from dialog 1, which only this row opens.
            retentionPreference = findPreference("data_retention_period");
            retentionPreference.setOnPreferenceClickListener(this);
        }
    }

    @Override
    protected Dialog onCreateDialog(int i) {
        // Dialog 1 is a non-cancelable single-choice list that preselects the current index, or 0
        // when it is -1. Dialog 2 is a cancelable message shown when deactivate is tapped before a
        // period is chosen.
        switch (i) {
            case 1:
                int initialRetentionIndex = Math.max(0, selectedRetentionIndex);
                return new RoundedDialogBuilder(this)
                        .setTitle(StringResources.dataRetentionPeriodTitle)
                        .setCancelable(false)
                        .setSingleChoiceItems(getResources().getTextArray(ArrayResources.retentionPeriodEntries),
                                initialRetentionIndex,
                                this)
                        .create();
            case 2:
                return new RoundedDialogBuilder(this)
                        .setTitle(StringResources.dataRetentionPeriodTitle)
                        .setMessage(StringResources.dataRetentionPeriodMessage)
                        .setCancelable(true)
                        .create();
            default:
                return super.onCreateDialog(i);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String preferenceKey = preference.getKey();
        switch (preferenceKey) {
            case "deactivate_account":
                // Only a verified user who has not picked a period still has -1 here, and gets
                // dialog 2 instead of proceeding.
                if (selectedRetentionIndex != -1) {
                    int index = Math.max(0, selectedRetentionIndex);
                    // The value, not the display text, is passed on, taken at the same index. No file holds the
                    // confirm step, so it is started by its name.
                    String period = getResources().getStringArray(ArrayResources.retentionPeriodValues)[index];
                    startActivity(new Intent().setClassName(this, "com.twitter.aeromod.settings.ConfirmDeactivateAccountActivity")
                            .putExtra("DataRetentionPeriod", period));
                } else {
                    showDialog(2);
                }
                return true;
            case "data_retention_period":
                showDialog(1);
                return true;
        }
        // Keys not handled above are left to the default handling.
        return false;
    }
}
