/*
 * Supplies a new ScribeRequestScreenAnalyticsHelper on each get. Its two stored providers, one for
 * a ScribeItemProvider and one for a PeriscopeScribeHelper, are queried when get runs. The results
 * go to create, which also serves callers that already hold both instances.
 */
package com.twitter.analytics.features.periscope.hydra;

import unnamed.ScribeItemProvider;
import unnamed.ScribeRequestScreenAnalyticsHelper;
import unnamed.Provider3;
import unnamed.PeriscopeScribeHelper;
import unnamed.JsonObjectWriter;
import javax.inject.Provider;

public final class ScribeRequestScreenAnalyticsHelper_Factory<T extends JsonObjectWriter> implements Provider3<ScribeRequestScreenAnalyticsHelper<T>> {
    private Provider<ScribeItemProvider<T>> scribeProvider;
    private Provider<PeriscopeScribeHelper<T>> sessionProvider;

    public ScribeRequestScreenAnalyticsHelper_Factory(Provider<ScribeItemProvider<T>> scribeProvider, Provider<PeriscopeScribeHelper<T>> sessionProvider) {
        this.scribeProvider = scribeProvider;
        this.sessionProvider = sessionProvider;
    }

    public static <T extends JsonObjectWriter> ScribeRequestScreenAnalyticsHelper<T> create(ScribeItemProvider<T> scribeItemProvider, PeriscopeScribeHelper<T> periscopeScribeHelper) {
        return new ScribeRequestScreenAnalyticsHelper<>(scribeItemProvider, periscopeScribeHelper);
    }

    @Override
    public final ScribeRequestScreenAnalyticsHelper<T> get() {
        // Because nothing is cached, two calls give two helpers, each built with whatever
        // instances the providers return at that moment.
        return create(scribeProvider.get(), sessionProvider.get());
    }
}
