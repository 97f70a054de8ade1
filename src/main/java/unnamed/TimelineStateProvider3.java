package unnamed;

import io.reactivex.subjects.PublishSubject;

public final class TimelineStateProvider3 implements Provider3<PublishSubject<ConstantFunction>> {
    /**
     * Returns FleetThreadProviders.getSwipeSubject() passed through ProviderUtils3.requireNonNull.
     */
    public static PublishSubject<ConstantFunction> provideTimelineState() {
        return ProviderUtils3.requireNonNull(FleetThreadProviders.getSwipeSubject());
    }
}
