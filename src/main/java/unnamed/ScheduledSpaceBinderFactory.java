package unnamed;

public final class ScheduledSpaceBinderFactory implements ProviderFactory<ViewBinder<?, ?>> {
    /**
     * A null from the module is rejected by the provision check rather than returned.
     */
    public static ViewBinder<?, ?> create(ScheduledSpaceViewGraph.Config builder) {
        return ProvisionChecks.requireNonNull(RoomScheduledSpaceModule.provideFragmentBinder(builder));
    }
}
