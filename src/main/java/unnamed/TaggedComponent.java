/*
 * Router that passes the line item to its base and keeps a ComponentTag.
 */
package unnamed;

public class TaggedComponent extends BaseSubgraphRouter {

    public final ComponentTag ctag;

    public TaggedComponent(TransientCrossFeedLineItem item, ComponentTag ctag) {
        super(item);
        this.ctag = ctag;
    }
}
