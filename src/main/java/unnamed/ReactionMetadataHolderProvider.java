package unnamed;

public final class ReactionMetadataHolderProvider implements Provider3<ReactionMetadataHolder> {
    /**
     * The factory result goes through checkNotNull before it is returned.
     */
    public static ReactionMetadataHolder provide() {
        return ProviderUtils3.checkNotNull(ReactionMetadataFactory.create());
    }
}
