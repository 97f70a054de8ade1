package unnamed;

/**
 * A task that runs once at start when the app has been updated (PendingTaskDispatcher runs each
 * one whose check passes for the stored and the current app version). A task gives its check
 * under one of three names: shouldRun, needsUpgrade or onDatabaseUpgrade; a task that gives none
 * doesn't run.
 */
public interface DatabaseUpgradeTask {
    void run();

    default boolean shouldRun(int oldVersion, int newVersion) {
        return needsUpgrade(oldVersion, newVersion);
    }

    default boolean needsUpgrade(int oldVersion, int newVersion) {
        return onDatabaseUpgrade(oldVersion, newVersion);
    }

    default boolean onDatabaseUpgrade(int oldVersion, int newVersion) {
        return false;
    }
}
