package unnamed;

public final class ScribeAssociationProvider implements Provider3<ScribeAssociation2> {

    /**
     * Builds through ScribeAssociationFactory.create and returns the result through
     * ProviderUtils3.wrap.
     */
    public static ScribeAssociation2 provide() {
        return ProviderUtils3.wrap(ScribeAssociationFactory.create());
    }
}
