/*
 * Provides the tweet view NUX container stub binder built from the given map; Dagger's provides
 * check rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ChannelPredicateProvider implements Provider3<ViewBinder7<?, ?>> {
   public static ViewBinder7<?, ?> providePredicate(LongBooleanMap<Long, Boolean> map) {
      return Preconditions.<ViewBinder7<?, ?>>checkNotNullFromProvides(TweetViewBindings.bindTweetViewNuxContainerStub(map));
   }
}
