/*
 * Binds the pinned header shown above a scrolling timeline and tells the scroll machinery how the
 * header should behave. onScrolled looks up the item under the first visible position, binds its
 * card data into a ProfileCardViewHolder over the given view, and wires the container click to the
 * header click handler when the footer shows. adjustPosition maps the pinned state of the item at
 * a position to 0, 1 or 2. Both methods subtract headerSize to turn adapter positions into list
 * indexes.
 */
package unnamed;

import android.view.View;

public class PinnedHeaderAdapter implements ScrollListener2 {
    private final StateProvider4<TimelineItem6> items;
    private final View.OnClickListener clickListener;
    private final TimelineItemClickHandler headerClickHandler;

    public PinnedHeaderAdapter(
            ListenerList<TimelineItem6> timelineItemList,
            PromotionClickListener promotionClickListener,
            TimelineItemClickHandler headerClickHandler
    ) {
        this.items = timelineItemList;
        this.clickListener = promotionClickListener;
        this.headerClickHandler = headerClickHandler;
    }

    private void handleHeaderClick(TimelineItem6 item, View v) {
        headerClickHandler.onTimelineItemClick(item);
    }

    @Override
    public void onScrolled(View view, int firstItemPosition, int headerSize) {
        // Note: The 'firstItemPosition' is index of the very first visible item.
        // Positions include the header rows, so subtract them
        int idx = Math.max(firstItemPosition - headerSize, 0);
        // The index is clamped at 0, so a header row in first place still picks the first item:
        // first position 1 with 2 header rows gives index 0, and first position 5 gives index 3.
        final TimelineItem6 item = items.getItem(idx);
        if (item.isPinnedHeader()) {
            String title = CardBindings.getTitle(Preconditions2.checkNotNull(item.payload));
            SocialContext socialContext = CardBindings.getSocialContext(Preconditions2.checkNotNull(item.payload));
            boolean selected = CardBindings.isSelected(Preconditions2.checkNotNull(item.payload));
            boolean isTitleEnabled = CardBindings.isTitleEnabled(Preconditions2.checkNotNull(item.payload));
            boolean footerVisible = CardBindings.isFooterVisible(Preconditions2.checkNotNull(item.payload));
            int iconRes = CardBindings.getIconResource(item.payload);
            ProfileCardViewHolder vh = new ProfileCardViewHolder(view);
            vh.setTitle(title);
            vh.setIconResource(iconRes);
            vh.bindSocialContext(socialContext);
            vh.bindPromotion(item, clickListener, item.payload.items);
            vh.setTitleEnabled(isTitleEnabled);
            vh.setFooterVisible(footerVisible);
            // The listener is set to null when the footer is hidden, so a listener from an earlier
            // bind of this view does not stay attached.
            if (footerVisible) {
                vh.setContainerClickListener(v -> handleHeaderClick(item, v));
            } else {
                vh.setContainerClickListener(null);
            }
            vh.setSelectedBackground(selected);
        } else {
            // The error is reported rather than thrown, and the view is left as it was.
            ErrorReporter.report(
                    new IllegalStateException("Attempted to display a pinned header for an unsupported item type.\n" + item)
            );
        }
    }

    @Override
    public int adjustPosition(int firstItemPosition, int headerSize, int offsetTop) {
        // Maps the pinned header state of the item at the given position to 0, 1 or 2.
        int idx = firstItemPosition - headerSize;
        if (idx >= 0 && items.isNotEmpty() && idx < items.size()) {
            TimelineItem6 item = items.getItem(idx);
            ItemContent content = item.getContent();
            if (content.kind == 0) {
                switch (content.state) {
                    case 0:
                        return 0;
                    case 1:
                        // State 1 gives 0 only at the very top with no offset. Since the index
                        // must be at least 0, this case needs headerSize 0: position 0 with
                        // offsetTop 0 gives 0, and the same position with offsetTop -4 gives 1.
                        if (firstItemPosition == 0 && offsetTop == 0) {
                            return 0;
                        }
                        return 1;
                    case 2:
                        return 2;
                }
                // An unknown state is reported and then falls through to return 0.
                ErrorReporter.report(new IllegalStateException("Invalid pinned header state " + content.state));
            }
        }
        return 0;
    }

    @Override
    public void onViewDetached(View v) {
        // no-op
    }
}
