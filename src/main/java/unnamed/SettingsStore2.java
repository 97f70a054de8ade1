/*
 * Contract for a filter settings store. It exposes options, selected items and two readiness
 * flags, and accepts filters, preferences, state, a listener and seven boolean option switches.
 * The nested defaults read two flags from the options object.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public interface SettingsStore2 {
    SettingsOptions getOptions();

    Set<SelectableItem> getSelectedItems();

    boolean isActive();

    boolean isReady();

    void setFilters(Set<? extends FilterSetting> settingObjects);

    void setListener(SettingsListener listener);

    void setOptionFive(boolean enabled);

    void setOptionFour(boolean enabled);

    void setOptionOne(boolean enabled);

    void setOptionSeven(boolean enabled);

    void setOptionSix(boolean enabled);

    void setOptionThree(boolean enabled);

    void setOptionTwo(boolean enabled);

    void setPreferences(FilterPreferences filterSettings);

    void setSelectedItems(Set<SelectableItem> items);

    void setState(FilterState filterState);

    final class SettingsDefaults {
        public static boolean isFirstOptionEnabled(SettingsStore2 settings) {
            // The receiver is passed explicitly and must be non-null or Kotlin's check throws;
            // getOptions must also return non-null.
            Intrinsics.checkNotNullParameter(settings, "this");
            return settings.getOptions().isFirstOptionEnabled();
        }

        public static boolean isSecondOptionEnabled(SettingsStore2 settings) {
            Intrinsics.checkNotNullParameter(settings, "this");
            return settings.getOptions().isSecondOptionEnabled();
        }
    }
}
