// Stands in for Dagger's dagger.internal.Preconditions under the machine name that its callers use; hands on to it.
package unnamed;

import dagger.internal.Preconditions;

public final class zss {
    private zss() {
    }

    /** checkBuilderRequirement */
    public static <T> void a(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    /** checkNotNull */
    public static <T> T b(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T d(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
