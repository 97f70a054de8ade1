package unnamed;

public final class PanelModelProvider implements Provider3<TimelineTweetItem> {
    public static TimelineTweetItem provide(ItemSelector itemSelector) {
        // The selector is passed to the factory, and a null result fails the check.
        return ProvisionChecks.checkNotNullFromProvides(PanelModelFactory.create(itemSelector));
    }
}
