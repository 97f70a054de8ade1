package com.twitter.analytics.features.periscope.hydra;

import unnamed.ScribeItemProvider;
import unnamed.Provider3;
import unnamed.PeriscopeScribeHelper;
import unnamed.ScribeHangUpAnalyticsHelper;
import unnamed.JsonObjectWriter;
import unnamed.Provider6;

/**
 * Every get() resolves both providers and builds a new helper; create() takes the scribe item
 * provider first and the session helper second.
 */
public final class ScribeHangUpAnalyticsHelper_Factory<T extends JsonObjectWriter> implements Provider3<ScribeHangUpAnalyticsHelper<T>> {
    private Provider6<ScribeItemProvider<T>> scribeProvider;
    private Provider6<PeriscopeScribeHelper<T>> sessionProvider;

    public ScribeHangUpAnalyticsHelper_Factory(Provider6<ScribeItemProvider<T>> scribeProvider, Provider6<PeriscopeScribeHelper<T>> sessionProvider) {
        this.scribeProvider = scribeProvider;
        this.sessionProvider = sessionProvider;
    }

    public static <T extends JsonObjectWriter> ScribeHangUpAnalyticsHelper<T> create(ScribeItemProvider<T> scribeItemProvider, PeriscopeScribeHelper<T> periscopeScribeHelper) {
        return new ScribeHangUpAnalyticsHelper<>(scribeItemProvider, periscopeScribeHelper);
    }

    @Override
    public final ScribeHangUpAnalyticsHelper<T> get() {
        return create(scribeProvider.get(), sessionProvider.get());
    }
}
