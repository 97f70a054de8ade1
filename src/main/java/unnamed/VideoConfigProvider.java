/*
 * Provides video request parameters derived from timeline fragment arguments, null-checked as
 * Dagger provides methods require.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class VideoConfigProvider implements Provider3<RequestParams> {
   public static RequestParams provideConfig(TimelineFragmentArgs args) {
      return Preconditions.checkNotNullFromProvides(TimelineVideoModule.provideRequestParams(args));
   }
}
