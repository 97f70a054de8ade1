package unnamed;

import dagger.internal.Preconditions;

public final class SettingsProvider implements Provider3<ScribeAssociation2> {

    /**
     * Takes no input; the result comes from ScribeAssociationFactory and is passed through
     * Preconditions.checkNotNull.
     */
    public static ScribeAssociation2 loadSettings() {
        return Preconditions.checkNotNull(ScribeAssociationFactory.create());
    }
}
