/*
 * Supplies a new ScribeCancelRequestScreenAnalyticsHelper on each get. Unlike the chat and share
 * factories, this one takes the ScribeItemProvider first and the PeriscopeScribeHelper second, in
 * both its constructor and create.
 */
package com.twitter.analytics.features.periscope.hydra;

import unnamed.ScribeItemProvider;
import unnamed.Provider3;
import unnamed.ScribeCancelRequestScreenAnalyticsHelper;
import unnamed.PeriscopeScribeHelper;
import unnamed.JsonObjectWriter;
import javax.inject.Provider;

public final class ScribeCancelRequestScreenAnalyticsHelper_Factory<T extends JsonObjectWriter> implements Provider3<ScribeCancelRequestScreenAnalyticsHelper<T>> {
    private Provider<ScribeItemProvider<T>> scribeProvider;
    private Provider<PeriscopeScribeHelper<T>> sessionProvider;

    public ScribeCancelRequestScreenAnalyticsHelper_Factory(Provider<ScribeItemProvider<T>> scribeProvider, Provider<PeriscopeScribeHelper<T>> sessionProvider) {
        this.scribeProvider = scribeProvider;
        this.sessionProvider = sessionProvider;
    }

    public static <T extends JsonObjectWriter> ScribeCancelRequestScreenAnalyticsHelper<T> create(ScribeItemProvider<T> scribeItemProvider, PeriscopeScribeHelper<T> periscopeScribeHelper) {
        return new ScribeCancelRequestScreenAnalyticsHelper<>(scribeItemProvider, periscopeScribeHelper);
    }

    @Override
    public final ScribeCancelRequestScreenAnalyticsHelper<T> get() {
        // Each call queries both stored providers, scribe first, and wraps the results in a new
        // helper through create.
        return create(scribeProvider.get(), sessionProvider.get());
    }
}
