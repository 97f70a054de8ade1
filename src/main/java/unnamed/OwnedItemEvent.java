/*
 * Pairs an item, handed to the base class, with an owner id.
 */
package unnamed;

public class OwnedItemEvent extends BaseSubgraphRouter {
    public final long ownerId;

    public OwnedItemEvent(ParcelableItem2 item, long ownerId) {
        super(item);
        this.ownerId = ownerId;
    }
}
