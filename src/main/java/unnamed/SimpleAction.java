/*
 * Fixed action on top of ModelBackedAction: it reports constant color, icon and label resources,
 * marks itself destructive and gives no description.
 */
package unnamed;

import android.content.Context;

public class SimpleAction extends ModelBackedAction {

    public SimpleAction(String componentId, ActionModel model) {
        super(componentId, model);
    }

    @Override
    public int getColorResId() {
        return ColorRes2.P;
    }

    @Override
    public boolean isDestructive() {
        return true;
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(StringRes2.A0);
    }

    @Override
    public boolean execute() {
        // Executing only requests a GL render; the action always returns false.
        GlThread.requestRender();

        return false;
    }

    @Override
    public int getIconResId() {
        return DrawableIds4.C;
    }

    @Override
    public String getDescription(Context context) {
        // Callers get null here, never a description string.
        return null;
    }
}
