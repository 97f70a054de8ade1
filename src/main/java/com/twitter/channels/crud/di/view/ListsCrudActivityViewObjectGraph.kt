package com.twitter.channels.crud.di.view

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.ContentViewProviderFactory
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.ListsCrudLayouts
import unnamed.SealedState6
import unnamed.ValueSink

@GraphAnnotation
interface ListsCrudActivityViewObjectGraph :
    TwitterFragmentActivityViewObjectGraph {
    /**
     * Default bindings for this graph.
     */
    interface ListsCrudActivityViewDefaults {
        /**
         * The activity's content view comes from the listsCrud layout.
         */
        fun createContentViewProvider(
            contentViewProviderFactory: ContentViewProviderFactory
        ): ItemHost = contentViewProviderFactory.create(ListsCrudLayouts.listsCrud)
    }

    /**
     * Exposes the sink that takes SealedState6 values for this activity's view graph.
     */
    fun stateSink(): ValueSink<SealedState6>
}
