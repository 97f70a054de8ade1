package unnamed;

import io.reactivex.subjects.BehaviorSubject;

public final class BooleanFlowProvider implements Provider3<BehaviorSubject<Boolean>> {

    /**
     * Exposes the subject from FleetThreadProviders.isEmptyObservable, passed through
     * ProviderUtils3.wrap.
     */
    public static BehaviorSubject<Boolean> provide() {
        return ProviderUtils3.wrap(FleetThreadProviders.isEmptyObservable());
    }
}
