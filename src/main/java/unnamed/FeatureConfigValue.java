package unnamed;

/**
 * A feature configuration's value, read from its string form and handed back as that string.
 */
public final class FeatureConfigValue {
    @nsi
    public final String value;

    public FeatureConfigValue(@nsi String value) {
        this.value = value;
    }
}
