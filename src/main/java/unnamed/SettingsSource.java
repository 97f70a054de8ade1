package unnamed;

/**
 * Single accessor returning the current SettingsData.
 */
public interface SettingsSource {
    SettingsData getSettings();
}
