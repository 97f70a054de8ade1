/*
 * Declares the base card graph, which exposes a set of card entries. Its module wires the shared
 * pieces that card graphs build on. A single CompletableSubject feeds a release action, and
 * ViewTreeBinder.create combines that action with the view binder map, config store, view model
 * factory and event listener to make the view binder.
 */
package com.twitter.card.di

import io.reactivex.subjects.CompletableSubject
import unnamed.CompletableAction
import unnamed.GraphAnnotation
import unnamed.KeyedValueStore
import unnamed.MapValue
import unnamed.ObjectGraphBase
import javax.inject.Provider
import unnamed.StoreProvider
import unnamed.ViewBinder7
import unnamed.ViewBinderKey
import unnamed.ViewEventListener
import unnamed.ViewModelKey
import unnamed.ViewModelRegistry
import unnamed.ViewTreeBinder

@GraphAnnotation
interface BaseCardObjectGraph : ObjectGraphBase {

    fun getCardEntries(): Set<Any>

    interface BaseCardModule {

        // A new subject on each call; LegacyCardModule.createSubscription completes it on the
        // card's bind signal.
        fun createSubject(): CompletableSubject {
            return CompletableSubject.create()
        }

        // Wraps the subject so that later code can run cleanup when it completes.
        fun createReleaseCompletable(
            subject: CompletableSubject
        ): CompletableAction {
            return CompletableAction.fromCompletable(subject)
        }

        // The registry receives providers, not instances, so view models are created only when
        // requested.
        fun createViewModelFactory(
            viewModelMap: Map<ViewModelKey, Provider<MapValue>>
        ): ViewModelRegistry {
            return ViewModelRegistry(viewModelMap)
        }

        fun createViewBinder(
            viewBinderMap: Map<ViewBinderKey, ViewBinder7<*, *>>,
            configRegistry: KeyedValueStore,
            viewModelFactory: StoreProvider,
            releaseCompletable: CompletableAction,
            viewProcessor: ViewEventListener
        ): ViewTreeBinder {
            // The order of arguments differs from the parameter order: releaseCompletable is
            // passed second and configRegistry third.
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
