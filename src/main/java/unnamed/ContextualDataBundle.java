/*
 * Passes a card to the base router and keeps a prompt id.
 */
package unnamed;

public class ContextualDataBundle extends BaseSubgraphRouter {

    public final long id;

    public ContextualDataBundle(ParcelableItem2 unifiedCard, long promptId) {
        super(unifiedCard);
        this.id = promptId;
    }
}
