/*
 * A menu action built from a broadcast. It is always visible and shows a fixed icon, title and
 * title resource. Its subtitle is formatted with the broadcast's count, and execute passes that
 * same count to the handler.
 */
package unnamed;

import android.content.Context;

public class ActionItem extends ModelBackedAction {

    private final int count;

    public ActionItem(Broadcast broadcast, BroadcastActionHandler handler) {
        super(broadcast.getVideoUrl(), handler);
        // The count is read once and kept in a final int, so the subtitle and execute both use
        // this value whatever happens to the broadcast afterwards.
        this.count = Broadcast.getCount(broadcast);
    }

    @Override
    public int getIconResId() {
        return ColorRes2.action_icon;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(IntersectionsStrings.action_title);
    }

    @Override
    public int getTitleResId() {
        return DrawableIds4.action_item;
    }

    @Override
    public String getSubtitle(Context context) {
        return context.getString(IntersectionsStrings.action_count_format, count);
    }

    @Override
    public boolean execute() {
        handler.handle(key, count);
        // Hands the inherited key and the stored count to the handler, then returns false every
        // time.
        return false;
    }
}
