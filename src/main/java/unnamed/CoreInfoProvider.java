/*
 * Provides camera settings built from the broadcaster, and a null result is rejected.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CoreInfoProvider implements Provider3<CameraSettings> {
   public static CameraSettings provide(Broadcaster broadcaster) {
      CameraSettings settings = GuestServiceModule.provideCameraSettings(broadcaster);
      return Preconditions.checkNotNullFromProvides(settings);
   }
}
