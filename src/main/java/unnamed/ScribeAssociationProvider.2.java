package unnamed;

import dagger.internal.Preconditions;

public final class ScribeAssociationProvider implements Provider3<ScribeAssociation2> {
    /**
     * Static factory whose module result passes through Preconditions.checkNotNull.
     */
    public static ScribeAssociation2 provideScribeAssociation() {
        return Preconditions.checkNotNull(ScribeAssociationModule.provide());
    }
}
