/*
 * Supplies a HostLifecycle for injection by passing the camera view graph to
 * FleetThreadProviders.getReplyComposer; Dagger's check rejects a null result.
 */
package unnamed;

import com.twitter.camera.configuration.customizable.CustomizableCameraViewObjectGraph;
import dagger.internal.Preconditions;

public final class CameraGraphProvider implements Provider3<HostLifecycle> {
    public static HostLifecycle provideCameraComponent(CustomizableCameraViewObjectGraph customizableCameraViewObjectGraph) {
        return Preconditions.checkNotNull(FleetThreadProviders.getReplyComposer(customizableCameraViewObjectGraph));
    }
}
