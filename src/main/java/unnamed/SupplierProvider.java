package unnamed;

public final class SupplierProvider implements Provider3<ArgumentResult> {
    public static ArgumentResult provide(BaseFragment baseFragment) {
        // The factory result always passes through checkProvided before reaching callers.
        return ProviderUtils3.checkProvided(ViewModelProviderFactory2.create(baseFragment));
    }
}
