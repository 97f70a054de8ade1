package unnamed;

import dagger.internal.Preconditions;

public final class DefaultProvider4 implements Provider3<ArgumentResult> {
    /**
     * Wraps whatever ArgumentResults.create() returns on each call.
     */
    public static ArgumentResult create() {
        return Preconditions.checkNotNull(ArgumentResults.create());
    }
}
