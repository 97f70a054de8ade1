/*
 * Provides the view graph for avatar NUX creation. Its module asks the injected DataInjector to
 * create the host item for the NUX view key.
 */
package com.twitter.nft.nux.creation.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.ViewKeys

@GraphAnnotation
interface NFTAvatarNuxCreationViewObjectGraph : ViewObjectGraph {
    interface NuxViewModule {
        fun provideNuxViewComponent(factory: DataInjector): ItemHost {
            return factory.createHost(ViewKeys.NUX)
        }
    }
}
