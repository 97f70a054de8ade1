package unnamed;

import dagger.internal.Preconditions;

public final class ScribeAssociationProvider implements Provider3<ScribeAssociation2> {

    /**
     * Builds through ScribeAssociationFactory.create and returns the result through
     * Preconditions.checkNotNull.
     */
    public static ScribeAssociation2 provide() {
        return Preconditions.checkNotNull(ScribeAssociationFactory.create());
    }
}
