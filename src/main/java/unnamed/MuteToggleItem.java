package unnamed;

import android.content.Context;

public class MuteToggleItem extends ModelBackedAction {

    public MuteToggleItem(@androidx.annotation.NonNull String str, MuteModel model) {
        super(str, model);
    }

    @Override
    public int getIconId() {
        return ColorRes2.icon_mute;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getSubtitle(Context context) {
        return null;
    }

    @Override
    public String getLabel(Context context) {
        // The label follows the current mute state on each call.
        return model.isMuted() ? context.getString(StringRes2.unmute) : context.getString(StringRes2.mute);
    }

    /**
     * Toggles the mute state, so running it mutes when not muted and unmutes when muted, as the
     * label offers.
     */
    @Override
    public boolean execute() {
        model.toggleMute();
        return true;
    }

    @Override
    public int getSortOrder() {
        return DrawableIds4.mute_item;
    }
}
