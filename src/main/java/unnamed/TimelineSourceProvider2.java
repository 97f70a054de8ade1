/*
 * Supplies the PublishSubject from FleetThreadProviders.getBackSubject, throwing
 * NullPointerException if it is null.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;
import dagger.internal.Preconditions;

public final class TimelineSourceProvider2 implements ProviderFactory<PublishSubject<NoValue>> {
    public static PublishSubject<NoValue> create() {
        return Preconditions.checkNotNull(FleetThreadProviders.getBackSubject());
    }
}
