/*
 * On construction, subscribes to the current-user stream and delivers each identifier to
 * UserChangeNotifier on the given scheduler. The subscription is disposed when the completable
 * action completes, and the tracker keeps no reference to it.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import io.reactivex.disposables.Disposable;
import io.reactivex.Scheduler;

public class UserChangeTracker
{
    public UserChangeTracker(final UserManager userManager, final Scheduler scheduler, final CompletableAction completableAction) {
        final Disposable disposable = userManager.observeCurrentUser().observeOn(scheduler).subscribe(identifier -> onUserChanged(identifier));
        // Ties the subscription's lifetime to the completable action; without this, it would last
        // as long as the user stream.
        completableAction.onCompleteRun(() -> disposeSubscription(disposable));
    }
    
    private static void onUserChanged(final UserIdentifier userIdentifier) throws Exception {
        UserChangeNotifier.onUserChanged(userIdentifier);
    }
    
    private static void disposeSubscription(final Disposable disposable) throws Exception {
        disposable.dispose();
    }
}
