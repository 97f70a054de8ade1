/*
 * Supplies a Graph from RetainedGraphs.create() through both the static create() and the
 * ObjectFactory get(), taking no inputs and holding no state.
 */
package com.twitter.aeromod.liveevent.di.retained;

import unnamed.Graph;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;
import unnamed.RetainedGraphs;

public final class LiveEventLandingRetainedObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide1Factory
        implements ObjectFactory<Graph> {
    public static Graph create() {
        return Preconditions.checkNotNull(RetainedGraphs.create());
    }

    @Override
    public Graph get() {
        return create();
    }
}
