/*
 * Builds an ItemAdapter of MediaItem from a StateProvider, the DmSearchAdapterSpec and a
 * CompletableAction through LiveEventLandingModule.itemAdapter. It throws NullPointerException on
 * a null result.
 */
package com.twitter.aeromod.liveevent.di.view;

import unnamed.CompletableAction;
import unnamed.DependencyProvider;
import unnamed.DmSearchAdapterSpec;
import unnamed.ItemAdapter;
import unnamed.LiveEventLandingModule;
import unnamed.MediaItem;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;
import unnamed.StateProvider;

public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide33Factory
        implements ObjectFactory<ItemAdapter<MediaItem>> {
    private DependencyProvider<StateProvider<MediaItem>> itemStateProvider;

    /**
     * Takes the spec type that the provide-32 factory produces, and that spec in turn comes from
     * an AdapterDependency.
     */
    private DependencyProvider<DmSearchAdapterSpec<MediaItem>> adapterSpec;

    private DependencyProvider<CompletableAction> completableAction;

    public static ItemAdapter<MediaItem> create(StateProvider<MediaItem> itemStateProvider,
            DmSearchAdapterSpec<MediaItem> adapterSpec, CompletableAction completableAction) {
        return Preconditions.checkNotNull(
                LiveEventLandingModule.itemAdapter(itemStateProvider, adapterSpec, completableAction));
    }

    @Override
    public ItemAdapter<MediaItem> get() {
        // The three providers are resolved in parameter order each time, and the adapter is not
        // cached here.
        return create(itemStateProvider.get(), adapterSpec.get(), completableAction.get());
    }
}
