package unnamed;

import android.content.Context;

import com.twitter.app.TwitterApplication;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The running app's {@link AppConfig2}, made once from the application context, with the checks
 * that callers ask of it: the debug-only features (debug menu, corrupt-database backups, extra
 * logging) are on in debuggable builds, the internal-only ones never.
 */
public final class ConfigProvider7 extends AppConfig2 {

    /** Countries of the European Economic Area, where ad personalization asks for consent. */
    private static final Set<String> EEA_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO"));

    private static ConfigProvider7 instance;

    private ConfigProvider7(Context context) {
        super(context);
    }

    public static synchronized ConfigProvider7 get() {
        if (instance == null) {
            instance = new ConfigProvider7(TwitterApplication.getAppContext());
        }
        return instance;
    }

    public static ConfigProvider7 getInstance() {
        return get();
    }

    /** The folder of the app's own log files, in its private files. */
    public File getLogDirectory() {
        return new File(TwitterApplication.getAppContext().getFilesDir(), "logs");
    }

    /** Whether a failed self-check (the database schema check) throws: in debuggable builds. */
    public boolean isStrictMode() {
        return isDebugBuild();
    }

    /** Whether a failed self-check is reported as an error: in internal builds only. */
    public boolean isReportingEnabled() {
        return isInternalBuild();
    }

    public boolean isEnabled() {
        return isDebugBuild();
    }

    public boolean isDebugEnabled() {
        return isDebugBuild();
    }

    public boolean isDebugMenuEnabled() {
        return isDebugBuild();
    }

    public boolean isFeatureEnabled() {
        return isDebugBuild();
    }

    public boolean shouldKeepCorruptBackup() {
        return isDebugBuild();
    }

    public boolean isInternal() {
        return isInternalBuild();
    }

    public boolean isNullcastAllowed() {
        return isInternalBuild();
    }

    public boolean isEuRegion() {
        Locale locale = getLocale();
        return locale != null && EEA_COUNTRIES.contains(locale.getCountry().toUpperCase(Locale.ROOT));
    }
}
