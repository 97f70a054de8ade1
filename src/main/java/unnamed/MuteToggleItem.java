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
     * Acts only while muted, so running it unmutes. It returns false and changes nothing when not
     * muted.
     */
    @Override
    public boolean execute() {
        if (model.isMuted()) {
            model.toggleMute();
            return true;
        }
        return false;
    }

    @Override
    public int getSortOrder() {
        return DrawableIds4.mute_item;
    }
}
