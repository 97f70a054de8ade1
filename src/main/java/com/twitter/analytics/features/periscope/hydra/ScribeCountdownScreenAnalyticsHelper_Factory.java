/*
 * Supplies a new CountdownScribeReporter on each get, even though the class name points to a
 * countdown screen helper. It pulls a ScribeItemProvider, a PeriscopeScribeHelper and a
 * ScribeItemFieldDelegate from its three stored providers and passes them to create in that order.
 */
package com.twitter.analytics.features.periscope.hydra;

import unnamed.ScribeItemProvider;
import unnamed.Provider3;
import unnamed.PeriscopeScribeHelper;
import unnamed.JsonObjectWriter;
import unnamed.ScribeItemFieldDelegate;
import unnamed.CountdownScribeReporter;
import javax.inject.Provider;

public final class ScribeCountdownScreenAnalyticsHelper_Factory<T extends JsonObjectWriter> implements Provider3<CountdownScribeReporter<T>> {
    private Provider<ScribeItemProvider<T>> scribeProvider;
    private Provider<PeriscopeScribeHelper<T>> sessionProvider;
    private Provider<ScribeItemFieldDelegate<T>> eventProvider;

    public ScribeCountdownScreenAnalyticsHelper_Factory(Provider<ScribeItemProvider<T>> scribeProvider, Provider<PeriscopeScribeHelper<T>> sessionProvider, Provider<ScribeItemFieldDelegate<T>> eventProvider) {
        this.scribeProvider = scribeProvider;
        this.sessionProvider = sessionProvider;
        this.eventProvider = eventProvider;
    }

    public static <T extends JsonObjectWriter> CountdownScribeReporter<T> create(ScribeItemProvider<T> scribeItemProvider, PeriscopeScribeHelper<T> periscopeScribeHelper, ScribeItemFieldDelegate<T> scribeItemFieldDelegate) {
        return new CountdownScribeReporter<>(scribeItemProvider, periscopeScribeHelper, scribeItemFieldDelegate);
    }

    @Override
    public final CountdownScribeReporter<T> get() {
        // Each call queries all three providers afresh and builds a new reporter. create can be
        // used on its own when the three parts are already at hand.
        return create(scribeProvider.get(), sessionProvider.get(), eventProvider.get());
    }
}
