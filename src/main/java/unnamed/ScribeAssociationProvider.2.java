package unnamed;

public final class ScribeAssociationProvider implements Provider3<ScribeAssociation2> {
    /**
     * Static factory whose module result passes through ProviderUtils3.requireNonNull.
     */
    public static ScribeAssociation2 provideScribeAssociation() {
        return ProviderUtils3.requireNonNull(ScribeAssociationModule.provide());
    }
}
