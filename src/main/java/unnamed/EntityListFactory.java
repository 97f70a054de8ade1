package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides the end-screen item adapter, passing the provider result through Preconditions.checkNotNullFromProvides.
 */
public final class EntityListFactory implements qag<ItemAdapter<SpeakerState>> {

    public static ItemAdapter<SpeakerState> create(
            SpeakerCollectionHolder collectionHolder, DmSearchAdapterSpec<SpeakerState> adapterSpec,
            CompletableAction action) {
        return Preconditions.checkNotNullFromProvides(RoomEndScreenProviders.provideEndScreenBinder(collectionHolder, adapterSpec, action));
    }
}
