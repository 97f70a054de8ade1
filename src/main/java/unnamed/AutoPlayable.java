package unnamed;

/**
 * A view or holder that can hand out the item to play automatically when it comes into view.
 */
public interface AutoPlayable {
    ItemViewHost getAutoPlayableItem();
}
