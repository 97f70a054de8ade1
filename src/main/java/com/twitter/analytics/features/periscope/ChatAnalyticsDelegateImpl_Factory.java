/*
 * Supplies a new ChatAnalyticsDelegateImpl on each get, built from a PeriscopeScribeHelper and a
 * ScribeItemProvider drawn fresh from the two stored providers. create performs the same
 * construction directly from ready instances, taking its arguments in constructor order.
 */
package com.twitter.analytics.features.periscope;

import unnamed.ScribeItemProvider;
import unnamed.ChatAnalyticsDelegateImpl;
import unnamed.Provider3;
import unnamed.PeriscopeScribeHelper;
import unnamed.JsonObjectWriter;
import javax.inject.Provider;

public final class ChatAnalyticsDelegateImpl_Factory<T extends JsonObjectWriter> implements Provider3<ChatAnalyticsDelegateImpl<T>> {
    private Provider<PeriscopeScribeHelper<T>> sessionProvider;
    private Provider<ScribeItemProvider<T>> scribeProvider;

    public ChatAnalyticsDelegateImpl_Factory(Provider<PeriscopeScribeHelper<T>> sessionProvider, Provider<ScribeItemProvider<T>> scribeProvider) {
        this.sessionProvider = sessionProvider;
        this.scribeProvider = scribeProvider;
    }

    public static <T extends JsonObjectWriter> ChatAnalyticsDelegateImpl<T> create(PeriscopeScribeHelper<T> periscopeScribeHelper, ScribeItemProvider<T> scribeItemProvider) {
        return new ChatAnalyticsDelegateImpl<>(periscopeScribeHelper, scribeItemProvider);
    }

    @Override
    public final ChatAnalyticsDelegateImpl<T> get() {
        // The session provider is called before the scribe provider, and both are queried on every
        // call.
        return create(sessionProvider.get(), scribeProvider.get());
    }
}
