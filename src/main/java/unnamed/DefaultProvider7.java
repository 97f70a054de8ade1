/*
 * Supplies the PublishSubject of TweetActionContext from StoreProvider3.provide, and null-checks
 * it.
 */
package unnamed;

import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class DefaultProvider7 implements Provider3<PublishSubject<TweetActionContext>> {
  public static PublishSubject<TweetActionContext> provide() {
    return Preconditions.checkNotNull(StoreProvider3.provide());
  }
}
