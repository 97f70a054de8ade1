/*
 * Supplies a BroadcastController by taking a BroadcastUserSubgraph.Factory from its provider and
 * passing it to BroadcastControllerFactories. It throws NullPointerException if the resulting
 * controller is null.
 */
package com.twitter.aeromod.liveevent.di.user.internal;

import unnamed.BroadcastController;
import unnamed.BroadcastUserSubgraph;
import unnamed.DependencyProvider;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class BroadcastUserProviders_ProvideBroadcastControllerFactory
        implements ObjectFactory<BroadcastController> {
    private DependencyProvider<BroadcastUserSubgraph.Factory> controllerFactory;

    public static BroadcastController create(BroadcastUserSubgraph.Factory controllerFactory) {
        return Preconditions.checkNotNull(
                BroadcastControllerFactories.createBroadcastController(controllerFactory));
    }

    @Override
    public BroadcastController get() {
        // The factory provider is resolved on every call, so this class does not cache a
        // controller.
        return create(controllerFactory.get());
    }
}
