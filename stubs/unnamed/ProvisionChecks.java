// Stands in for Dagger's dagger.internal.Preconditions under the name and method names that the generated factories use; each method hands on to it.
package unnamed;

import dagger.internal.Preconditions;

public final class ProvisionChecks {
    private ProvisionChecks() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNullFromProvides(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T checkNotNullProvided(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T checkProvided(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T provide(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T requireProvided(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkNotNull */
    public static <T> T requireNonNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNull */
    public static <T> T nonNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNull */
    public static <T> T of(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNull */
    public static <T> T wrapProvider(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
