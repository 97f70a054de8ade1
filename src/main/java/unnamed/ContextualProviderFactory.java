/*
 * Provides the mapper from tweets to tombstone scribe loggers, built from a context and scribe
 * page; checkNotNull rejects a null mapper.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextualProviderFactory implements ProviderFactory<Mapper2<Tweet2, TombstoneScribeLogger>> {

  public static Mapper2<Tweet2, TombstoneScribeLogger> provideEventDelegate(Context context, ScribeAssociation2 page) {
    return Preconditions.checkNotNull(ContextualMapperFactory.create(context, page));
  }
}
