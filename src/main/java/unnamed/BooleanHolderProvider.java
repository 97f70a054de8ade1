package unnamed;

import io.reactivex.subjects.BehaviorSubject;

public final class BooleanHolderProvider implements Provider3<BehaviorSubject<Boolean>>
{
    public static BehaviorSubject<Boolean> createBooleanHolder() {
        // The overlay subject is passed through ProviderUtils3.checkNotNull before being returned.
        return ProviderUtils3.checkNotNull(FleetThreadProviders.isOverlayShownObservable());
    }
}
