/*
 * Defines the object graph for one fleet item. The builder receives the item's view holder,
 * adapter item and release completable. The item bindings turn these into a content view that
 * wraps the held view, a typed fleet item taken from the adapter item, and a view tree binder
 * assembled from the multibound view binder and view model maps. bindContentView then joins the
 * two halves by running that binder over the content view. Subgraphs such as the composer graph
 * reuse these bindings and narrow the fleet item further.
 */
package com.twitter.app.fleets.page.di.item

import unnamed.AdapterItem
import unnamed.BaseFleetItem
import unnamed.ComponentBinding
import unnamed.ComposeDependencyB
import unnamed.ComposeResult
import unnamed.CompletableAction
import unnamed.GraphAnnotation
import unnamed.HeldViewHolder
import unnamed.ItemHost
import unnamed.KeyedValueStore
import unnamed.MapValue
import unnamed.ObjectGraphBase
import javax.inject.Provider
import unnamed.StoreProvider
import unnamed.ViewBinderKey
import unnamed.ViewEventListener
import unnamed.ViewModelKey
import unnamed.ViewModelRegistry
import unnamed.ViewTreeBinder

@GraphAnnotation
interface BaseFleetObjectGraph : ObjectGraphBase {

    /**
     * Builder for a [BaseFleetObjectGraph].
     */
    @GraphAnnotation.Builder
    interface Builder {
        /**
         * The item bindings consume the view holder, adapter item and release completable, so each
         * of them has to be supplied before build.
         */
        fun build(): BaseFleetObjectGraph
        fun releaseCompletable(releaseCompletable: CompletableAction): Builder
        fun viewHolder(viewHolder: HeldViewHolder): Builder
        fun adapterItem(adapterItem: AdapterItem): Builder
    }

    interface ItemSubgraph : ComposeDependencyB {

        fun getItems(): Set<Any>

        interface ItemBindings {
            fun bindContentView(
                factory: ViewTreeBinder,
                contentViewProvider: ItemHost,
            ): Any {
                // Runs the view tree binder over the view exposed by the content view provider
                // defined just below.
                return factory
                    .bindView(contentViewProvider.getContentView().view)
            }

            fun provideContentViewProvider(viewHolder: HeldViewHolder): ItemHost {
                // Wraps the already inflated held view instead of inflating a new one, and the
                // lambda returns that same content object on every call.
                val content = ComposeResult.fromView(viewHolder.heldView)
                return ItemHost { content }
            }

            fun provideBaseFleetItem(adapterItem: AdapterItem): BaseFleetItem {
                // Reads the item typed only as BaseFleetItem; the composer graph casts this value
                // to its own key type.
                return adapterItem.getItem<BaseFleetItem>()
            }

            fun provideViewModelRegistry(viewModelMap: Map<ViewModelKey, Provider<MapValue>>): ViewModelRegistry {
                return ViewModelRegistry(viewModelMap)
            }

            fun provideViewTreeBinder(
                viewBinderMap: Map<ViewBinderKey, ComponentBinding<*, *>>,
                configRegistry: KeyedValueStore,
                viewModelFactory: StoreProvider,
                releaseCompletable: CompletableAction,
                viewProcessor: ViewEventListener
            ): ViewTreeBinder {
                // The argument order differs from the parameter order: the release completable is
                // passed second, ahead of the config registry.
                return ViewTreeBinder.create(
                    viewBinderMap,
                    releaseCompletable,
                    configRegistry,
                    viewModelFactory,
                    viewProcessor
                )
            }
        }
    }
}
