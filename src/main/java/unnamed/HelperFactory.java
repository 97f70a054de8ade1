/*
 * Supplies WuzServiceFactory's SensitiveMediaState for a helper and a state pair, rejecting null
 * through Preconditions.checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class HelperFactory implements Provider3<SensitiveMediaState> {
  
   public static SensitiveMediaState provide(MediaStateHelper helper, MediaStatePair pair) {
      return Preconditions.checkNotNull(WuzServiceFactory.provideSensitiveMediaState(helper, pair));
   }
}
