/*
 * Router base that carries a task configuration plus a user id fixed at construction.
 */
package unnamed;

public class IdentifiedTask extends BaseSubgraphRouter {
    public final long userId;

    public IdentifiedTask(ParcelableItem2 taskConfiguration, long userId) {
        super(taskConfiguration);

        this.userId = userId;
    }
}
