package unnamed;

public final class TimelineSupplier implements Provider3<ScribeAssociation2> {
    public static ScribeAssociation2 get() {
        // Passes the fleet store through checkNotNull before returning it.
        return ProviderUtils3.checkNotNull(FleetThreadProviders.getFleetStore());
    }
}
