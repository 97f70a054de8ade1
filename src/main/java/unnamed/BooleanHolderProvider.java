package unnamed;

public final class BooleanHolderProvider implements Provider3<BehaviorSubject3<Boolean>>
{
    public static BehaviorSubject3<Boolean> createBooleanHolder() {
        // The overlay subject is passed through ProviderUtils3.checkNotNull before being returned.
        return ProviderUtils3.checkNotNull(FleetThreadProviders.isOverlayShownObservable());
    }
}
