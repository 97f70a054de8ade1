/*
 * Returns the DefaultState from SettingsStateProvider's companion object, passing it the result of
 * mmy.a.
 */
package unnamed;

public final class SettingsProvider10 {
    public static DefaultState getSettings() {
        return SettingsStateProvider.Companion.getSettings(mmy.a(SettingsStateProvider.class));
    }
}
