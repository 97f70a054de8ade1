package unnamed;

import android.content.Intent;

import io.reactivex.Single;

/**
 * Files bug reports from a screen's menu: a report is a message to the reporter's recipients,
 * made ready as an intent that the user sends with an app of their choice.
 */
public interface BugReporter {
    /** Whether a report is being made. */
    boolean isActive();

    /** Drops the report that is being made. */
    void dismiss();

    Single<Intent> createReport(String subject, String[] recipients, String body, boolean attachLogs);

    String[] getRecipients();

    /** The app's and the device's versions, for the report's body. */
    String getEnvironmentInfo();
}
