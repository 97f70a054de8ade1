/*
 * Toggle setting whose displayed text is always the fixed setting label string, resolved through
 * the given context.
 */
package unnamed;

import android.content.Context;

public class LocalizedStringItem extends ToggleSettingItem {

    public LocalizedStringItem(String key, SettingsStore settings, boolean _default) {
        super(key, settings, _default);
    }

    @Override
    public String getText(Context context) {
        return context.getString(SettingStrings.setting_label);
    }
}
