/*
 * Static factory method that passes its three arguments unchanged to
 * RoomEndScreenProviders.provideEndScreenBinder and returns the adapter it builds.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the end-screen item adapter, passing the provider result through Preconditions.checkNotNullFromProvides.
 */
public final class EntityListFactory implements Factory<ItemAdapter<SpeakerState>> {

    public static ItemAdapter<SpeakerState> create(
            SpeakerCollectionHolder collectionHolder, DmSearchAdapterSpec<SpeakerState> adapterSpec,
            CompletableAction action) {
        // If the provider returns null, checkNotNullFromProvides throws instead of handing null to
        // callers.
        return Preconditions.checkNotNullFromProvides(RoomEndScreenProviders.provideEndScreenBinder(collectionHolder, adapterSpec, action));
    }
}
