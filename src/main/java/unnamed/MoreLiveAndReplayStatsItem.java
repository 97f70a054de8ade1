/*
 * Participant list row that keeps a Broadcast category alongside the base presenter, style and
 * callback, and always reports the MoreLiveAndReplayStats row type.
 */
package unnamed;

/** ParticipantItem for viewing more live and replay stats items */
public class MoreLiveAndReplayStatsItem extends ParticipantItem {
    public final Broadcast statsCategory;

    //package-private
    MoreLiveAndReplayStatsItem(ParticipantListPresenter presenter, Broadcast category, ParticipantListItem.BackgroundStyle bgStyle, ParticipantListItem.Callback callback) {
        super(presenter, bgStyle, callback);
        this.statsCategory = category;
    }

    @Override
    public ParticipantListItem.Type getType() {
        return ParticipantListItem.Type.MoreLiveAndReplayStats;
    }
}
