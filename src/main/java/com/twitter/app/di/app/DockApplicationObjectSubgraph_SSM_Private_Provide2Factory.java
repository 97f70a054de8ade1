/*
 * Supplies a Dock built by DockFactory.createDockSecond(). get() forwards to provideDockSecond(),
 * which throws NullPointerException on a null result.
 */
package com.twitter.app.di.app;

import unnamed.Dock;
import unnamed.DockFactory;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class DockApplicationObjectSubgraph_SSM_Private_Provide2Factory implements ObjectFactory<Dock> {
    @Override
    public Dock get() {
        return provideDockSecond();
    }

    public static Dock provideDockSecond() {
        return Preconditions.checkNotNull(DockFactory.createDockSecond());
    }
}
