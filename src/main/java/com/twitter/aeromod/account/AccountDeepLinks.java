package com.twitter.aeromod.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.IntentFactory;
import unnamed.Session;
import unnamed.UserManager2;
import unnamed.UserManagers;

/**
 * Deep link handlers for account screens.
 */
public class AccountDeepLinks {

    /**
     * Create a deep link to open accounts switcher.
     */
    public static Intent deepLinkToSwitchAccounts(Context context, Bundle b) {
        // Log out the current account first when one is logged in.
        UserManager2 userManager = UserManagers.get();
        Session session = userManager.getCurrentSession();
        // Only a logged-in session is logged out, and that happens before the intent is built. A
        // session that is not logged in is left untouched.
        if (session.isLoggedIn()) {
            userManager.logOut(session.getAccount().id);
        }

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
