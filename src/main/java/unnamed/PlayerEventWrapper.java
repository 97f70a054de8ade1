/*
 * Wraps a ParcelableItem2 event so it can be passed as a ViewBase.
 */
package unnamed;

public class PlayerEventWrapper implements ViewBase {
    public final ParcelableItem2 event;

    public PlayerEventWrapper(final ParcelableItem2 event) {
        this.event = event;
    }
}
