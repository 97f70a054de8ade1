package com.twitter.nft.gallery.activities.collections.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.nft.gallery.activities.collections.NFTCollectionViewModel
import unnamed.ComponentBinding
import unnamed.ContentViewProvider
import unnamed.GraphAnnotation
import unnamed.NFTCollectionViewDelegate
import unnamed.NftLayouts
import unnamed.ProviderInfo
import unnamed.ViewBinderSpec
import unnamed.ViewHostFactory
import unnamed.ViewModelConfig
import unnamed.ViewModelStrategy
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface NFTCollectionViewObjectGraph : ViewObjectGraph {

    interface CollectionViewBindings {

        /**
         * The content view is built from the collection layout.
         */
        fun createStateHolder(factory: ViewHostFactory): ContentViewProvider =
            factory.createContentViewProvider(NftLayouts.collection)

        /**
         * Binds the view delegate through the factory's create method.
         */
        fun createDelegateFactory(factory: NFTCollectionViewDelegate.Factory): ComponentBinding<out Any, out Any> =
            createViewDelegateBinder(factory::create)

        /**
         * Pairs NFTCollectionViewModel with the Memoized strategy under the binder name
         * NftCollectionActivity.
         */
        fun provideViewConfig(): ViewModelConfig =
            ViewModelConfig(
                ProviderInfo(NFTCollectionViewModel::class.java, ""),
                ViewBinderSpec.Base("NftCollectionActivity"),
                ViewModelStrategy.Memoized
            )

    }
}
