package unnamed;

public final class SettingsProvider implements Provider3<ScribeAssociation2> {

    /**
     * Takes no input; the result comes from ScribeAssociationFactory and is passed through
     * ProviderUtils3.wrap.
     */
    public static ScribeAssociation2 loadSettings() {
        return ProviderUtils3.wrap(ScribeAssociationFactory.create());
    }
}
