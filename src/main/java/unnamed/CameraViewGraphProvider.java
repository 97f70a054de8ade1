/*
 * Builds the customizable camera view object graph by passing the retained graph, activity, view
 * lifecycle, image request options and feed item list unchanged to CameraViewGraphFactory.create.
 */
package unnamed;

import android.app.Activity;

import com.twitter.camera.configuration.customizable.CustomizableCameraRetainedObjectGraph;
import com.twitter.camera.configuration.customizable.CustomizableCameraViewObjectGraph;

import java.util.List;
import dagger.internal.Preconditions;

final public class CameraViewGraphProvider implements Provider3<CustomizableCameraViewObjectGraph> {
    public static CustomizableCameraViewObjectGraph provide(CustomizableCameraRetainedObjectGraph customizableCameraRetainedObjectGraph, Activity activity, ViewLifecycle2 viewLifecycle, ImageRequestOptions imageRequestOptions, List<FeedItems> list) {
        CustomizableCameraViewObjectGraph viewGraph = CameraViewGraphFactory.create(
                customizableCameraRetainedObjectGraph,
                activity,
                viewLifecycle,
                imageRequestOptions,
                list);
        // Dagger's provides check throws if the factory returned null, so callers never receive a
        // null graph.
        return Preconditions.checkNotNullFromProvides(viewGraph);
    }
}
