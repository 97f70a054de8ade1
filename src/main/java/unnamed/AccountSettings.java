package unnamed;

import java.util.Objects;

/**
 * An account's notification settings: how often its notifications are synced (minutes; 0 or less
 * is unset, and the repository then takes its default), and whether a notification vibrates,
 * which ringtone it plays and whether it pulses the light.
 */
public class AccountSettings {
    private static final AccountSettings DEFAULT = new AccountSettings(0, false, null, false);

    public final int syncInterval;
    public final boolean vibrate;
    public final String ringtone;
    public final boolean light;

    public AccountSettings(int syncInterval, boolean vibrate, String ringtone, boolean light) {
        this.syncInterval = syncInterval;
        this.vibrate = vibrate;
        this.ringtone = ringtone;
        this.light = light;
    }

    /** Settings that were never changed: no sync interval, no vibration, ringtone or light. */
    public static AccountSettings createDefault() {
        return DEFAULT;
    }

    public static AccountSettings defaultSettings() {
        return DEFAULT;
    }

    public boolean isDefault() {
        return equals(DEFAULT);
    }

    /** For a silent notification: the same settings without vibration, ringtone and light. */
    public AccountSettings applySilentSetting(boolean silent) {
        return silent ? new AccountSettings(syncInterval, false, null, false) : this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountSettings)) {
            return false;
        }
        AccountSettings other = (AccountSettings) o;
        return syncInterval == other.syncInterval && vibrate == other.vibrate && light == other.light
                && Objects.equals(ringtone, other.ringtone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(syncInterval, vibrate, ringtone, light);
    }
}
