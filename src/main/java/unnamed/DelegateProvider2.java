package unnamed;

public final class DelegateProvider2 implements Provider3<ViewBinder7<?, ?>> {

    /**
     * Static provider; the module's binder passes through ProviderUtils3.nonNull before it is
     * returned.
     */
    public static ViewBinder7<?, ?> provide() {
        return ProviderUtils3.nonNull(ViewBinderModule.provideViewBinder());
    }
}
