/*
 * Supplies the view-layer bindings for the rearrange-pinned screen: a fixed span count,
 * view-delegate binders for each row kind and for the screen, its content layout, a binding spec
 * for RearrangePinnedViewModel, and an adapter that picks an item binder from each destination's
 * class.
 */
package com.twitter.channels.management.di.view

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.channels.management.rearrange.RearrangePinnedViewModel
import unnamed.AdapterFactory
import unnamed.AuService
import unnamed.ComponentBinding
import unnamed.ConnectButtonViewDelegate
import unnamed.ContentViewProvider
import unnamed.GraphAnnotation
import unnamed.ListDestination
import unnamed.PinnedChannelViewBinder
import unnamed.PinnedChannelViewDelegate
import unnamed.PinnedHomeAdapter
import unnamed.PinnedLatestBinder
import unnamed.ProviderInfo
import unnamed.RearrangePinnedLayoutIds
import unnamed.RearrangePinnedViewDelegate
import unnamed.ScopedGraphE
import unnamed.TypeRegistry2
import unnamed.ViewBinderSpec
import unnamed.ViewHostFactory
import unnamed.ViewModelStrategy
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface RearrangePinnedViewObjectGraph : ViewObjectGraph {
    interface SpanModule : ScopedGraphE {
        interface SpanScope {
            /**
             * This is a constant rather than a value derived from screen width, so every consumer
             * of this scope sees 12.
             */
            fun getSpanCount(): Int {
                return 12
            }
        }
    }

    interface ViewModule {
        /**
         * The holder and footer bindings are identical; both wrap the view in a
         * ConnectButtonViewDelegate.
         */
        fun providePinnedHolderFactory(): ComponentBinding<*, *> =
            createViewDelegateBinder { ConnectButtonViewDelegate(it) }

        fun providePinnedFooterFactory(): ComponentBinding<*, *> =
            createViewDelegateBinder { ConnectButtonViewDelegate(it) }

        /**
         * Creation is deferred to the injected factory, once for each view handed to the binder.
         */
        fun providePinnedChannelViewFactory(factory: PinnedChannelViewDelegate.Factory): ComponentBinding<*, *> =
                createViewDelegateBinder { factory.create(it) }

        fun providePinnedViewFactory(factory: RearrangePinnedViewDelegate.Factory): ComponentBinding<*, *> =
            createViewDelegateBinder { factory.create(it) }

        fun provideContentView(factory: ViewHostFactory): ContentViewProvider {
            return factory.create(RearrangePinnedLayoutIds.contentView)
        }

        /**
         * Pairs RearrangePinnedViewModel's class with a base binder spec named RearrangePinned,
         * under the memoized strategy.
         */
        fun bindRearrangePinnedAuroraBinderSpec(): AuService =
            AuService(
                ProviderInfo(RearrangePinnedViewModel::class.java, ""),
                ViewBinderSpec.BaseViewBinderSpec("RearrangePinned"),
                ViewModelStrategy.MemoizedStrategy
            )

        /**
         * Items are routed by their ListDestination subclass: Completed goes to the home binder,
         * Empty to the latest binder and Channel to the channel binder. Any other subtype has no
         * entry in this map.
         */
        fun provideItemAdapter(
            rearrangeHomeItemBinder: PinnedHomeAdapter,
            rearrangeLatestItemBinder: PinnedLatestBinder,
            rearrangeChannelItemBinder: PinnedChannelViewBinder
        ): AdapterFactory<ListDestination> =
            TypeRegistry2(
                mapOf(
                    Pair(ListDestination.CompletedDestination::class.java,
                            rearrangeHomeItemBinder),
                    Pair(ListDestination.EmptyDestination::class.java,
                            rearrangeLatestItemBinder),
                    Pair(ListDestination.ChannelDestination::class.java,
                            rearrangeChannelItemBinder)
            )
            )
    }
}
