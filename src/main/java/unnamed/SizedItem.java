/*
 * Pairs a ParcelableItem2, handed to BaseSubgraphRouter, with two int indices and two boolean
 * flags, all public final and set only in the constructor.
 */
package unnamed;

public class SizedItem extends BaseSubgraphRouter {
    public final int primaryIndex;
    public final int secondaryIndex;
    public final boolean isFlagged;
    public final boolean isEnabled;

    public SizedItem(ParcelableItem2 baseSubgraph, int primaryIndex, int secondaryIndex, boolean isFlagged, boolean isEnabled) {
        super(baseSubgraph);
        this.primaryIndex = primaryIndex;
        this.secondaryIndex = secondaryIndex;
        this.isFlagged = isFlagged;
        this.isEnabled = isEnabled;
    }
}
