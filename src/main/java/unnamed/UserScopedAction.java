/*
 * Base for action sheet items owned by an ActionOwner that act on a specific user. The no-argument
 * execute always throws, and each subclass decides through matches whether a given PsUser applies.
 */
package unnamed;

import android.content.Context;

import tv.periscope.android.api.PsUser;

public abstract class UserScopedAction implements ActionItem {
    protected final ActionOwner owner;

    public UserScopedAction(ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean execute() {
        // Declared final, so no subclass can make this no-argument form work.
        throw new UnsupportedOperationException("You must call execute with a user!");
    }

    @Override
    public int getTextColor() {
        return ActionItemDefaults.getTextColor(this);
    }

    @Override
    public ActionSheetItemBinder getBinder() {
        return ActionSheetItemBinder.INSTANCE;
    }

    public abstract boolean matches(PsUser psUser);

    @Override
    public String getText(Context context) {
        return ActionItemDefaults.getText(this, context);
    }
}
