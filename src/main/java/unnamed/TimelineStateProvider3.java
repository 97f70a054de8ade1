package unnamed;

public final class TimelineStateProvider3 implements Provider3<pst<ConstantFunction>> {
    /**
     * Returns FleetThreadProviders.getSwipeSubject() passed through ProviderUtils3.requireNonNull.
     */
    public static pst<ConstantFunction> provideTimelineState() {
        return ProviderUtils3.requireNonNull(FleetThreadProviders.getSwipeSubject());
    }
}
