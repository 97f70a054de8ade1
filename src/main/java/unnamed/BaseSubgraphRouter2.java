/*
 * Passes its content straight to BaseSubgraphRouter and adds no behaviour of its own.
 */
package unnamed;

public class BaseSubgraphRouter2 extends BaseSubgraphRouter {

    public BaseSubgraphRouter2(ParcelableItem2 content) {
        super(content);
    }

}
