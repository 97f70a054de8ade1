/*
 * Receives setting item changes, raw value changes and enable-state updates.
 */
package unnamed;

public interface SettingsListener extends HeldViewHolder {
    void onItemChanged(String key, SettingValue value, boolean isUserChange, boolean isRequired);
    void onValueChanged(String key, String value);
    void setEnabled(boolean enable);
}
