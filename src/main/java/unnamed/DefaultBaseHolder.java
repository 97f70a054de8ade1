/*
 * Base router subclass that passes null to its parent constructor; only subclasses can create it.
 */
package unnamed;

public class DefaultBaseHolder extends BaseSubgraphRouter {
    protected DefaultBaseHolder() {
        super(null);
    }
}
