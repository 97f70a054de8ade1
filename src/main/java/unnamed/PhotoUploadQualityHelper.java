/*
 * Picks the quality and maximum resolution for photo uploads from feature switches. Both values
 * follow the same rule. If the upload quality gate is active and the high-quality switch is on,
 * the high-quality value is used. Otherwise the network forecast's combined last item chooses the
 * great, good or poor setting. The public overloads supply the default forecast subscription,
 * build the gate from a Context and return quality and resolution as a pair.
 */
package unnamed;

import android.content.Context;

public class PhotoUploadQualityHelper {

    private static int uploadQuality(NetworkForecastSubscription subscription, Destroyable destroyable) {
        if (isHighQualityUploadEnabled(destroyable)) {
            return FeatureSwitches.get().getInt("photo_upload_high_quality_images_upload_default_quality", 85);
        }

        // Any forecast other than GREAT or GOOD, including unlisted values, gets the poor setting.
        // For example, with no switch overrides a poor network gives quality 75 and resolution
        // 1024, and a good one gives 85 and 2048.
        switch (subscription.getCombinedLastItem()) {
            case GREAT:
                return FeatureSwitches.get().getInt("photo_upload_great_default_quality", 85);
            case GOOD:
                return FeatureSwitches.get().getInt("photo_upload_good_default_quality", 85);
            default:
                return FeatureSwitches.get().getInt("photo_upload_poor_default_quality", 75);
        }
    }

    private static int uploadResolution(NetworkForecastSubscription subscription, Destroyable destroyable) {
        if (isHighQualityUploadEnabled(destroyable)) {
            return FeatureSwitches.get().getInt("photo_upload_high_quality_images_upload_default_resolution", 4096);
        }

        switch (subscription.getCombinedLastItem()) {
            case GREAT:
                return FeatureSwitches.get().getInt("photo_upload_great_default_resolution", 2048);
            case GOOD:
                return FeatureSwitches.get().getInt("photo_upload_good_default_resolution", 2048);
            default:
                return FeatureSwitches.get().getInt("photo_upload_poor_default_resolution", 1024);
        }
    }

    public static SafePair<Integer, Integer> qualityAndResolution(NetworkForecastSubscription subscription, Destroyable destroyable) {
        int quality = uploadQuality(subscription, destroyable);
        int resolution = uploadResolution(subscription, destroyable);
        return SafePair.of(quality, resolution);
    }

    public static SafePair<Integer, Integer> qualityAndResolution(Context context) {
        return qualityAndResolution(context, NetworkForecastSubscription.getInstance());
    }

    public static SafePair<Integer, Integer> qualityAndResolution(Context context, NetworkForecastSubscription subscription) {
        return qualityAndResolution(subscription, ImageQualityGate.createUploadQualityGate(context));
    }

    /**
     * The gate is checked first, so the high-quality switch is read only when the gate is active.
     */
    private static boolean isHighQualityUploadEnabled(Destroyable destroyable) {
        return destroyable.isActive() &&
                FeatureSwitches
                        .get()
                        .getBoolean("android_photo_upload_high_quality_enabled");
    }
}
