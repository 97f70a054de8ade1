/*
 * Returns the ArgsScope for IntentArgs2 arguments by delegating to ArgsScopes.from.
 */
package unnamed;

public final class AtomicProvider {
    public static ArgsScope forArgs(IntentArgs2 args) {
        return ArgsScopes.from(args);
    }
}
