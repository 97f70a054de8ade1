package unnamed;

import kotlin.jvm.internal.Lambda;

public final class FeatureValueExtractor
extends Lambda
implements zwb {
    public static final FeatureValueExtractor INSTANCE = new FeatureValueExtractor();

    public FeatureValueExtractor() {
        super(1);
    }

    /**
     * Returns the config's stored value; the reverse of StringToFeatureValue.
     */
    @Override
    public final Object invoke(Object o) {
        FeatureConfigValue config = (FeatureConfigValue) o;
        e9e.f(config, "$this$$receiver");
        return config.value;
    }
}
