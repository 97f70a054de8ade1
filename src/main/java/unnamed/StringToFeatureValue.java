package unnamed;

public final class StringToFeatureValue
extends a8f
implements zwb {
    public static final StringToFeatureValue INSTANCE = new StringToFeatureValue();

    public StringToFeatureValue() {
        super(1);
    }

    /**
     * Wraps the string in an OutputFeatureConfigValue; the reverse of FeatureValueExtractor.
     */
    @Override
    public final Object invoke(Object o) {
        String text = (String) o;
        e9e.f(text, "value");
        OutputFeatureConfigValue value = new OutputFeatureConfigValue(text);
        return value;
    }
}
