/*
 * Dagger provider that passes an IntentRelay of CommunityFeedState to
 * CommunityFeedModule.toCompletableStatus and returns the resulting Observable, rejecting null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ObservableProviderFactory implements BindingFactory<io.reactivex.Observable<CommunityFeedState>> {

  public static io.reactivex.Observable<CommunityFeedState> provide(IntentRelay<CommunityFeedState> relay) {
    return Preconditions.checkNotNullFromProvides(CommunityFeedModule.toCompletableStatus(relay));
  }
}
