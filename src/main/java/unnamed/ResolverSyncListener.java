/*
 * Sets a user's tweet sync flag from 0 to 1 when a sync event carries tweet batch entries other
 * than EntityMark, flushing content resolver notifications afterwards.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class ResolverSyncListener implements SyncEventListener {
  private final Context context;
  private final Prefs prefs;
  private final UserIdentifier userIdentifier;

  public ResolverSyncListener(Context context, UserIdentifier userIdentifier, Prefs prefs) {
    this.context = context;
    this.userIdentifier = userIdentifier;
    this.prefs = prefs;
  }

  @Override
  public void onEvent(EventBus2 eb) {
    if (!hasNonMarkEntries(eb)) {
      return;
    }
    // Only a flag of 0 is changed, so later events leave an already set flag alone.
    if (prefs.getSyncFlag(userIdentifier, "tweet") == 0) {
      UriNotifier rn = new UriNotifier(context.getContentResolver());
      prefs.setSyncFlag(userIdentifier, "tweet", 1, rn);
      // Notifications queued by the UriNotifier during the update are sent here.
      rn.flushNotifications();
    }
  }

  /**
   * False when there are no batches or every entry is an EntityMark.
   */
  private static boolean hasNonMarkEntries(EventBus2 eb) {
    for (Tweets.Batch batch : eb.getAll(Tweets.Batch.class)) {
      for (EventBase entry : batch.entities) {
        if (!(entry instanceof EntityMark)) {
          return true;
        }
      }
    }
    return false;
  }
}
