/*
 * Reads the sphere detail page muting feature switch, defaulting to false.
 */
package unnamed;

public class HomeTimelineSettings {
    public static boolean isMutingEnabled() {
        return FeatureSwitches.getCurrent().getBoolean("home_timeline_spheres_detail_page_muting_enabled", false);
    }
}
