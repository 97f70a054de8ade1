/*
 * Static factory methods that each build one dependency on every call: a cache from its config, an
 * empty behavior value, a graph configuration, a clock and an availability client.
 */
package unnamed;

public final class ModuleProvider4 {
    public static CachedDataSource<Long, CacheValue> provideCache(CacheConfig config) {
        return new CachedDataSource<>(config);
    }

    public static BehaviorValue<FleetState> provideSubject() {
        return BehaviorValue.empty();
    }

    /**
     * Builds a Graph in standard mode that is non-strict and active.
     */
    public static Graph provideConfig() {
        return new Graph.Builder()
                .setMode(GraphMode.STANDARD)
                .setStrict(false)
                .setActive(true)
                .build();
    }

    public static AppClock provideClock() {
        return new AppClock();
    }

    public static AvailabilityClient provideClient(DefaultUserList userList, DefaultContentFragment defaultContentFragment) {
        return new MockProfileAvailability(userList, defaultContentFragment, AppState.get());
    }
}
