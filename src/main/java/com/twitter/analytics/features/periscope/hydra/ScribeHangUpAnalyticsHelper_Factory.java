/*
 * Supplies a new ScribeHangUpAnalyticsHelper on each get from a ScribeItemProvider and a
 * PeriscopeScribeHelper. Each is taken from a stored provider when get is called, not when the
 * factory is constructed.
 */
package com.twitter.analytics.features.periscope.hydra;

import unnamed.ScribeItemProvider;
import unnamed.Provider3;
import unnamed.PeriscopeScribeHelper;
import unnamed.ScribeHangUpAnalyticsHelper;
import unnamed.JsonObjectWriter;
import javax.inject.Provider;

public final class ScribeHangUpAnalyticsHelper_Factory<T extends JsonObjectWriter> implements Provider3<ScribeHangUpAnalyticsHelper<T>> {
    private Provider<ScribeItemProvider<T>> scribeProvider;
    private Provider<PeriscopeScribeHelper<T>> sessionProvider;

    public ScribeHangUpAnalyticsHelper_Factory(Provider<ScribeItemProvider<T>> scribeProvider, Provider<PeriscopeScribeHelper<T>> sessionProvider) {
        this.scribeProvider = scribeProvider;
        this.sessionProvider = sessionProvider;
    }

    public static <T extends JsonObjectWriter> ScribeHangUpAnalyticsHelper<T> create(ScribeItemProvider<T> scribeItemProvider, PeriscopeScribeHelper<T> periscopeScribeHelper) {
        return new ScribeHangUpAnalyticsHelper<>(scribeItemProvider, periscopeScribeHelper);
    }

    @Override
    public final ScribeHangUpAnalyticsHelper<T> get() {
        // The argument order only needs to match the constructor: scribe first, then session. A
        // new helper is returned every time.
        return create(scribeProvider.get(), sessionProvider.get());
    }
}
