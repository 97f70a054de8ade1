/*
 * Supplies a BroadcastWebRtcClient for dependency injection. The static provide method builds it
 * from the context and from the analytics, user action, guest tracking, participant, control,
 * listener, session, scribe and logging collaborators it is given. Through checkNotNull, a null
 * result fails at once instead of being injected.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ListViewModelProvider implements
        BaseFlowProvider<BroadcastWebRtcClient> {
  public static BroadcastWebRtcClient provideViewModel(Context context,
      Analytics2 analytics, UserProfileActions actions,
      GuestStatusTracker guestStatusTracker, ParticipantManager participants,
      BroadcastControls broadcastControls, GuestEventListener guestEventListener,
      LastSessionTracker lastSessionTracker, RoomsScribeReporter scribeReporter,
      Logger3 rtcLogger) {
    // Forwards all ten dependencies, in this order, to ListViewModelFactory.create and passes the
    // result through Preconditions.checkNotNull.
    return Preconditions.checkNotNull(ListViewModelFactory.create(context, analytics, actions, guestStatusTracker, participants, broadcastControls, guestEventListener, lastSessionTracker, scribeReporter, rtcLogger));
  }
}
