/*
 * Subgraph router that passes its item straight to the base class and adds nothing.
 */
package unnamed;

public class ScopedWrapper extends BaseSubgraphRouter {
    public ScopedWrapper(ParcelableItem2 item) {
        super(item);
    }
}
