package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.twitter.app.TwitterApplication;
import com.twitter.util.user.UserIdentifier;

/**
 * A one-time prompt's fatigue: whether something shown once (a tooltip, an education sheet, a
 * survey) may still show, kept per user (or once per device) in shared preferences until it is
 * marked done.
 */
public final class OneOffPref {

    static final String PREFERENCES_NAME = "one_off_prefs";

    private final String key;

    /** How often it may show (one for a one-off), and the least time between two showings. */
    private final int fatigueCount;
    private final long fatigueIntervalMillis;

    private OneOffPref(String key) {
        this(key, 1, 0L);
    }

    private OneOffPref(String key, int fatigueCount, long fatigueIntervalMillis) {
        this.key = key;
        this.fatigueCount = fatigueCount;
        this.fatigueIntervalMillis = fatigueIntervalMillis;
    }

    /** A fatigue: it may show up to {@code fatigueCount} times, each at least the interval after the last. */
    public OneOffPref(String name, int fatigueCount, long fatigueIntervalMillis, UserIdentifier user) {
        this(user.getId() + ":" + name, fatigueCount, fatigueIntervalMillis);
    }

    public static OneOffPref newOneOffInstance(String name, UserIdentifier user) {
        return new OneOffPref(user.getId() + ":" + name);
    }

    public static OneOffPref create(String name, UserIdentifier user) {
        return newOneOffInstance(name, user);
    }

    public static OneOffPref forUser(String name, UserIdentifier user) {
        return newOneOffInstance(name, user);
    }

    public static OneOffPref get(String name, UserIdentifier user) {
        return newOneOffInstance(name, user);
    }

    /** For the current user. */
    public static OneOffPref forKey(String name) {
        return newOneOffInstance(name, UserIdentifier.getCurrent());
    }

    public static OneOffPref newOneOffPerDeviceInstance(String name) {
        return new OneOffPref("device:" + name);
    }

    private static SharedPreferences preferences() {
        Context context = TwitterApplication.getAppContext();
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean isDone() {
        return preferences().getBoolean(key, false) || preferences().getInt(key + ":count", 0) >= fatigueCount;
    }

    public void markDone() {
        preferences().edit().putBoolean(key, true).apply();
    }

    public boolean shouldShow() {
        return !isDone()
                && System.currentTimeMillis() - preferences().getLong(key + ":last", 0L) >= fatigueIntervalMillis;
    }

    public boolean canShow() {
        return shouldShow();
    }

    public boolean shouldRun() {
        return shouldShow();
    }

    public boolean isAvailable() {
        return shouldShow();
    }

    public void markShown() {
        markDone();
    }

    /** Counts one showing; a one-off is then done. */
    public void recordShown() {
        SharedPreferences prefs = preferences();
        prefs.edit().putInt(key + ":count", prefs.getInt(key + ":count", 0) + 1)
                .putLong(key + ":last", System.currentTimeMillis()).apply();
    }

    public void recordAccepted() {
        markDone();
    }

    public void onShown() {
        markDone();
    }

    public void consume() {
        markDone();
    }
}
