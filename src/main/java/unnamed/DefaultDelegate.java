/*
 * Subgraph router that passes its ParcelableItem2 creation arguments unchanged to
 * BaseSubgraphRouter.
 */
package unnamed;

public class DefaultDelegate extends BaseSubgraphRouter {

    public DefaultDelegate(ParcelableItem2 creationArgs) {
        super(creationArgs);
    }
}
