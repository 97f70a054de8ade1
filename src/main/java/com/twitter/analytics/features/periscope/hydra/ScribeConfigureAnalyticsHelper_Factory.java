/*
 * Supplies a new ScribeConfigureAnalyticsHelper on each get. It pulls a ScribeItemProvider and
 * then a PeriscopeScribeHelper from its stored providers and passes them to create, which callers
 * holding both instances can also use directly.
 */
package com.twitter.analytics.features.periscope.hydra;

import unnamed.ScribeItemProvider;
import unnamed.Provider3;
import unnamed.PeriscopeScribeHelper;
import unnamed.JsonObjectWriter;
import unnamed.ScribeConfigureAnalyticsHelper;
import javax.inject.Provider;

public final class ScribeConfigureAnalyticsHelper_Factory<T extends JsonObjectWriter> implements Provider3<ScribeConfigureAnalyticsHelper<T>> {
    private Provider<ScribeItemProvider<T>> scribeProvider;
    private Provider<PeriscopeScribeHelper<T>> sessionProvider;

    public ScribeConfigureAnalyticsHelper_Factory(Provider<ScribeItemProvider<T>> scribeProvider, Provider<PeriscopeScribeHelper<T>> sessionProvider) {
        this.scribeProvider = scribeProvider;
        this.sessionProvider = sessionProvider;
    }

    public static <T extends JsonObjectWriter> ScribeConfigureAnalyticsHelper<T> create(ScribeItemProvider<T> scribeItemProvider, PeriscopeScribeHelper<T> periscopeScribeHelper) {
        return new ScribeConfigureAnalyticsHelper<>(scribeItemProvider, periscopeScribeHelper);
    }

    @Override
    public final ScribeConfigureAnalyticsHelper<T> get() {
        // No instance is cached, so every get returns a distinct helper.
        return create(scribeProvider.get(), sessionProvider.get());
    }
}
