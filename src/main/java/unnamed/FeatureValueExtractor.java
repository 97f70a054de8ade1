/*
 * Singleton one-argument function that returns the value field of a FeatureConfigValue, the
 * reverse of StringToFeatureValue. A null argument throws from the Kotlin null-check.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureValueExtractor
extends Lambda
implements Function1 {
    public static final FeatureValueExtractor INSTANCE = new FeatureValueExtractor();

    public FeatureValueExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        FeatureConfigValue config = (FeatureConfigValue) o;
        Intrinsics.checkNotNullParameter(config, "$this$$receiver");
        return config.value;
    }
}
