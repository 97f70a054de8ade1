/*
 * Binds GroupedRowItem.Data to a ProfileCardViewHolder by setting its title and restyling the row
 * view it holds.
 */
package unnamed;

import android.view.ViewGroup;

import com.twitter.ui.view.GroupedRowView;

public class GroupedRowViewBinder extends BaseItemBinder2<GroupedRowItem.Data, ProfileCardViewHolder> {
    public GroupedRowViewBinder() {
        super(GroupedRowItem.Data.class);
    }

    @Override
    public void bindViewHolder(ProfileCardViewHolder profileCardViewHolder, GroupedRowItem.Data data, ReleaseCompletable releaseCompletable) {
        profileCardViewHolder.setTitle(data.title);
        // The held view is cast to GroupedRowView, so holders must wrap that type. Its background
        // is cleared before the style is set and applied.
        GroupedRowView groupedRowView = (GroupedRowView) ObjectUtils.requireNonNull(profileCardViewHolder.getHeldView());
        groupedRowView.setBackground(null);
        groupedRowView.setStyle(1);
        groupedRowView.applyStyle();
    }

    @Override
    public ProfileCardViewHolder createViewHolder(ViewGroup viewGroup) {
        return new ProfileCardViewHolder(viewGroup.getContext(), viewGroup);
    }
}
