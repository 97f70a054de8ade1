package unnamed;

/**
 * The app start's switches.
 */
public final class AppFlags {

    private AppFlags() {
    }

    /** The app's executors are always registered at the start: no setting turns that off. */
    public static boolean shouldInstallExecutor() {
        return true;
    }
}
