/*
 * Supplies the set of HostActivity classes that DisableDockingProvider.create() returns. get()
 * calls the static provider, which throws NullPointerException instead of handing a null set to
 * the graph.
 */
package com.twitter.app.di.app;

import java.util.Set;

import unnamed.DisableDockingProvider;
import unnamed.HostActivity;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class DisableDockingApplicationObjectSubgraph_SSM_Private_Provide0Factory implements ObjectFactory<Set<Class<? extends HostActivity>>> {
    @Override
    public Set<Class<? extends HostActivity>> get() {
        return provideDisableDocking();
    }

    public static Set<Class<? extends HostActivity>> provideDisableDocking() {
        return Preconditions.checkNotNull(DisableDockingProvider.create());
    }
}
