/*
 * Declares an object graph for the unified landing header, built from a header container view, a
 * page-header registry and a release completable. Its module wraps the view model provider map in
 * a ViewModelRegistry and builds a ViewTreeBinder from the binder map, config store, view model
 * store, release action and event listener. That binder then creates the weaver for the held view,
 * so the binder must exist before the weaver can be built.
 */
package com.twitter.aeromod.unifiedlanding.header.api.di

import android.view.ViewGroup

import unnamed.ComposeDependencyB
import unnamed.CompletableAction
import unnamed.GraphAnnotation
import unnamed.HeldViewHolder
import unnamed.KeyedValueStore
import unnamed.MapValue
import unnamed.ObjectGraphBase
import unnamed.ProviderRegistry
import javax.inject.Provider
import unnamed.StoreProvider
import unnamed.ViewBinder7
import unnamed.ViewBinderKey
import unnamed.ViewEventListener
import unnamed.ViewModelKey
import unnamed.ViewModelRegistry
import unnamed.ViewTreeBinder

@GraphAnnotation
interface UnifiedLandingHeaderObjectGraph : ObjectGraphBase {
    @GraphAnnotation.Builder
    interface HeaderBuilder {
        fun setHeaderContainer(headerContainer: ViewGroup): HeaderBuilder

        fun setPageHeader(pageHeader: ProviderRegistry): HeaderBuilder

        fun setReleaseCompletable(releaseCompletable: CompletableAction): HeaderBuilder

        fun build3(): UnifiedLandingHeaderObjectGraph
    }

    interface HeaderMultibindings : ComposeDependencyB {
        fun getHeaderSet(): Set<Any>

        interface HeaderModule {
            fun createViewModelRegistry(
                viewModelMap: Map<ViewModelKey, Provider<MapValue>>
            ): ViewModelRegistry = ViewModelRegistry(viewModelMap)

            // The arguments go to create in a different order from these parameters: the release
            // action is second and the config store third.
            fun createWeaverFactory(
                viewBinderMap: Map<ViewBinderKey, ViewBinder7<*, *>>,
                configRegistry: KeyedValueStore,
                viewModelFactory: StoreProvider,
                releaseCompletable: CompletableAction,
                viewProcessor: ViewEventListener,
            ): ViewTreeBinder =
                ViewTreeBinder.create(
                    viewBinderMap,
                    releaseCompletable,
                    configRegistry,
                    viewModelFactory,
                    viewProcessor
                )

            fun createWeaver(
                weaverFactory: ViewTreeBinder,
                viewHolder: HeldViewHolder
            ): Any {
                // Builds the weaver on the view the holder currently holds; the result is typed
                // only as Any.
                return weaverFactory.createWeaver(viewHolder.heldView)
            }
        }
    }
}
