/*
 * Returns a VideoSize of 1080 by 1920 when the video quality test switch is on, and 320 by 568
 * otherwise.
 */
package unnamed;

public final class VideoSizeProvider {

    public static VideoSize create() {
        return new VideoSize() {
            private boolean isVideoQualityTestEnabled() {
                return FeatureSwitches.current()
                        .getBoolean("android_hydra_enable_video_quality_test");
            }

            @Override
            public int getHeight() {
                // The switch is read on every call, so height and width can come from different
                // switch states if it changes between the two calls.
                return isVideoQualityTestEnabled() ? 1920 : 568;
            }

            @Override
            public int getWidth() {
                return isVideoQualityTestEnabled() ? 1080 : 320;
            }
        };
    }
}
