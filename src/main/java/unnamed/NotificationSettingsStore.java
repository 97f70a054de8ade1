/*
 * Per-user storage contract for notification settings, held both as a string map or JSON text and
 * as a Catalog object, plus a last-updated timestamp. The read methods declare
 * MissingSettingsDataException, while hasSettings gives a plain boolean check. Every method takes
 * the UserIdentifier whose settings it concerns.
 */
package unnamed;

import com.twitter.notification.persistence.MissingSettingsDataException;
import com.twitter.util.user.UserIdentifier;

import java.util.Map;

public interface NotificationSettingsStore {

    void putSettings(Map<String, String> settingsMap, UserIdentifier userId);

    void updateSettings(UserIdentifier userId, boolean isSkippable, VerificationChannel verificationChannel);

    Map<String, String> getSettingsMap(UserIdentifier userId) throws MissingSettingsDataException;

    String getSettingsJson(UserIdentifier userId) throws MissingSettingsDataException;

    long getLastUpdated(UserIdentifier userId) throws MissingSettingsDataException;

    void putSettingsObject(Catalog notificationSettingsCatalog, UserIdentifier userId);

    void removeSetting(String settingsKey, UserIdentifier userId);

    Catalog getSettingsObject(UserIdentifier userId) throws MissingSettingsDataException;

    void setLastUpdated(long lastUpdated, UserIdentifier userId);

    boolean hasSettings(UserIdentifier userId);
}
