/*
 * Supplies the page-count BehaviorSubject that FleetThreadProviders takes from a customizable
 * camera view object graph.
 */
package unnamed;

import com.twitter.camera.configuration.customizable.CustomizableCameraViewObjectGraph;
import io.reactivex.subjects.BehaviorSubject;
import dagger.internal.Preconditions;

public final class CameraViewIntegerProvider
        implements Provider3<BehaviorSubject<Integer>> {
    public static BehaviorSubject<Integer> provide(
            CustomizableCameraViewObjectGraph customizableCameraViewObjectGraph) {
        // Preconditions.checkNotNull throws a NullPointerException when the lookup returns null,
        // so callers never get a null subject.
        return Preconditions.checkNotNull(
                FleetThreadProviders.getPageCountObservable(customizableCameraViewObjectGraph));
    }
}
