package unnamed;

public final class TimelineSourceProvider2 implements ProviderFactory<pst<NoValue>> {
    /**
     * Returns the back subject from FleetThreadProviders through checkNotNull.
     */
    public static pst<NoValue> create() {
        return ProviderUtils3.checkNotNull(FleetThreadProviders.getBackSubject());
    }
}
