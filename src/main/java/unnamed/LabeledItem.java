/*
 * Router built from a ParcelableItem2 that also carries a fixed label string.
 */
package unnamed;

public class LabeledItem extends BaseSubgraphRouter {

    public final String label;

    public LabeledItem(ParcelableItem2 item, String label) {
        super(item);
        this.label = label;
    }
}
