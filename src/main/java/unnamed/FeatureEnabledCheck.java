/*
 * Condition over the observed settings stream that reads the feature flag from each snapshot.
 */
package unnamed;

import android.content.Context;

public class FeatureEnabledCheck extends SettingCondition<Boolean> {


    public FeatureEnabledCheck(Context context, TaskExecutorHolder executorHolder) {
        super(SettingsStore.getInstance(context, executorHolder).observe());
    }

    @Override
    boolean readSetting(SettingsSnapshot input) {
        return input.feature.isEnabled();
    }

    @Override
    boolean isSatisfied(Boolean isEnabled) {
        // Inverted: the condition holds only while the feature is disabled.
        return !isEnabled;
    }
}
