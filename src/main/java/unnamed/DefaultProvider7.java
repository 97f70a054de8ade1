package unnamed;

import dagger.internal.Preconditions;

public final class DefaultProvider7 implements Provider3<EventSubject<TweetActionContext>> {
  public static EventSubject<TweetActionContext> provide() {
    // The provided subject goes through checkNotNull before it is returned.
    return Preconditions.checkNotNull(StoreProvider3.provide());
  }
}
