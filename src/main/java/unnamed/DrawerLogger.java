package unnamed;

/**
 * Logs the opening of the main screen's drawer.
 */
public final class DrawerLogger {

    public static void log() {
        Analytics.log(new ClientEventLog().setEventNamespace("home", "", "drawer", "", "open"));
    }

    private DrawerLogger() {
    }
}
