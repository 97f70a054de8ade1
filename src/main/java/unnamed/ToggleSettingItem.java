/*
 * Action-sheet item for one setting key. Its getters return fixed resource ids, and execute writes
 * the setting through SettingsRepository.update.
 */
package unnamed;

import android.content.Context;

public class ToggleSettingItem implements VideoPlaybackControls {

    private final String settingKey;
    private final SettingsRepository settings;
    private final boolean enabled;

    public ToggleSettingItem(String settingKey, SettingsRepository settings, boolean enabled) {
        this.settingKey = settingKey;
        this.settings = settings;
        this.enabled = enabled;
    }

    @Override
    public int getLabelResId() {
        return ColorRes2.labelColor;
    }

    @Override
    public boolean isDismissible() {
        return false;
    }

    /**
     * Always returns false after writing the setting through seekTo with a null value.
     */
    @Override
    public boolean execute() {
        this.seekTo(null);
        return false;
    }

    @Override
    public void seekTo(Long aLong) {
        // Passes the key, the given value and the enabled flag fixed at construction; execute
        // supplies null as the value.
        settings.update(settingKey, aLong, enabled);
    }

    @Override
    public int getSubtitleResId() {
        return ColorRes2.subtitleColor;
    }

    @Override
    public int getTitleResId() {
        return DrawableIds4.toggleIcon;
    }

    @Override
    public int getWidth() {
        return ColorRes2.labelColor;
    }

    @Override
    public ActionSheetItemBinder getIconType() {
        return ActionSheetItemBinder.INSTANCE;
    }

    @Override
    public int getPriority() {
        // Priority and text come from PlaybackControlsDefaults, called with this item.
        return PlaybackControlsDefaults.getPriority(this);
    }

    @Override
    public int getHeight() {
        return ColorRes2.accentColor;
    }

    @Override
    public String getText(Context context) {
        return PlaybackControlsDefaults.getText(this, context);
    }

    @Override
    public float getVolume() {
        // Disabled items report 0.6 instead of 1.0.
        return enabled ? 1.0F : 0.6F;
    }
}
