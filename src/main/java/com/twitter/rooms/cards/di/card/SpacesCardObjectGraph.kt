/*
 * Declares an annotated object graph for a spaces card. Its module hands back the card's view
 * model as its MVI interface type, wraps a map of view model providers in a registry, and builds a
 * store from view binders, resolver inputs, a release completable and a clock, which then binds
 * the card's View. The Builder gathers the View, ids, display mode, logger and release
 * completable, and build() yields the graph.
 */
package com.twitter.rooms.cards.di.card

import android.view.View
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.rooms.cards.view.SpacesCardViewModel
import unnamed.BinderInfo
import unnamed.CardLogger
import unnamed.ComponentBinding
import unnamed.Clock2
import unnamed.DisplayMode
import unnamed.GraphAnnotation
import unnamed.ObjectGraphBase
import unnamed.Provider4
import unnamed.ProviderInfo
import unnamed.ReleaseCompletable
import unnamed.ResolvedStore
import unnamed.ResolverArgs
import unnamed.ResolverConfig
import unnamed.SpaceCardEvent
import unnamed.SpaceIntent
import unnamed.SpaceState2
import unnamed.ViewModelHolder
import unnamed.ViewModelRegistry

@GraphAnnotation
interface SpacesCardObjectGraph : ObjectGraphBase {

    val cardObjects: Set<Any>

    interface SpacesCardModule {

        // Returns the same instance, only retyped to the MviViewModel interface.
        fun provideViewModel(viewModel: SpacesCardViewModel): MviViewModel<SpaceState2, SpaceCardEvent, SpaceIntent> = viewModel

        fun provideViewModelProvider(
            viewModelMap: Map<ProviderInfo, Provider4<ViewModelHolder>>
        ): ViewModelRegistry = ViewModelRegistry(viewModelMap)

        // The argument order for create differs from the parameter order: the release completable
        // goes second.
        fun provideWeaverFactory(
            viewBinderMap: Map<BinderInfo, ComponentBinding<*, *>>,
            configRegistry: ResolverArgs,
            viewModelFactory: ResolverConfig,
            releaseCompletable: ReleaseCompletable,
            viewProcessor: Clock2
        ): ResolvedStore =
            ResolvedStore.create(
                viewBinderMap,
                releaseCompletable,
                configRegistry,
                viewModelFactory,
                viewProcessor
            )

        // Binds the given View through the store from provideWeaverFactory; the result is typed
        // Any.
        fun createWeaver(
            weaverFactory: ResolvedStore,
            view: View,
        ): Any = weaverFactory.bindView(view)
    }

    @GraphAnnotation.Builder
    interface Builder {

        fun setView(view: View): Builder

        /**
         * The clip id and the playback clip id are separate String inputs.
         */
        fun setClipId(clipId: String): Builder

        fun setEntity(isEntity: Boolean): Builder

        fun setPlaybackClipId(clipId: String): Builder

        fun setAudioSpaceId(audioSpaceId: String): Builder

        fun setDisplayMode(displayMode: DisplayMode): Builder

        fun setCardLogger(cardLogger: CardLogger): Builder

        fun setReleaseCompletable(releaseCompletable: ReleaseCompletable): Builder

        fun build(): SpacesCardObjectGraph
    }
}
