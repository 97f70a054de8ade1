package unnamed;

public final class IntentComponentProvider implements Provider3<IntentComponent> {
    public static IntentComponent provide(IntentArgs2 args) {
        // Passes the module's component for args through ProviderUtils3.requireNonNull.
        return ProviderUtils3.requireNonNull(IntentComponentModule.provideIntentComponent(args));
    }
}
