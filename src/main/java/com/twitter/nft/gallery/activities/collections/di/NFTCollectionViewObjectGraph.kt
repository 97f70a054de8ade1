/*
 * Supplies the view-layer bindings for the NFT collection screen. These are a holder built from
 * the collection layout, a binder that makes the view delegate through its factory, and a config
 * that ties NFTCollectionViewModel to a binder spec named for the screen. The config's key and the
 * Memoized strategy are passed straight through to AuthSettingsHolder.
 */
package com.twitter.nft.gallery.activities.collections.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.nft.gallery.activities.collections.NFTCollectionViewModel
import unnamed.ComponentBinding
import unnamed.AuthSettingsHolder
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.NFTCollectionViewDelegate
import unnamed.NftLayouts
import unnamed.ViewBinderSpec
import unnamed.ItemHost
import unnamed.ViewModelKey
import unnamed.ViewModelStrategy
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface NFTCollectionViewObjectGraph : ViewObjectGraph {

    interface CollectionViewBindings {

        fun createStateHolder(factory: DataInjector): ItemHost =
            factory.create(NftLayouts.collection)

        /**
         * A reference to factory.create is passed rather than a delegate, so
         * createViewDelegateBinder decides when a delegate is made.
         */
        fun createDelegateFactory(factory: NFTCollectionViewDelegate.Factory): ComponentBinding<*, *> =
            createViewDelegateBinder(factory::create)

        /**
         * The key pairs the view model class with an empty string, which is passed to ViewModelKey
         * unchanged.
         */
        fun provideViewConfig(): AuthSettingsHolder =
            AuthSettingsHolder(
                ViewModelKey(NFTCollectionViewModel::class.java, ""),
                ViewBinderSpec.BaseViewBinderSpec("NftCollectionActivity"),
                ViewModelStrategy.Memoized
            )

    }
}
