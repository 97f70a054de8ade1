/*
 * Timeline item with fixed view type 2 that reports itself disabled, passing null as the base
 * class's fourth argument.
 */
package unnamed;

public class TimelineItemController extends TimelineItem {

    public TimelineItemController(Tweet2 mediaGroup, ActionEntity user, ImageRequest.Builder builder) {
        super(mediaGroup, user, builder, null);
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
