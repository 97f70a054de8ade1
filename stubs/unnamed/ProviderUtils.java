// Stand-in: Dagger's dagger.internal.Preconditions (and DoubleCheck.lazy) under the machine name the callers use; each method hands on to it
// (the generated factories call it under several names).
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class ProviderUtils {
    private ProviderUtils() {
    }

    /** checkNotNull */
    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNull */
    public static <T> T requireNonNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNull */
    public static <T> T nonNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T checkNotNullFromProvides(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T checkProvided(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T create(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T d(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T providerOf(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T toObservable(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T toProvider(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T unmodifiable(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T wrap(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T wrapProvider(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** DoubleCheck.lazy */
    public static <T> dagger.Lazy<T> lazy(javax.inject.Provider<T> provider) {
        return DoubleCheck.lazy(provider);
    }
}
