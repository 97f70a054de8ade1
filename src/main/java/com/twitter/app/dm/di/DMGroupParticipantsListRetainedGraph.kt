/*
 * Retained graph for the group participants list, whose nested view graph supplies the list host
 * and a loader manager.
 */
package com.twitter.app.dm.di

import androidx.loader.app.LoaderManager
import com.twitter.app.dm.ParticipantsProvider
import com.twitter.app.legacy.list.di.TwitterListRetainedObjectGraph
import com.twitter.app.legacy.list.di.TwitterListViewObjectGraph
import unnamed.AutoGraph
import unnamed.HostActivity
import unnamed.ListViewHost
import unnamed.cast

@AutoGraph
interface DMGroupParticipantsListRetainedGraph : TwitterListRetainedObjectGraph {

    @AutoGraph
    interface DMGroupParticipantsListViewGraph : TwitterListViewObjectGraph {

        interface BindingDeclarations {

            /**
             * The participants provider's list host is cast to ListViewHost<Any> to fit the list
             * view graph.
             */
            fun provideParticipantsProvider(provider: ParticipantsProvider): ListViewHost<Any> =
                cast(provider.getListViewHost())

            /**
             * The loader manager is scoped to the host activity, not to a fragment.
             */
            fun provideLoaderManager(activity: HostActivity): LoaderManager = LoaderManager.getInstance(activity)
        }
    }
}
