/*
 * A static provider of a BehaviorSubject<Boolean>. checkNotNull throws NullPointerException if the
 * source returns null, and a BehaviorSubject gives its latest value to each new subscriber.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import dagger.internal.Preconditions;

public final class BooleanFlowProvider implements Provider3<BehaviorSubject<Boolean>> {

    /**
     * Exposes the subject from FleetThreadProviders.isEmptyObservable, passed through
     * Preconditions.checkNotNull.
     */
    public static BehaviorSubject<Boolean> provide() {
        return Preconditions.checkNotNull(FleetThreadProviders.isEmptyObservable());
    }
}
