/*
 * Exposes a cached readiness state built around a ClickIdentifierControlFlag; isEnabled asks the
 * shared instance whether that state is ready.
 */
package unnamed;

public final class FeatureFlagHolder implements StateSource {

    private static final FeatureFlagHolder INSTANCE = new FeatureFlagHolder();

    public static boolean isEnabled() {
        return INSTANCE.getState().isReady();
    }

    private final StateSource delegate;

    public FeatureFlagHolder() {
        StateSource controlFlag = StateSources.wrap(new ClickIdentifierControlFlag());
        this.delegate = StateSources.cached(controlFlag);
    }

    @Override
    public final ReadyCheck4 getState() {
        // The cast expects the wrapped source to yield a ReadyCheck4; any other state type throws
        // ClassCastException.
        return (ReadyCheck4) delegate.getState();
    }
}
