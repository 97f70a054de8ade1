package unnamed;

/**
 * An account's automatic translation settings, as the settings query answers them: the account's rest id and
 * its settings.
 */
public class AutoTranslationSettings {
    public final String restId;
    public final AutoTranslateConfig autoTranslateSettings;

    public AutoTranslationSettings(String restId, AutoTranslateConfig autoTranslateSettings) {
        this.restId = restId;
        this.autoTranslateSettings = autoTranslateSettings;
    }
}
