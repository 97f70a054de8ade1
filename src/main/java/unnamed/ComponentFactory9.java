package unnamed;

public final class ComponentFactory9 implements qag<ArgsComponent> {
    /**
     * Provides the component from intent arguments, passed through zss.d.
     */
    public static ArgsComponent create(IntentArgs2 intentArgs) {
        return zss.d(ArgsComponentModule.provide(intentArgs));
    }
}
