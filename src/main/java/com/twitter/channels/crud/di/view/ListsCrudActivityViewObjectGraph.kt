/*
 * View graph for the lists activity: supplies the listsCrud content view and the sink for
 * menu-created events.
 */
package com.twitter.channels.crud.di.view

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.ListsCrudLayouts
import unnamed.MenuCreateEventRelay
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
         * Builds the activity's content view from the listsCrud layout through the injected
         * factory.
         */
        fun createContentViewProvider(
            contentViewProviderFactory: DataInjector
        ): ItemHost = contentViewProviderFactory.create(ListsCrudLayouts.listsCrud)

        /**
         * The menu-created events go to the app's relay of them.
         */
        fun provideMenuCreateEventSink(): ValueSink<SealedState6> = MenuCreateEventRelay
    }

    /**
     * Exposes a ValueSink of SealedState6 values to holders of this graph.
     */
    fun stateSink(): ValueSink<SealedState6>
}
