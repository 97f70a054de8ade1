/*
 * Watches the current user. For each account that passes NotificationFlags.isEligible, it enqueues
 * a UserDataRequest that carries that user's IntValueListener from the lookup.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class ConversationSubscriber {
  private final Context context;
  private final RequestDispatcher requestDispatcher;
  private final UserScopedLookup<IntValueListener> lookup;

  public ConversationSubscriber(
      final Context context,
      final CompletableAction lifecycle,
      final UserManager uos,
      final RequestDispatcher execution,
      final UserScopedLookup<IntValueListener> factory) {
    this.context = context;
    this.requestDispatcher = execution;
    this.lookup = factory;

    // The subscription starts in the constructor and is disposed when the lifecycle completes, so
    // accounts emitted after that point trigger no requests.
    lifecycle.onCompleteRun(
        uos.observeCurrentUser()
            .subscribe(owner -> onAccountChanged(owner))::dispose);
  }

  private void onAccountChanged(UserIdentifier owner) {
    if (NotificationFlags.isEligible(owner)) {
      IntValueListener fetcher = lookup.get(owner);
      final UserDataRequest request = new UserDataRequest(context, owner, fetcher);
      requestDispatcher.enqueue(request);
    }
  }
}
