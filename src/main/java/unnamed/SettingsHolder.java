package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import javax.inject.Provider;

/**
 * Holds the app settings; falls back to {@link DefaultSettings} when none are set.
 */
public final class SettingsHolder {

    @NonNull
    public static final SettingsHolder instance = new SettingsHolder();

    /**
     * Static, so it is shared by every holder; null means the defaults are used.
     */
    @Nullable
    public static CustomSettings override;

    /**
     * Returns the set settings, or the defaults when none are set.
     */
    @NonNull
    public final synchronized Settings getSettings() {
        // Read once into a local so the null check and the return see the same value.
        final Settings settings = override;
        return settings != null ? settings : DefaultSettings.INSTANCE;
    }

    //region App Settings
    public interface Settings {
        boolean isEnabled();

        @NonNull
        BackendConfig getBackendConfig();

        @NonNull
        ResourceProvider getResourceProvider();

        @NonNull
        Flags getFlags();

        @NonNull
        Overrides getOverrides();
    }

    /**
     * Four config entries, none of them null.
     */
    public interface Overrides {
        @NonNull
        ConfigEntry getFirst();

        @NonNull
        ConfigEntry getSecond();

        @NonNull
        ConfigEntry getThird();

        @NonNull
        ConfigEntry getFourth();
    }
    //endregion

    //region Flag Settings
    public interface Flags {
        @NonNull
        Provider<Object> getAction();

        @NonNull
        Provider<Boolean> getOnFlag();

        @NonNull
        Provider<Boolean> getOffFlag();
    }
    //endregion
}
