/*
 * Returns the key event handler created by KeyEventHandlerModule, with no null check.
 */
package unnamed;

public final class ServiceModuleProvider {
    public static KeyEventHandler2 provide() {
        return KeyEventHandlerModule.provideKeyEventHandler();
    }
}
