/*
 * Menu action for a Periscope user that is always disabled, has order 0 and no badge, and takes
 * its label from a string resource.
 */
package unnamed;

import android.content.Context;

import tv.periscope.android.api.PsUser;

public class UserActionMenuItem extends UserScopedAction {

    public UserActionMenuItem(ActionOwner host) {
        super(host);
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(IntersectionsStrings.userActionLabel);
    }

    @Override
    public int getIconRes() {
        return ColorRes2.userActionIcon;
    }

    @Override
    public int getBadgeCount() {
        return 0;
    }

    /**
     * Passes the username to the owner's handleSelection as a side effect and always returns true.
     */
    @Override
    public boolean matches(PsUser user) {
        owner.handleSelection(user.username);
        return true;
    }
}
