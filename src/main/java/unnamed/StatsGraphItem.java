/*
 * Graph item of type StatsGraph that wraps a participant list presenter and returns it unchanged.
 */
package unnamed;

public class StatsGraphItem implements GraphItem<ParticipantListPresenter> {
    private final ParticipantListPresenter stats;

    StatsGraphItem(ParticipantListPresenter stats) {
        this.stats = stats;
    }

    public ParticipantListPresenter getStats() {
        return stats;
    }

    @Override
    public GraphItem.Type getType() {
        return GraphItem.Type.StatsGraph;
    }
}
