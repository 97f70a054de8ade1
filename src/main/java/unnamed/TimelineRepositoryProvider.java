/*
 * Provides an ItemHost built by ItemHostModule from the data injector, via checkNotNull.
 */
package unnamed;

public final class TimelineRepositoryProvider implements Provider3<ItemHost> {
    public static ItemHost provide(DataInjector dataInjector) {
        return ProvidesPreconditions.checkNotNull(ItemHostModule.provideItemHost(dataInjector));
    }
}
