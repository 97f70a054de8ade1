/*
 * Singleton one-argument function that FeatureConfigurations pairs with FeatureValueExtractor in
 * its single serializer entry.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StringToFeatureValue
extends Lambda
implements Function1 {
    public static final StringToFeatureValue INSTANCE = new StringToFeatureValue();

    public StringToFeatureValue() {
        super(1);
    }

    /**
     * Wraps the string in a FeatureConfigValue; the reverse of FeatureValueExtractor.
     */
    @Override
    public final Object invoke(Object o) {
        String text = (String) o;
        // A null string throws here through the Kotlin null-check. Any non-null string, including
        // an empty one, yields a new FeatureConfigValue.
        Intrinsics.checkNotNullParameter(text, "value");
        FeatureConfigValue value = new FeatureConfigValue(text);
        return value;
    }
}
