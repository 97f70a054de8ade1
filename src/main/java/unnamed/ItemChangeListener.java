/*
 * Callback reporting a changed timeline item with its item and view positions.
 */
package unnamed;

public interface ItemChangeListener {
    void onItemChanged(TimelineItem6 timelineItem, int itemPosition, int viewPosition);
}
