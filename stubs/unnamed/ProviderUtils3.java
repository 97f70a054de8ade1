// Stand-in: Dagger's dagger.internal.Preconditions under the machine name the callers use; each method hands on to it
// (the generated factories call it under several names).
package unnamed;

import dagger.internal.Preconditions;

public final class ProviderUtils3 {
    private ProviderUtils3() {
    }

    /** checkNotNull */
    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNullFromProvides */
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

    /** checkNotNull */
    public static <T> T create(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNull */
    public static <T> T d(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNull */
    public static <T> T ensureNonNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNull */
    public static <T> T freeze(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNull */
    public static <T> T get(T reference) {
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

    /** checkNotNullFromProvides */
    public static <T> T provideNonNull(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkNotNull */
    public static <T> T requireNonNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNull */
    public static <T> T requireNonNullResult(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T requireProvided(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkNotNull */
    public static <T> T singleton(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNull */
    public static <T> T toButton(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNull */
    public static <T> T toItemHost(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T toProvider(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkNotNull */
    public static <T> T unwrap(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNull */
    public static <T> T wrap(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
