/*
 * A non-clickable row with view type 0 and priority 0, titled with the username string and shown
 * in the secondary text colour. matches validates the owner's twitterUsername and always returns
 * false.
 */
package unnamed;

import android.content.Context;

import tv.periscope.android.api.PsUser;

/**
 * Shows the Username of the user.
 */
public class UsernameRowItem extends UserScopedAction {

    public UsernameRowItem(RowContext rowContext) {
        super(rowContext);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(StringRes2.USERNAME_TITLE);
    }

    @Override
    public int getColorRes() {
        return ColorRes2.SECONDARY_TEXT;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean matches(PsUser owner) {
        // owner must not be null, since its field is read here.
        StringChecks.validate(owner.twitterUsername);
        return false;
    }
}
