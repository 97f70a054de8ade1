/*
 * State that passes the logout flag up to BaseSettings and keeps the given Settings.
 */
package unnamed;

public class SettingsState extends BaseSettings {

    public final Settings settings;

    public SettingsState(boolean logout, Settings settings) {
        super(logout);
        this.settings = settings;
    }
}
