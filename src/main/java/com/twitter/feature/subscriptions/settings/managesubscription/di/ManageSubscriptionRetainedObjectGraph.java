package com.twitter.feature.subscriptions.settings.managesubscription.di;

/**
 * A part of a screen's object graph that graph interfaces join; no caller reads a member of it.
 */
public interface ManageSubscriptionRetainedObjectGraph {
}
