package unnamed;

/**
 * The feature switches of the media monetization settings.
 */
public final class MonetizationFeatures {

    private MonetizationFeatures() {
    }

    /** Whether the settings show the allowed categories row; off unless switched on. */
    public static boolean isAllowedCategoriesEnabled() {
        return FeatureSwitches.getCurrent().getBoolean("video_monetization_allowed_categories_enabled", false);
    }
}
