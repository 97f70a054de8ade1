/*
 * Returns stored user settings from a SettingsRepository and, for user reads, logs the field's
 * matching setting mappings in the background. loadSettings hands the mappings to notifyMatches,
 * which sends each match to recordAssignment for logging through AbstractLogHandler.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

public class ConfigurationFlagHandler implements UserDataRepository {

    private final SettingsRepository repository;

    public ConfigurationFlagHandler(SettingsRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns true when the mapping key differs from setting ignoring case, or when value's string
     * form equals the mapping value ignoring case; e.g. setting theme, key THEME, value dark and
     * mapping value Dark give true, while a null value with a matching key gives false.
     */
    private static boolean isMatch(String setting, Object value, SettingMapping mapping) {
        return !setting.equalsIgnoreCase(mapping.getKey()) ||
                (value != null && mapping.getValue().equalsIgnoreCase(value.toString()));
    }

    private static void notifyMatches(
            List mappings, String setting, Object value, UserIdentifier owner) throws Exception {
        for (SettingMapping mapping : (List<SettingMapping>) mappings) {
            if (isMatch(setting, value, mapping)) {
                recordAssignment(mapping.getKey(), mapping.getType(), mapping.getValue(), owner);
            }
        }
    }

    private static void recordAssignment(String key, int type, String val, UserIdentifier owner) {
        // 'unassigned' values are not recorded
        if (!val.equals("unassigned")) {
            AbstractLogHandler.get().log(owner, new Descriptor(key, type, val));
        }
    }

    @Override
    public io.reactivex.Observable<UserIdentifier> getCurrentUser() {
        return repository.observeCurrentUser();
    }

    @Override
    public Object loadSettings(UserIdentifier owner, String fieldName, boolean isUser) {
        UserSettings repo = repository.getSettings(owner);
        Object fieldValue = null;
        SettingEntry setting = repo.getSetting(fieldName);
        if (setting != null) {
            Object value = setting.value;
            fieldValue = value;
            // Record matching assignments in the background
            if (isUser) {
                List entries = repo.getMappings(fieldName);
                if (!entries.isEmpty()) {
                    // Runs after loadSettings returns, so callers get the value without waiting
                    // for logging; a missing setting or an empty mapping list schedules nothing.
                    BackgroundExecutor.runInBackground(() -> notifyMatches(entries, fieldName, value, owner));
                }
            }
        }
        return fieldValue;
    }

    @Override
    public io.reactivex.Observable getUserSummary(UserIdentifier userIdentifier) {
        return UserDataRepositoryDefaults.getUserSummary(this, userIdentifier);
    }
}
