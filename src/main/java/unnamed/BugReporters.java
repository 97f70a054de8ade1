/*
 * Keeps one reporter for the whole process in a static field, and get() hands every caller that
 * same instance. createReport sets the active flag at once. The flag clears when the returned
 * Single runs its callable, or when dismiss is called, so a Single that is never subscribed leaves
 * the report active.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;

import io.reactivex.Single;

/**
 * The app's bug reporter.
 */
public final class BugReporters {
    private static final BugReporter REPORTER = new BugReporter() {
        private boolean active;

        @Override
        public boolean isActive() {
            return active;
        }

        @Override
        public void dismiss() {
            active = false;
        }

        @Override
        public Single<Intent> createReport(String subject, String[] recipients, String body, boolean attachLogs) {
            // Set before the Single is subscribed, so isActive reads true while the report waits
            // to be built.
            active = true;
            return Single.fromCallable(() -> {
                active = false;
                // Runs on each subscription and builds a new send intent each time; the
                // "message/rfc822" type lets email apps answer it.
                return new Intent(Intent.ACTION_SEND)
                        .setType("message/rfc822")
                        .putExtra(Intent.EXTRA_EMAIL, recipients)
                        .putExtra(Intent.EXTRA_SUBJECT, subject)
                        .putExtra(Intent.EXTRA_TEXT, body);
            });
        }

        @Override
        public String[] getRecipients() {
            return new String[0];
        }

        @Override
        public String getEnvironmentInfo() {
            // Gives two lines, for example "Device: <manufacturer> <model>" then "Android:
            // <release> (API <sdk level>)".
            return "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\nAndroid: " + Build.VERSION.RELEASE
                    + " (API " + Build.VERSION.SDK_INT + ")";
        }
    };

    private BugReporters() {
    }

    public static BugReporter get() {
        return REPORTER;
    }
}
