/*
 * Wires the wallet-connect screen's view layer. A carousel binder feeds the tile adapter of wallet
 * items. A publish subject carries item clicks. Toolbar menu and navigation bindings route user
 * actions to the event dispatcher, and the title binding sets the toolbar title. The view delegate
 * binder and view-object config link the layout to NFTWalletConnectViewModel under a fixed tag.
 */
package com.twitter.nft.walletconnect.di

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.nft.walletconnect.NFTWalletConnectViewDelegate
import com.twitter.nft.walletconnect.NFTWalletConnectViewModel
import unnamed.ActivityFinisher
import unnamed.AdapterFactory
import unnamed.AdapterProvider
import unnamed.CarouselItemViewBinder
import unnamed.ComponentBinding
import unnamed.ContentViewProvider
import unnamed.EventDispatcher
import io.reactivex.subjects.PublishSubject
import unnamed.GraphAnnotation
import unnamed.LayoutIds
import unnamed.MenuHelper
import unnamed.MenuIds
import unnamed.MenuItemListener
import unnamed.MenuProvider
import unnamed.ToolbarHost
import unnamed.NftWalletItem
import unnamed.ReleaseCompletable
import unnamed.TileItemProvider
import unnamed.TitleIds
import unnamed.ViewBinderDirectory
import unnamed.ViewDelegateBinders
import unnamed.ViewHostFactory
import unnamed.ViewIds
import unnamed.ViewModelKey
import unnamed.ViewModelStrategy
import unnamed.ViewModelTag
import unnamed.ViewObjectConfig
import unnamed.WalletConnectEvent

/** Scoped object graph for the NFT WalletConnect page. */
@GraphAnnotation
interface NFTWalletConnectViewObjectGraph : ViewObjectGraph {

    /** A collection of methods used for properly instantiating dependencies. */
    interface Providers {

        /**
         * The directory is built from this one binder, and it becomes the factory passed to
         * provideCollectionAdapter.
         */
        fun provideViewBinderDirectory(carouselItemViewBinder: CarouselItemViewBinder): AdapterFactory<NftWalletItem> {
            return ViewBinderDirectory(carouselItemViewBinder)
        }

        /**
         * Pairs the item provider with the binder directory and the release completable to build
         * the tile adapter for wallet items.
         */
        fun provideCollectionAdapter(
            collectionProvider: AdapterProvider<NftWalletItem>,
            viewBinderDirectory: AdapterFactory<NftWalletItem>,
            releaseCompletable: ReleaseCompletable
        ): TileItemProvider<NftWalletItem> {
            return TileItemProvider(
                collectionProvider,
                viewBinderDirectory,
                releaseCompletable
            )
        }

        fun provideViewModel(factory: ViewHostFactory): ContentViewProvider {
            return factory.create(LayoutIds.CONTENT)
        }

        /**
         * Each call creates a new subject; as a PublishSubject does not replay, subscribers
         * receive only the item clicks emitted after they subscribe.
         */
        fun provideEventSubject(): PublishSubject<WalletConnectEvent.ItemWalletClicked> {
            return PublishSubject.create()
        }

        fun provideMenuListener(): MenuProvider {
            return object : MenuProvider {
                override fun menuRes(navComponent: ToolbarHost): Int {
                    return 2
                }
                override fun onPrepareMenu(
                    navComponent: ToolbarHost,
                    menu: Menu
                ): Boolean {
                    // Inflation goes through the toolbar host with ITEM_ALT_ID, and the method
                    // returns true afterwards.
                    navComponent.inflateMenu(ViewIds.ITEM_ALT_ID, menu)
                    return true
                }
            }
        }

        fun provideNavigationListener(
            activityFinisher: ActivityFinisher,
            eventDispatcher: EventDispatcher
        ): MenuItemListener {
            return object : MenuItemListener {

                /**
                 * Navigation icon clicks are sent to onBackClicked; menu item clicks are handled
                 * separately below.
                 */
                override fun onNavigationClick() {
                    eventDispatcher.onBackClicked()
                }

                override fun onMenuItemClick(item: MenuItem): Boolean {
                    // Only the item with MenuIds.BACK is consumed here, through onQrClicked; any
                    // other id is passed to MenuHelper, and its result is returned.
                    return if (item.itemId == MenuIds.BACK) {
                        eventDispatcher.onQrClicked()
                        true
                    } else {
                        MenuHelper.onMenuItemSelected(this, item)
                    }
                }
            }
        }

        fun provideTitleBinding(
            context: Context,
            component: ToolbarHost
        ): Any {
            // This local class sets the toolbar title in its initializer, so the title is applied
            // as soon as the binding is provided; the instance holds no state.
            class TitleBinding {
                init {
                    component.setTitle(context.getString(TitleIds.ID))
                }
            }

            return TitleBinding()
        }

        fun provideViewDelegateBinder(
            factory: NFTWalletConnectViewDelegate.Factory
        ): ComponentBinding<*, *> {
            // create is passed as a function reference and is not called here; the binder decides
            // when to build the delegate.
            return ViewDelegateBinders.create(factory::create)
        }

        /**
         * Identifies the view model by its class and the fixed tag NftWalletConnectMain, using the
         * standard strategy.
         */
        fun provideViewObjectConfig(): ViewObjectConfig {
            return ViewObjectConfig(
                ViewModelKey(NFTWalletConnectViewModel::class.java, ""),
                ViewModelTag.Named("NftWalletConnectMain"),
                ViewModelStrategy.Standard
            )
        }
    }
}
