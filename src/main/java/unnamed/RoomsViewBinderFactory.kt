/*
 * An interface whose default methods wire the room list. A passed-in RoomItemAdapter serves as the
 * item provider, a type registry maps item classes to binders, and TileItemProvider joins both
 * with a release completable.
 */
package unnamed

import android.view.View

import com.twitter.rooms.model.helpers.RoomUserItem
import io.reactivex.subjects.PublishSubject

/**
 * Provides bindings for viewing components of Rooms
 */
interface RoomsViewBinderFactory {
    /**
     * Each call creates a new subject, so producers and subscribers must share the instance from a
     * single call.
     */
    fun provideRoomItemClickSubject(): PublishSubject<Pair<View, Long>> {
        return PublishSubject.create()
    }

    fun provideRoomItemLongClickSubject(): PublishSubject<Pair<View, Long>> {
        return PublishSubject.create()
    }

    /**
     * Returns the RoomItemAdapter passed as bound.
     */
    fun provideRoomCollectionProvider(
        bound: RoomItemAdapter
    ): AdapterProvider<Marker9> {
        return bound
    }

    fun provideRoomViewBinderDirectory(
        roomUserItemBinder: RoomUserItemBinder,
        roomOverflowCountItemBinder: RoomOverflowCountItemBinder,
        roomSharingItemBinder: RoomSharingItemBinder
    ): AdapterFactory<Marker9> {
        // Sends RoomUserItem, RequestCountItem and SpaceTopic items each to its own binder; no
        // other type has an entry here.
        return TypeRegistry2(
            MapFactory2.of(
                Pair(
                    RoomUserItem::class.java,
                    roomUserItemBinder
                ),
                Pair(
                    RequestCountItem::class.java,
                    roomOverflowCountItemBinder
                ),
                Pair(
                    SpaceTopic::class.java,
                    roomSharingItemBinder
                )
            )
        )
    }

    fun provideRoomCollection(
        collectionProvider: AdapterProvider<Marker9>,
        viewBinderDirectory: AdapterFactory<Marker9>,
        releaseCompletable: ReleaseCompletable
    ): TileItemProvider<Marker9> {
        return TileItemProvider(collectionProvider, viewBinderDirectory, releaseCompletable)
    }
}
