package com.twitter.aeromod.topics.management;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AppState;
import unnamed.IntentFactory;
import unnamed.OwnerIntentHelper;
import unnamed.Preconditions2;

public class TopicDeepLinks {

    /**
     * Wraps the caller's intent, extras included, as an intent for the current owner.
     */
    private static Intent buildManagementIntent(final Context context, final Intent intent) {
        // The owner name is read only when the supplier below runs, not when the link is built,
        // and must not be blank.
        final var userId = Preconditions2.checkNotBlank(AppState.getInstance().getOwnerName());
        return OwnerIntentHelper.createOwnerIntent(context, userId, intent);
    }

    /**
     * The screen name takes the owner's place, and an empty intent means no extras are forwarded.
     */
    private static Intent buildTopicsPageIntent(final Context context, final String screenName) {
        return OwnerIntentHelper.createOwnerIntent(context, screenName, new Intent());
    }

    /**
     * This Deep link opens Topic management for the logged in account.
     */
    public static Intent deepLinkToOpenTopicManagement(final Context context, final Bundle extras) {
        final var intent = new Intent();
        // Copies every deep link extra so it reaches the management intent unchanged.
        intent.putExtras(extras);

        return IntentFactory.createUserIntent(
            context,
            () -> TopicDeepLinks.buildManagementIntent(context, intent)
        );
    }

    /**
     * This deep link navigates to the topics page for a given screen_name
     * @param extras deep link extras with a required key "screen_name"
     */
    public static Intent deepLinkToTopicsPage(final Context context, final Bundle extras) {
        // Unlike the owner name, screen_name is checked right away, so a missing or blank value
        // fails before any intent is built.
        final String screenName = Preconditions2.checkNotBlank(extras.getString("screen_name"));

        return IntentFactory.createUserIntent(
            context,
            () -> TopicDeepLinks.buildTopicsPageIntent(context, screenName)
        );
    }
}
