package unnamed;

public final class DataGraphProvider implements Provider3<Serializer2<ClientEventSequence>> {
    /**
     * Returns the module's event-sequence serializer, failing through checkNotNull if it is null.
     */
    public static Serializer2<ClientEventSequence> provide() {
        return ProviderUtils3.checkNotNull(ClientEventSequenceModule.provideClientEventSequence());
    }
}
