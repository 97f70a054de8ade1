/*
 * Supplies a DeepLinkRegistry. get() delegates to the static provider, which builds the registry
 * through DeepLinkRegistryFactory.create() and throws NullPointerException if that returns null.
 */
package com.twitter.app.di.app;

import unnamed.DeepLinkRegistry;
import unnamed.DeepLinkRegistryFactory;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class DeepLinkDispatchApplicationObjectSubgraph_SSM_Private_Provide0Factory implements ObjectFactory<DeepLinkRegistry> {
    @Override
    public DeepLinkRegistry get() {
        return provideDeepLinkDispatch();
    }

    public static DeepLinkRegistry provideDeepLinkDispatch() {
        return Preconditions.checkNotNull(DeepLinkRegistryFactory.create());
    }
}
