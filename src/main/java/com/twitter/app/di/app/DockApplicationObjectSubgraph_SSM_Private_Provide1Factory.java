/*
 * Supplies a Dock built by DockFactory.createDockFirst(). get() forwards to the static method,
 * which throws NullPointerException if the factory yields null.
 */
package com.twitter.app.di.app;

import unnamed.Dock;
import unnamed.DockFactory;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class DockApplicationObjectSubgraph_SSM_Private_Provide1Factory implements ObjectFactory<Dock> {
    @Override
    public Dock get() {
        return provideDockFirst();
    }

    public static Dock provideDockFirst() {
        return Preconditions.checkNotNull(DockFactory.createDockFirst());
    }
}
