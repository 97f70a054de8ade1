/*
 * Reads two integer feature switches that set reduced-image-quality aggressiveness, with fallbacks
 * of 1 for the timeline and 2 for fullscreen.
 */
package unnamed;

/**
 * Feature switch values for reduced image quality.
 */
public final class ImageQualityConfig {

    public static int timelineAggressiveness() {
        return FeatureSwitches.get().getInt("android_reduced_image_quality_aggressiveness_timeline", 1);
    }

    public static int fullscreenAggressiveness() { return FeatureSwitches.get().getInt("android_reduced_image_quality_aggressiveness_fullscreen", 2);
    }
}
