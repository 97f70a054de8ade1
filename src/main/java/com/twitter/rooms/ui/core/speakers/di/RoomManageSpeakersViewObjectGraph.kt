/*
 * Wires the manage-speakers screen's view layer. List items are routed by their ListItem subtype
 * through a type registry to speaker, header or action binders. That registry feeds the tile
 * provider together with the item list adapter and the release completable. The content view comes
 * from a host factory, and the view delegate is bound through its factory. The view model config
 * ties RoomManageSpeakersViewModel to a binder spec and a strategy.
 */
package com.twitter.rooms.ui.core.speakers.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.rooms.ui.core.speakers.RoomManageSpeakersViewModel
import unnamed.AdapterFactory
import unnamed.ComponentBinding
import unnamed.ContentViewProvider
import unnamed.GraphAnnotation
import unnamed.ItemListAdapter
import unnamed.ListItem
import unnamed.ManageSpeakersLayouts
import unnamed.NoValue
import unnamed.ReleaseCompletable
import unnamed.RoomActionsAdapter
import unnamed.RoomManageSpeakersViewDelegate
import unnamed.SpacesItemBinder
import unnamed.SpeakerItemBinder
import unnamed.Subject
import unnamed.TileItemProvider
import unnamed.TypeRegistry
import unnamed.ViewBinderSpec
import unnamed.ViewHostFactory
import unnamed.ViewModelConfig
import unnamed.ViewModelKey
import unnamed.ViewModelStrategy
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface RoomManageSpeakersViewObjectGraph: ViewObjectGraph {

    interface ViewModule {

        fun provideItemBinderDirectory(
            itemBinderSpeaker: SpeakerItemBinder,
            itemBinderHeader: SpacesItemBinder,
            itemBinderAction: RoomActionsAdapter,
        ): AdapterFactory<ListItem> {
            // The lookup is by exact class, so a ListItem subtype not listed here has no binder;
            // for example, a HeaderItem goes to the spaces binder.
            return TypeRegistry(mapOf(
                ListItem.UserItem::class.java to itemBinderSpeaker,
                ListItem.HeaderItem::class.java to itemBinderHeader,
                ListItem.ActionItem::class.java to itemBinderAction,
            ))
        }

        fun provideCollectionAdapter(
            collectionProvider: ItemListAdapter,
            viewBinderDirectory: AdapterFactory<ListItem>,
            releaseCompletable: ReleaseCompletable
        ): TileItemProvider<ListItem> {
            // The provider takes the registry built above, so the items the list adapter supplies
            // are rendered by the binder for their subtype.
            val collectionItemProvider = TileItemProvider(
                collectionProvider,
                viewBinderDirectory,
                releaseCompletable
            )
            // The flag is set before the provider is returned, so every consumer gets it already
            // enabled.
            collectionItemProvider.setHasStableIds(true)
            return collectionItemProvider
        }

        fun provideViewModelFactory(
            factory: ViewHostFactory
        ): ContentViewProvider {
            // The layout passed here decides which content view this screen inflates.
            return factory.create(ManageSpeakersLayouts.CONTENT_VIEW)
        }

        fun provideEventSubject(): Subject<NoValue> {
            // Each call builds a new subject, so sharing one stream depends on this being provided
            // once per graph.
            return Subject.create()
        }

        fun provideViewDelegateAdapter(factory: RoomManageSpeakersViewDelegate.Factory): ComponentBinding<*, *> {
            // The factory's create is passed by reference, so a delegate is only built when the
            // binder asks for one.
            return createViewDelegateBinder(factory::create);
        }

        fun provideViewConfig(): ViewModelConfig {
            val viewModelStrategy = ViewModelStrategy.MemoizedStrategy
            val viewBinderSpec = ViewBinderSpec.BaseViewBinderSpec(
                "RoomManageSpeakersFragment"
            )
            // The key pairs the view model class with a tag, the spec carries the fragment's name,
            // and the strategy is chosen above.
            return ViewModelConfig(
                ViewModelKey(RoomManageSpeakersViewModel::class.java, ""),
                viewBinderSpec,
                viewModelStrategy
            )
        }
    }
}
