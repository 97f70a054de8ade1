/*
 * Provides a PublishSubject of TweetActionContext from TweetActionSource's default, invoked on a
 * proxy created for that interface.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

public final class StoreProvider3 {
  public static PublishSubject<TweetActionContext> provide() {
    return TweetActionSource.Defaults.provideActionSubject(ProxyFactory.<TweetActionSource>createProxy(TweetActionSource.class));
  }
}
