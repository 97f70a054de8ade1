/*
 * Provides the lazily computed set of recommended user ids and rejects a null result.
 */
package unnamed;

import com.twitter.aeromod.onboarding.legacy.userrecommendationurt.OCFUserRecommendationsContentViewProvider;

import java.util.Set;
import dagger.internal.Preconditions;

public final class UserRecommendationsProvider implements Provider3<LazyValue<Set<Long>>> {
   public static LazyValue<Set<Long>> provide(OCFUserRecommendationsContentViewProvider provider) {
      LazyValue<Set<Long>> userIds = RecommendationsProviders2.provideUserIds(provider);
      return Preconditions.checkNotNullFromProvides(userIds);
   }
}
