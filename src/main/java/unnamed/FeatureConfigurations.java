/*
 * Serializer setup with a single key, featureconfigurationkeys.output. Its entry pairs
 * StringToFeatureValue, which builds values from strings, with FeatureValueExtractor, which reads
 * them back.
 */
package unnamed;

import java.util.Map;
import androidx.annotation.NonNull;

public final class FeatureConfigurations
extends ConfigSerializer<FeatureConfigValue> {
    @NonNull
    public final Map<String, ConfigSerializer.Entry<FeatureConfigValue>> configsByKey;

    public FeatureConfigurations() {
        ConfigSerializer.Entry entry = new ConfigSerializer.Entry<>(StringToFeatureValue.INSTANCE, FeatureValueExtractor.INSTANCE);
        this.configsByKey = qyg.u(new e0k<>("featureconfigurationkeys.output", entry));
    }
}
