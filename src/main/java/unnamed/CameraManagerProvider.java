/*
 * Supplies the CameraManager from GuestServiceModule, and Dagger's provides check rejects a null
 * result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CameraManagerProvider implements Provider3<CameraManager> {
    public static CameraManager provideCameraManager() {
        return Preconditions.checkNotNullFromProvides(GuestServiceModule.provideCameraManager());
    }
}
