/*
 * Router subclass that passes its parcelable item straight to BaseSubgraphRouter and adds no
 * behavior.
 */
package unnamed;

public class WrappedController extends BaseSubgraphRouter {

    public WrappedController(ParcelableItem2 parcelableItem) {
        super(parcelableItem);
    }
}
