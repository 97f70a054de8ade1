/*
 * At construction, runs each DatabaseUpgradeTask whose shouldRun accepts the stored and current
 * app versions; the current version is saved before any task runs.
 */
package unnamed;

import java.util.Set;

public class PendingTaskDispatcher {

    public PendingTaskDispatcher(AppVersionChecker versionChecker, Set<DatabaseUpgradeTask> tasks) {
        int oldVersion = versionChecker.getStoredVersion();
        int newVersion = versionChecker.getAppVersion();
        versionChecker.saveAppVersion();

        for (DatabaseUpgradeTask task : tasks) {
            if (task.shouldRun(oldVersion, newVersion)) {
                task.run();
            }
        }
    }
}
