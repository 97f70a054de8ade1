/*
 * Declares an annotated object graph that exposes a StoreProvider and is built only after a
 * ReleaseCompletable is supplied through its nested builder. Nested interfaces describe a
 * dependency that contributes a set of objects, and a module that registers view models.
 */
package com.twitter.compose.di

import unnamed.GraphAnnotation
import unnamed.GraphDependency
import unnamed.MapValue
import unnamed.ObjectGraphBase
import unnamed.ReleaseCompletable
import unnamed.StoreProvider
import javax.inject.Provider
import unnamed.ViewModelKey
import unnamed.ViewModelRegistry

@GraphAnnotation
interface ComposableObjectGraph : ObjectGraphBase {

    fun getViewModelFactory(): StoreProvider

    @GraphAnnotation.Builder
    interface Builder {
        fun setReleaseCompletable(releaseCompletable: ReleaseCompletable): Builder
        fun build(): ComposableObjectGraph
    }

    interface ObjectSetProvider : GraphDependency {
        fun objects(): Set<Any>
    }

    interface ViewModelMapModule {
        /**
         * The default body wraps the key-to-provider map in a ViewModelRegistry unchanged.
         */
        fun provideViewModelFactory(
            viewModelMap: Map<ViewModelKey, Provider<MapValue>>
        ): ViewModelRegistry = ViewModelRegistry(viewModelMap)
    }
}
