package unnamed;

public final class DelegateBinderProvider implements Provider3<ViewBinder7<?, ?>> {

    /**
     * The binder comes from DelegateRegistryFactory.createBinder and is routed through
     * ProviderUtils3.provideNonNull.
     */
    public static ViewBinder7<?, ?> provide(RevueCardViewDelegate.Factory factory) {
        return ProviderUtils3.provideNonNull(DelegateRegistryFactory.createBinder(factory));
    }
}
