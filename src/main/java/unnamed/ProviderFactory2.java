/*
 * Turns intent arguments into ViewArgs by delegating to ViewArgsModule, without a null check.
 */
package unnamed;

public final class ProviderFactory2 {
    public static ViewArgs provide(IntentArgs2 args) {
        return ViewArgsModule.provideViewArgs(args);
    }
}
