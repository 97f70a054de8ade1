package unnamed;

/**
 * The running application as its parts see it: the app's version, when the process started,
 * whether the app is in the foreground, and ending it.
 */
public interface ApplicationManager {

    /** The app's version code. */
    int getCurrentVersion();

    /** When the process started, in wall-clock milliseconds. */
    long getStartTime();

    boolean isInForeground();

    /** Finishes the app's activities and ends the process. */
    void exitApp();

    /** Ends the process at once. */
    void killApplication();

    /** The app's foreground and background changes. */
    ApplicationLifecycle getLifecycle();
}
