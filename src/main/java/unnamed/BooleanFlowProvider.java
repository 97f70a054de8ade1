package unnamed;

public final class BooleanFlowProvider implements Provider3<BehaviorSubject3<Boolean>> {

    /**
     * Exposes the subject from FleetThreadProviders.isEmptyObservable, passed through
     * ProviderUtils3.wrap.
     */
    public static BehaviorSubject3<Boolean> provide() {
        return ProviderUtils3.wrap(FleetThreadProviders.isEmptyObservable());
    }
}
