/*
 * Exposes the shared component's companion instance; the static block reads the companion so that
 * it is initialised when this class loads.
 */
package unnamed;

public final class CompanionHolder2 {

    static {
        SharedComponent.Companion companion = SharedComponent.Companion;
    }

    public static SharedComponent getCompanion() {
        return SharedComponent.Companion.get();
    }
}
