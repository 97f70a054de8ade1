/*
 * Reads feature switches for async inflation; the video player view switch only counts while async
 * inflation itself is enabled.
 */
package unnamed;

public class AsyncFeatures {
    public static boolean isAsyncInflationEnabled() {
        return FeatureSwitches.get().isEnabled("android_async_inflation_enabled");
    }

    public static boolean isAsyncVideoPlayerViewEnabled() {
        return isAsyncInflationEnabled() && FeatureSwitches.get().isEnabled("android_async_video_player_view_enabled");
    }
}
