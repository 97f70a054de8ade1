/*
 * Single-method lookup returning the items that match a query.
 */
package unnamed;

import java.util.List;

public interface OverlayLookup {
    List<VideoPlaybackControls> findItems(ItemQuery query);
}
