/*
 * Wires the view scope of the room invite screen. A CarouselItemViewBinder is wrapped in a
 * ViewBinderDirectory. provideCollectionAdapter then joins that directory with the RoomInviteItem
 * provider and a release action to form the screen's ItemAdapter. The other bindings follow the
 * host reconnect pattern: an item host under ComponentIds.ROOM_INVITE, a delegate binder from the
 * factory, and a holder keyed to RoomInviteViewModel.
 */
package com.twitter.rooms.ui.core.invite.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.rooms.ui.core.invite.RoomInviteViewDelegate
import com.twitter.rooms.ui.core.invite.RoomInviteViewModel
import io.reactivex.subjects.PublishSubject
import unnamed.AuthSettingsHolder
import unnamed.CarouselItemViewBinder
import unnamed.CompletableAction
import unnamed.ComponentIds
import unnamed.DataInjector
import unnamed.DmSearchAdapterSpec
import unnamed.FriendsEvent
import unnamed.GraphAnnotation
import unnamed.ItemAdapter
import unnamed.ItemHost
import unnamed.RoomInviteItem
import unnamed.StateProvider4
import unnamed.ViewBinder7
import unnamed.ViewBinderDirectory
import unnamed.ViewBinderScope
import unnamed.ViewBinderSpec
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface RoomInviteViewObjectGraph : ViewObjectGraph {

    interface InviteViewBindings {

        /**
         * The directory is built from the single carousel binder. It is exposed as
         * DmSearchAdapterSpec<RoomInviteItem>, the type that provideCollectionAdapter asks for.
         */
        fun provideCarouselBinderDirectory(carouselItemViewBinder: CarouselItemViewBinder)
            : DmSearchAdapterSpec<RoomInviteItem> =
            ViewBinderDirectory(carouselItemViewBinder)

        /**
         * Forwards its three arguments unchanged, and in the same order, to the ItemAdapter
         * constructor. The directory argument is the one produced by
         * provideCarouselBinderDirectory.
         */
        fun provideCollectionAdapter(
            collectionProvider: StateProvider4<RoomInviteItem>,
            viewBinderDirectory: DmSearchAdapterSpec<RoomInviteItem>,
            releaseCompletable: CompletableAction
        ): ItemAdapter<RoomInviteItem> = ItemAdapter(
            collectionProvider,
            viewBinderDirectory,
            releaseCompletable
        )

        fun provideViewModel(
            factory: DataInjector
        ): ItemHost =
            factory.createItemHost(ComponentIds.ROOM_INVITE)

        /**
         * This method returns a new instance from PublishSubject.create() on every call.
         */
        fun provideEventSubject(): PublishSubject<FriendsEvent> =
            PublishSubject.create()

        /**
         * The delegate is not built here. Only the factory's create reference is handed to
         * createViewDelegateBinder, which calls it when a delegate is needed.
         */
        fun provideViewDelegate(
            factory: RoomInviteViewDelegate.Factory
        ): ViewBinder7<*, *> =
            createViewDelegateBinder(factory::create)

        /**
         * The ViewModelKey uses an empty string as its second argument. The spec label names the
         * fragment this holder belongs to.
         */
        fun provideViewHost() =
            AuthSettingsHolder(
                ViewModelKey(RoomInviteViewModel::class.java, ""),
                ViewBinderSpec.BaseViewBinderSpec("RoomInviteFragment"),
                ViewBinderScope.Instance
            )
    }

    companion object
}
