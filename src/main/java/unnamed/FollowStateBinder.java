/*
 * Binds a Boolean to an invite row's label, showing the following string for true and the follow
 * string for false.
 */
package unnamed;

import android.content.res.Resources;
import tv.periscope.android.ui.user.InviteViewHolder;

public class FollowStateBinder implements ItemBinder<InviteViewHolder, Boolean> {
    @Override
    public void bind(InviteViewHolder inviteViewHolder, Boolean bool, int position) {
        Resources resources = inviteViewHolder.labelView.getResources();
        // Both strings come from the label view's resources; a null Boolean throws
        // NullPointerException on unboxing.
        inviteViewHolder.labelView.setText(bool.booleanValue() ? resources.getString(IntersectionsStrings.followingText) : resources.getString(IntersectionsStrings.followText));
    }
}
