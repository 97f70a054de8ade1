/*
 * Supplies the view-layer bindings for the NFT gallery screen. They are a content view provider
 * built from the gallery layout, a binder that makes the view delegate through its factory, and a
 * ViewModelConfig that ties NFTGalleryViewModel to a binder spec named for the screen.
 */
package com.twitter.nft.gallery.activities.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.nft.gallery.activities.NFTGalleryViewModel
import unnamed.ComponentBinding
import unnamed.ContentViewProvider
import unnamed.GraphAnnotation
import unnamed.NFTGalleryViewDelegate
import unnamed.NftLayouts
import unnamed.ProviderInfo
import unnamed.ViewBinderSpec
import unnamed.ViewHostFactory
import unnamed.ViewModelConfig
import unnamed.ViewModelStrategy
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface NFTGalleryViewObjectGraph : ViewObjectGraph {

    interface GalleryViewBindings {

        fun createStateHolder(factory: ViewHostFactory): ContentViewProvider =
            factory.createContentViewProvider(NftLayouts.gallery)

        /**
         * A reference to factory.create is passed rather than a delegate, so
         * createViewDelegateBinder decides when a delegate is made.
         */
        fun createDelegateFactory(factory: NFTGalleryViewDelegate.Factory): ComponentBinding<out Any, out Any> =
            createViewDelegateBinder(factory::create)

        /**
         * ProviderInfo pairs the view model class with an empty string, and the Memoized strategy
         * is passed through unchanged.
         */
        fun provideViewConfig(): ViewModelConfig =
            ViewModelConfig(
                ProviderInfo(NFTGalleryViewModel::class.java, ""),
                ViewBinderSpec.Base("NftGalleryActivity"),
                ViewModelStrategy.Memoized
            )
    }
}
