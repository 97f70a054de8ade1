/*
 * Builds a BroadcastStatsAdapter for each create call, passing it the context, participant list
 * presenter, broadcast presenter, participant manager and image loader in that order.
 */
package unnamed;

import android.content.Context;

public class ContextBoundFactory implements SessionFactory {

    @Override
    public BroadcastStatsAdapter create(Context context, ParticipantManager participantManager, ImageUrlLoader imageLoader, BroadcastPresenter broadcastPresenter, ParticipantListPresenter participantListPresenter, BottomSheetController bottomSheetController, ChatPresenter chatPresenter, ChatReporter chatReporter) {
        return new BroadcastStatsAdapter(context, participantListPresenter, broadcastPresenter, participantManager, imageLoader);
    }
}
