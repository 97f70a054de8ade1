package unnamed;

/**
 * Provides the end-screen item adapter, passing the provider result through zss.d.
 */
public final class EntityListFactory implements qag<ItemAdapter<SpeakerState>> {

    public static ItemAdapter<SpeakerState> create(
            SpeakerCollectionHolder collectionHolder, DmSearchAdapterSpec<SpeakerState> adapterSpec,
            CompletableAction action) {
        return zss.d(RoomEndScreenProviders.provideEndScreenBinder(collectionHolder, adapterSpec, action));
    }
}
