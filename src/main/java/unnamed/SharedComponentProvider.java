/*
 * Singleton provider whose get builds a SharedComponent through SharedComponentModule.create on
 * every call, throwing if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SharedComponentProvider implements TypedProvider<SharedComponent> {

    public static SharedComponentProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public SharedComponent get() {
        return provideInstance();
    }

    public static SharedComponent provideInstance() {
        return Preconditions.checkNotNull(SharedComponentModule.create(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The nested holder class delays creating the single instance until getInstance first runs;
     * JVM class initialization makes that creation run only once.
     */
    private static final class InstanceHolder {
        private static final SharedComponentProvider INSTANCE = new SharedComponentProvider();
    }
}
