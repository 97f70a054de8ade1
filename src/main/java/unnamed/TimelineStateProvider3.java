/*
 * Provider3 binding for a PublishSubject of ConstantFunction values. It takes no inputs, so each
 * call asks FleetThreadProviders again.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;
import dagger.internal.Preconditions;

public final class TimelineStateProvider3 implements Provider3<PublishSubject<ConstantFunction>> {
    /**
     * Returns FleetThreadProviders.getSwipeSubject() passed through Preconditions.checkNotNull.
     */
    public static PublishSubject<ConstantFunction> provideTimelineState() {
        return Preconditions.checkNotNull(FleetThreadProviders.getSwipeSubject());
    }
}
