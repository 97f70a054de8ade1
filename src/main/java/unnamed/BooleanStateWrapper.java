/*
 * Pairs a state object passed to BaseSubgraphRouter with an enabled flag fixed at construction.
 */
package unnamed;

public class BooleanStateWrapper extends BaseSubgraphRouter {
    public final boolean enabled;

    public BooleanStateWrapper(ParcelableItem2 newState, boolean isEnabled) {
        super(newState);
        this.enabled = isEnabled;
    }
}
