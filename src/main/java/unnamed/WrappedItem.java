/*
 * Router subclass that only hands the given item to BaseSubgraphRouter's constructor.
 */
package unnamed;

public class WrappedItem extends BaseSubgraphRouter {
    public WrappedItem(ParcelableItem2 item) {
        super(item);
    }
}
