package unnamed;

import androidx.annotation.NonNull;

/**
 * A feature configuration's value, read from its string form and handed back as that string.
 */
public final class FeatureConfigValue {
    @NonNull
    public final String value;

    public FeatureConfigValue(@NonNull String value) {
        this.value = value;
    }
}
