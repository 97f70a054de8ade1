/*
 * Reads media crop and edge-to-edge settings from feature switches, passing 2.0 and 0.75 as the
 * defaults for the aspect ratio bounds.
 */
package unnamed;

public class MediaCropConfig {
    public static float getMaxAspectRatio() {
        return FeatureSwitches.current().getFloat("media_minimal_image_crop_maximum_aspect_ratio", 2.0F);
    }

    public static float getMinAspectRatio() {
        return FeatureSwitches.current().getFloat("media_minimal_image_crop_minimum_aspect_ratio", 0.75F);
    }

    /**
     * Unlike the other three, this reads from the shared switches rather than the current ones.
     */
    public static boolean isEdgeToEdgeEnabled() {
        return FeatureSwitches.shared().getBoolean("media_edge_to_edge_content_enabled");
    }

    public static boolean isMinimalCropEnabled() {
        return FeatureSwitches.current().getBoolean("media_minimal_image_crop_enabled");
    }
}
