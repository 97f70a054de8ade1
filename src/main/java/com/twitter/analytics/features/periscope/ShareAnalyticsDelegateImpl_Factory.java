/*
 * Supplies a new ShareAnalyticsDelegateImpl on each get from three dependencies: a
 * PeriscopeScribeHelper, a ScribeItemProvider and a ScribeItemFieldDelegate, each pulled from its
 * stored provider. create builds the same object from ready instances.
 */
package com.twitter.analytics.features.periscope;

import unnamed.ScribeItemProvider;
import unnamed.Provider3;
import unnamed.PeriscopeScribeHelper;
import unnamed.JsonObjectWriter;
import unnamed.ScribeItemFieldDelegate;
import unnamed.ShareAnalyticsDelegateImpl;
import javax.inject.Provider;

public final class ShareAnalyticsDelegateImpl_Factory<T extends JsonObjectWriter> implements Provider3<ShareAnalyticsDelegateImpl<T>> {
    private Provider<PeriscopeScribeHelper<T>> sessionProvider;
    private Provider<ScribeItemProvider<T>> scribeProvider;
    private Provider<ScribeItemFieldDelegate<T>> eventProvider;

    /**
     * The three providers are kept as given and are only queried when get runs, so constructing
     * the factory builds nothing.
     */
    public ShareAnalyticsDelegateImpl_Factory(Provider<PeriscopeScribeHelper<T>> sessionProvider, Provider<ScribeItemProvider<T>> scribeProvider, Provider<ScribeItemFieldDelegate<T>> eventProvider) {
        this.sessionProvider = sessionProvider;
        this.scribeProvider = scribeProvider;
        this.eventProvider = eventProvider;
    }

    public static <T extends JsonObjectWriter> ShareAnalyticsDelegateImpl<T> create(PeriscopeScribeHelper<T> periscopeScribeHelper, ScribeItemProvider<T> scribeItemProvider, ScribeItemFieldDelegate<T> scribeItemFieldDelegate) {
        return new ShareAnalyticsDelegateImpl<>(periscopeScribeHelper, scribeItemProvider, scribeItemFieldDelegate);
    }

    @Override
    public final ShareAnalyticsDelegateImpl<T> get() {
        // Arguments go to create in the order session, scribe, event, matching the delegate
        // constructor. Each provider is called once per get.
        return create(sessionProvider.get(), scribeProvider.get(), eventProvider.get());
    }
}
