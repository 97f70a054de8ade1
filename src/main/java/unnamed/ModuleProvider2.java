package unnamed;

public final class ModuleProvider2 implements Provider3<ScribeFragmentArgs> {
    public static ScribeFragmentArgs provide(IntentArgs2 intentArgs2) {
        // The created args pass through ProviderUtils3.requireNonNull before being returned.
        return ProviderUtils3.requireNonNull(ScribeFragmentArgsFactory.create(intentArgs2));
    }
}
