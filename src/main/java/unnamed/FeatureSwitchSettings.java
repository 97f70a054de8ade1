package unnamed;

/** Makes the settings that feature switches hold. */
public final class FeatureSwitchSettings {

    private FeatureSwitchSettings() {
    }

    public static <T> FeatureSwitchSetting<T> create(String key, FeatureSwitchSetting.Conversion<T> conversion) {
        return new FeatureSwitchSetting<>(key, conversion);
    }
}
