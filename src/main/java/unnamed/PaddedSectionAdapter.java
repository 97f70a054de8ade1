/*
 * Divider decoration for a DM search list that draws the list_divider drawable and decides for
 * each position whether it spans the full width.
 */
package unnamed;

import android.content.res.Resources;

public class PaddedSectionAdapter extends DividerDecoration {

    private final DmSearchAdapterSpec<SearchItem> adapterItems;

    public PaddedSectionAdapter(Resources resources, DmSearchAdapterSpec<SearchItem> adapterItems) {
        super(1, Preconditions2.checkNotNull(ResourceUtils.getDrawable(resources, Drawables.list_divider, null)));
        this.adapterItems = adapterItems;
    }

    @Override
    public boolean isFullSpan(int position) {
        // adapter items are offset by 3 positions
        return position != 1
                && position != 2
                && !(adapterItems.getItem(position - 3) instanceof OcfShowMoreDelegate);
    }
}
