/*
 * Wires the view-level pieces of the gallery fragment. A binder directory built around the
 * carousel item binder is handed, along with a collection state provider and a release action, to
 * the item adapter. The module also creates the host item for the GALLERY view key, a fresh
 * release subject, and the view-delegate binder built from NftListViewFactory. It adds the
 * definition that ties this view to NFTGalleryFragmentViewModel.
 */
package com.twitter.nft.gallery.fragments.recents.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.nft.gallery.fragments.recents.NFTGalleryFragmentViewDelegate
import com.twitter.nft.gallery.fragments.recents.NFTGalleryFragmentViewModel
import io.reactivex.subjects.PublishSubject
import unnamed.CarouselItemViewBinder
import unnamed.CollectionItem
import unnamed.ComponentBinding
import unnamed.ComponentIds
import unnamed.CompletableAction
import unnamed.DataInjector
import unnamed.DmSearchAdapterSpec
import unnamed.GraphAnnotation
import unnamed.ItemAdapter
import unnamed.ItemBinderDirectory
import unnamed.ItemHost
import unnamed.StateProvider
import unnamed.ViewBinderSpec
import unnamed.ViewKeys
import unnamed.ViewModelKey
import unnamed.ViewObjectDefinition
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface NFTGalleryFragmentViewObjectGraph : ViewObjectGraph {

    interface ViewModule {
        /**
         * Provide the directory of view binders for the collection items.
         */
        fun provideViewBinderDirectory(
            carouselItemViewBinder: CarouselItemViewBinder
        ): DmSearchAdapterSpec<CollectionItem> {
            // Built from the carousel binder alone, so that binder is the only one the directory
            // is given for CollectionItem.
            return ItemBinderDirectory(carouselItemViewBinder)
        }

        fun provideCollectionAdapter(
            collectionProvider: StateProvider<CollectionItem>,
            viewBinderDirectory: DmSearchAdapterSpec<CollectionItem>,
            releaseCompletable: CompletableAction
        ): ItemAdapter<CollectionItem> {
            // Receives the directory produced by provideViewBinderDirectory.
            return ItemAdapter(
                collectionProvider, viewBinderDirectory, releaseCompletable
            )
        }

        fun provideViewComponent(factory: DataInjector): ItemHost {
            return factory.createHost(ViewKeys.GALLERY)
        }

        fun provideReleaseSubject(): PublishSubject<CollectionItem> {
            // Each call creates a new subject. Because a PublishSubject does not replay,
            // subscribers see only items emitted after they subscribe.
            return PublishSubject.create()
        }

        /**
         * Passes the factory's create method as a reference rather than calling it, so creating
         * the delegate is left to createViewDelegateBinder.
         */
        fun provideViewDelegateBinder(
            factory: NFTGalleryFragmentViewDelegate.NftListViewFactory
        ): ComponentBinding<*, *> = createViewDelegateBinder(factory::create)

        fun provideViewObjectDefinition(): ViewObjectDefinition {
            // Links this view to NFTGalleryFragmentViewModel through the key and uses
            // ComponentIds.ViewBinderScopeInstance as the view subgraph class.
            return ViewObjectDefinition(
                viewModelKey = ViewModelKey(NFTGalleryFragmentViewModel::class.java, ""),
                viewBinderSpec = ViewBinderSpec.BaseViewBinderSpec("NftGalleryFragment"),
                viewSubgraphClass = ComponentIds.ViewBinderScopeInstance
            )
        }
    }
}
