package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import dagger.internal.Preconditions;

public final class BooleanHolderProvider implements Provider3<BehaviorSubject<Boolean>>
{
    public static BehaviorSubject<Boolean> createBooleanHolder() {
        // The overlay subject is passed through Preconditions.checkNotNull before being returned.
        return Preconditions.checkNotNull(FleetThreadProviders.isOverlayShownObservable());
    }
}
