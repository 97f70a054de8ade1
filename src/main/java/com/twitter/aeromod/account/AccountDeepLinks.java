package com.twitter.aeromod.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.IntentFactory;

/**
 * Deep link handlers for account screens.
 */
public class AccountDeepLinks {

    /**
     * Create a deep link to open accounts switcher.
     */
    public static Intent deepLinkToSwitchAccounts(Context context, Bundle b) {
        // The settings intent is built lazily, through a supplier passed to createUserIntent.
        return IntentFactory.createUserIntent(
            context,
            () -> buildSwitchAccountsIntent(context));
    }

    private static Intent buildSwitchAccountsIntent(final Context context) {
        return IntentFactory.createSettingsIntent(context);
    }

    /**
     * Create a deep link to open team invitations.
     */
    public static Intent deepLinkToTeamInvitations(Context context, Bundle b) {
        return IntentFactory.createUserIntent(
            context,
            () -> buildTeamInvitationsIntent(context));
    }

    private static Intent buildTeamInvitationsIntent(final Context context) {
        return IntentFactory.createSettingsIntent(context);
    }

}
