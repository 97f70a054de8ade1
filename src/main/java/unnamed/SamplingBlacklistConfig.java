/*
 * Defines the feature switch that holds the scribe sampling blacklist as a string set. Each value
 * read is rebuilt as a set through SetBuilder.toSet.
 */
package unnamed;

import java.util.Set;

public class SamplingBlacklistConfig {

    public static final FeatureSwitchSetting<Set<String>> SCRIBE_SAMPLING_BLACKLIST =
        FeatureSwitchSettings.create("android_scribe_sampling_blacklist",
            value -> wrapBlacklist(value));

    private static SettingValue<Set<String>> wrapBlacklist(SettingValue<Set<String>> input) {
        return new SettingValue<>(SetBuilder.toSet(input.getValue()));
    }
}
