/*
 * Wires the NFT detail bottom sheet's view scope. Two adapter chains are built the same way: an
 * item delegate is wrapped in a ViewBinderDirectory, and an ItemAdapter combines that directory
 * with a state provider for the items and the release completable. One chain serves NftInfo
 * carousel items and the other serves OpenseaNftTrait traits. The view model comes from the
 * injected factory for the NftDetailSheet spec, and a binder creates the SheetViewDelegate for
 * NFTDetailFragmentSheetViewModel.
 */
package com.twitter.nft.detail.bottomsheet.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.nft.detail.bottomsheet.NFTDetailFragmentSheetViewModel
import io.reactivex.subjects.PublishSubject
import unnamed.AuthSettingsHolder
import unnamed.CompletableAction
import unnamed.ComponentIds
import unnamed.CryptoDetailsItemDelegate
import unnamed.DataInjector
import unnamed.DmSearchAdapterSpec
import unnamed.GraphAnnotation
import unnamed.ItemAdapter
import unnamed.ItemHost
import unnamed.NftInfo
import unnamed.OpenseaItemDelegate
import unnamed.OpenseaNftTrait
import unnamed.SheetEvent
import unnamed.SheetViewDelegate
import unnamed.StateProvider4
import unnamed.ViewBinder7
import unnamed.ViewBinderDirectory
import unnamed.ViewBinderSpec
import unnamed.ViewModelKey
import unnamed.ViewSpecs
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface NFTDetailFragmentSheetViewObjectGraph : ViewObjectGraph {
    interface Bindings {
        fun provideCarouselDirectory(
            carouselItemViewBinder: CryptoDetailsItemDelegate
        ): DmSearchAdapterSpec<NftInfo> = ViewBinderDirectory(carouselItemViewBinder)

        /**
         * The adapter takes its items from collectionProvider and builds their views through the
         * directory's delegate.
         */
        fun provideCarouselAdapter(
            collectionProvider: StateProvider4<NftInfo>,
            viewBinderDirectory: DmSearchAdapterSpec<NftInfo>,
            releaseCompletable: CompletableAction
        ): ItemAdapter<NftInfo> = ItemAdapter(
            collectionProvider,
            viewBinderDirectory,
            releaseCompletable
        )

        fun provideTraitAdapter(
            collectionProvider: StateProvider4<OpenseaNftTrait>,
            viewBinderDirectory: DmSearchAdapterSpec<OpenseaNftTrait>,
            releaseCompletable: CompletableAction
        ): ItemAdapter<OpenseaNftTrait> = ItemAdapter(
            collectionProvider,
            viewBinderDirectory,
            releaseCompletable
        )

        /**
         * Mirrors provideCarouselDirectory for trait items by wrapping the OpenseaItemDelegate.
         */
        fun provideTraitDirectory(
            carouselItemViewBinder: OpenseaItemDelegate
        ): DmSearchAdapterSpec<OpenseaNftTrait> =
            ViewBinderDirectory(carouselItemViewBinder)

        fun provideViewModel(
            factory: DataInjector
        ): ItemHost =
            factory.create(ViewSpecs.NftDetailSheet)

        /**
         * Calls PublishSubject.create() each time this provider runs.
         */
        fun provideSheetEventSubject(): PublishSubject<SheetEvent> {
            // A PublishSubject replays nothing, so subscribers see only the SheetEvent items
            // emitted after they subscribe.
            return PublishSubject.create()
        }

        fun provideViewDelegate(
            factory: SheetViewDelegate.Factory
        ): ViewBinder7<*, *> =
            createViewDelegateBinder<NFTDetailFragmentSheetViewModel, SheetViewDelegate>(
                factory::create
            )

        /**
         * Keys the view model by its class with an empty string and names the binder spec
         * NFTDetailSheet.
         */
        fun provideViewConfig(): AuthSettingsHolder =
            AuthSettingsHolder(
                ViewModelKey(NFTDetailFragmentSheetViewModel::class.java, ""),
                ViewBinderSpec.Base("NFTDetailSheet"),
                ComponentIds.ViewBinderScopeInstance
            )
    }
}
