package unnamed;

/**
 * Builds the binder from the given factory and passes it through zss.d.
 */
public final class StoreFactory implements qag<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(SubscriptionsSettingsViewDelegate.Factory factory) {
        return zss.d(SubscriptionsSettingsViewBinders.provideViewDelegateBinder(factory));
    }
}
