// Stand-in: Dagger's dagger.internal.Preconditions under the machine name the callers use; each method hands on to it.
package unnamed;

import dagger.internal.Preconditions;

public final class ProviderChecks {
    private ProviderChecks() {
    }

    /** checkNotNull */
    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNull */
    public static <T> T nonNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T checkNotNullProvided(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T provideNonNull(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
