/*
 * Binds a user-type header row. It makes the holder's title view visible, then sets its text from
 * an IntersectionsStrings resource chosen by model.userType. Each of the twelve handled types maps
 * to exactly one resource; any other value throws UnsupportedOperationException. Strings come from
 * the itemView's Resources, so they follow that view's configuration.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

public class UserTypeLabelBinder implements ViewHolderBinder3<ItemViewHolder6, UserListItem.UserType> {
    @Override
    public void bind(ItemViewHolder6 holder, UserListItem.UserType model, int position) {
        Resources resources = holder.itemView.getResources();

        // Visibility is set before the switch, so the title is already visible even when the
        // default branch throws.
        holder.titleView.setVisibility(View.VISIBLE);

        // A null userType makes the enum switch throw NullPointerException.
        switch (model.userType) {
            case Followers:
                holder.titleView.setText(resources.getString(IntersectionsStrings.followers));
                break;

            case Following:
                holder.titleView.setText(resources.getString(IntersectionsStrings.following));
                break;

            case SuggestedModerators:
                holder.titleView.setText(resources.getString(IntersectionsStrings.suggested_moderators));
                break;

            case MutualFollow:
                holder.titleView.setText(resources.getString(IntersectionsStrings.mutual_follow));
                break;

            case Blocked:
                holder.titleView.setText(resources.getString(IntersectionsStrings.blocked));
                break;

            case SuggestedTwitter:
                // SuggestedTwitter reads the suggested_platform resource, not one named after the
                // type.
                holder.titleView.setText(resources.getString(IntersectionsStrings.suggested_platform));
                break;

            case SuggestedFeatured:
                holder.titleView.setText(resources.getString(IntersectionsStrings.suggested_featured));
                break;

            case SuggestedHearts:
                holder.titleView.setText(resources.getString(IntersectionsStrings.suggested_hearts));
                break;

            case SuggestedPopular:
                holder.titleView.setText(resources.getString(IntersectionsStrings.suggested_popular));
                break;

            case SuggestedDigits:
                holder.titleView.setText(resources.getString(IntersectionsStrings.suggested_digits));
                break;

            case PrivateChannel:
                holder.titleView.setText(resources.getString(IntersectionsStrings.private_channel));
                break;

            case SuggestedFacebook:
                holder.titleView.setText(resources.getString(IntersectionsStrings.suggested_facebook));
                break;

            default:
                // Reached by any UserType constant that has no case above.
                throw new UnsupportedOperationException("Unsupported user type!");
        }
    }
}
