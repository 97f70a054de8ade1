/*
 * Supplies player event listeners: for an item, a playback listener and a URL handler both built
 * from that item; otherwise an empty list.
 */
package unnamed;

import java.util.List;

public class ActionListProvider implements PlayerEventListenerProvider {
    @Override
    public List<PlayerEventListener> getActions(ComponentBundle appComponent, ParcelableItem2 item) {
        return ActionList.of(new ItemPlaybackListener(item), new ActionUrlHandler(item));
    }

    @Override
    public List<PlayerEventListener> getEmptyActions(ComponentBundle appComponent) {
        return ActionList.empty();
    }
}
