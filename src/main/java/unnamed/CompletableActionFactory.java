/*
 * Returns the CompletableAction for a presenter provider by delegating to CompletableActions.from.
 */
package unnamed;

public final class CompletableActionFactory {
    public static CompletableAction forInput(ScopedPresenterProvider presenter) {
        return CompletableActions.from(presenter);
    }
}
