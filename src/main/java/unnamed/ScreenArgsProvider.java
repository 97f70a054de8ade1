/*
 * Builds ScreenArgs from the extras field of the given intent arguments.
 */
package unnamed;

public final class ScreenArgsProvider {
    public static ScreenArgs create(IntentArgs2 intentarg) {
        return ScreenArgs.fromExtras(intentarg.extras);
    }
}
