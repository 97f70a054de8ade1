package unnamed;

import dagger.internal.Preconditions;

public final class StorageProvider implements Provider3<DefaultState> {
    /**
     * Delegates to StorageFactory.create and passes the result through Preconditions.checkNotNull.
     */
    public static DefaultState provide() {
        return Preconditions.checkNotNull(StorageFactory.create());
    }
}
