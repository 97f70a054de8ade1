/*
 * Buildable type whose editor sets a label, account id, user id, timestamp and count, with each
 * setter returning a SettingsEditor.
 */
package unnamed;

public interface SettingsEditable extends Buildable2<SettingsEditable.SettingsEditor> {

    public interface SettingsEditor extends BuilderBase.Editor<SettingsEditor> {
        SettingsEditor withLabel(String label);
        SettingsEditor withAccountId(long accountId);
        SettingsEditor withUserId(long userId);
        SettingsEditor withTimestamp(long timestamp);
        SettingsEditor withCount(int count);
    }
}
