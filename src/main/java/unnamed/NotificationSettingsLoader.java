/*
 * Reads a user's notification settings map, settings JSON and last-updated time from a store, and
 * returns them together wrapped by AsyncResult.of. The no-argument constructor uses a PushSetting
 * store.
 */
package unnamed;

import com.twitter.notification.persistence.MissingSettingsDataException;
import com.twitter.util.user.UserIdentifier;

import java.util.Map;

public class NotificationSettingsLoader {

    private final NotificationSettingsStore settingsRepository;

    public NotificationSettingsLoader() {
        this(new PushSetting());
    }

    NotificationSettingsLoader(NotificationSettingsStore settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    public AsyncResult<NotificationSettings> loadSettings(UserIdentifier userIdentifier) {
        // The current time is the fallback timestamp if the store has no data.
        long lastUpdated = TimeSource.currentTimeMillis();
        String settings = null;
        Map<String, String> settingsMap = null;

        // Values read before a MissingSettingsDataException are kept. For example, if the map is
        // found but the JSON read throws, the result holds the map, null JSON and the current
        // time.
        try {
            settingsMap = settingsRepository.getSettingsMap(userIdentifier);
            settings = settingsRepository.getSettingsJson(userIdentifier);
            lastUpdated = settingsRepository.getLastUpdated(userIdentifier);
        } catch (MissingSettingsDataException e) {
            // do nothing
        }

        return AsyncResult.of(new NotificationSettings(settings, settingsMap, lastUpdated));
    }

}
