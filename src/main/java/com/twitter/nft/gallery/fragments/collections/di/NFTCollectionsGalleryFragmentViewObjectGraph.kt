/*
 * Wires the view graph for the collections gallery. Two item binders are wrapped into adapter
 * factories, and the collection factory is joined with a provider and a release completable in a
 * TileItemProvider. A view host factory builds the content view with the default config. Two
 * publish subjects are exposed, one for collection items and one for header items. A view delegate
 * factory becomes a component binding, and ProviderInfo names the view model to look up.
 */
package com.twitter.nft.gallery.fragments.collections.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.nft.gallery.fragments.collections.NFTCollectionsGalleryFragmentViewModel
import unnamed.PublishSubject
import unnamed.AdapterFactory
import unnamed.AdapterProvider
import unnamed.CarouselHeaderBinder
import unnamed.CarouselHeaderItem
import unnamed.CarouselItemBinder
import unnamed.ComponentBinding
import unnamed.ContentViewProvider
import unnamed.GraphAnnotation
import unnamed.ItemBinderFactory
import unnamed.NFTCollectionsGalleryFragmentViewDelegate
import unnamed.NftCollection
import unnamed.NftCollectionItem
import unnamed.ProviderInfo
import unnamed.ReleaseCompletable
import unnamed.TileItemProvider
import unnamed.ViewHostConfig
import unnamed.ViewHostFactory
import unnamed.ViewModelKey
import unnamed.ViewModelStrategy
import unnamed.ViewModelTag
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface NFTCollectionsGalleryFragmentViewObjectGraph : ViewObjectGraph {

    interface ViewGraphModule {

        /**
         * Each ItemBinderFactory wraps one binder, and the item type parameter keeps carousel
         * items and headers as separate graph bindings.
         */
        fun provideCarouselItemDirectory(
            carouselItemViewBinder: CarouselItemBinder
        ): AdapterFactory<NftCollection> =
            ItemBinderFactory(carouselItemViewBinder)

        fun provideCarouselHeaderDirectory(
            carouselItemViewBinder: CarouselHeaderBinder
        ): AdapterFactory<CarouselHeaderItem> =
            ItemBinderFactory(carouselItemViewBinder)

        /**
         * The AdapterFactory<NftCollection> built above has the type this method takes, pairing
         * item binding with data from the provider. The releaseCompletable is handed along with
         * them.
         */
        fun provideCollectionsPresenter(
            collectionProvider: AdapterProvider<NftCollection>,
            viewBinderDirectory: AdapterFactory<NftCollection>,
            releaseCompletable: ReleaseCompletable
        ): TileItemProvider<NftCollection> =
            TileItemProvider(collectionProvider, viewBinderDirectory, releaseCompletable)

        fun provideCollectionsPager(
            factory: ViewHostFactory
        ): ContentViewProvider = factory.create(ViewHostConfig.DEFAULT)

        fun provideCollectionsSubject(): PublishSubject<NftCollectionItem> =
            PublishSubject.create()

        fun provideHeaderSubject(): PublishSubject<CarouselHeaderItem> =
            PublishSubject.create()

        fun provideViewDelegateFactory(
            factory: NFTCollectionsGalleryFragmentViewDelegate.ViewDelegateFactory
        ): ComponentBinding<*, *> =
            createViewDelegateBinder(factory::create)

        /**
         * The key's class and the named tag together identify the view model, which uses the
         * default strategy.
         */
        fun provideFragmentViewInfo(): ProviderInfo =
            ProviderInfo(
                ViewModelKey(NFTCollectionsGalleryFragmentViewModel::class.java, ""),
                ViewModelTag.Named("NftCollectionsGalleryFragment"),
                ViewModelStrategy.Default
            )
    }
}
