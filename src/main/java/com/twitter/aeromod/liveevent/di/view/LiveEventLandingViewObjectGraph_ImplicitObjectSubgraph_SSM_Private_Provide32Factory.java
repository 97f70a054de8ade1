/*
 * Produces a DmSearchAdapterSpec of MediaItem from an AdapterDependency through
 * LiveEventLandingModule.dmSearchAdapter, and null-checks the result.
 */
package com.twitter.aeromod.liveevent.di.view;

import unnamed.AdapterDependency;
import unnamed.DependencyProvider;
import unnamed.DmSearchAdapterSpec;
import unnamed.LiveEventLandingModule;
import unnamed.MediaItem;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide32Factory
        implements ObjectFactory<DmSearchAdapterSpec<MediaItem>> {
    private DependencyProvider<AdapterDependency> adapterDependency;

    public static DmSearchAdapterSpec<MediaItem> create(AdapterDependency adapterDependency) {
        return Preconditions.checkNotNull(LiveEventLandingModule.dmSearchAdapter(adapterDependency));
    }

    @Override
    public DmSearchAdapterSpec<MediaItem> get() {
        // The spec returned here is the type the provide-33 factory needs to build its
        // ItemAdapter, so this factory sits one step before it.
        return create(adapterDependency.get());
    }
}
