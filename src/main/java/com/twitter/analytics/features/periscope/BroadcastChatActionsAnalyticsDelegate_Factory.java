/*
 * A provider that builds a new BroadcastChatActionsAnalyticsDelegate each time get is called,
 * drawing a PeriscopeScribeHelper from the stored provider on every call. The static create does
 * the same construction for callers that already hold the helper.
 */
package com.twitter.analytics.features.periscope;

import unnamed.BroadcastChatActionsAnalyticsDelegate;
import unnamed.Provider3;
import unnamed.PeriscopeScribeHelper;
import unnamed.JsonObjectWriter;
import javax.inject.Provider;

public final class BroadcastChatActionsAnalyticsDelegate_Factory<T extends JsonObjectWriter> implements Provider3<BroadcastChatActionsAnalyticsDelegate<T>> {
    private Provider<PeriscopeScribeHelper<T>> sessionProvider;

    public BroadcastChatActionsAnalyticsDelegate_Factory(Provider<PeriscopeScribeHelper<T>> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static <T extends JsonObjectWriter> BroadcastChatActionsAnalyticsDelegate<T> create(PeriscopeScribeHelper<T> periscopeScribeHelper) {
        return new BroadcastChatActionsAnalyticsDelegate<>(periscopeScribeHelper);
    }

    @Override
    public final BroadcastChatActionsAnalyticsDelegate<T> get() {
        // The helper provider is asked again on each call, so whether instances share a helper
        // depends on that provider.
        return create(sessionProvider.get());
    }
}
